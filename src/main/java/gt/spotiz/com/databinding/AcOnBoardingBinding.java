/*
 * Gives typed access to the onboarding layout's views: the slider pager, the row of dots and the
 * button text. inflate inflates ac_on_boarding, adds it to the parent only if asked, and calls
 * bind. bind looks up the three views in order and builds the instance only if all are present.
 * Otherwise it throws NullPointerException with the resource name of the first missing id.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import gt.spotiz.com.R;

/**
 * The root must be a ConstraintLayout, because bind casts it.
 */
public final class AcOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dotLinear;

  @NonNull
  public final ViewPager sliderViewPager;

  @NonNull
  public final TextView tvBtnView;

  private AcOnBoardingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout dotLinear,
      @NonNull ViewPager sliderViewPager, @NonNull TextView tvBtnView) {
    this.rootView = rootView;
    this.dotLinear = dotLinear;
    this.sliderViewPager = sliderViewPager;
    this.tvBtnView = tvBtnView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with a parent but not attached, so it gets layout params. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.ac_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcOnBoardingBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.dot_linear;
      // Searches the children below the root for this id.
      LinearLayout dotLinear = ViewBindings.findChildViewById(rootView, id);
      if (dotLinear == null) {
        break missingId;
      }

      id = R.id.slider_view_pager;
      ViewPager sliderViewPager = ViewBindings.findChildViewById(rootView, id);
      if (sliderViewPager == null) {
        break missingId;
      }

      id = R.id.tv_btn_view;
      TextView tvBtnView = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast fails if the layout's root is
      // another type.
      return new AcOnBoardingBinding((ConstraintLayout) rootView, dotLinear, sliderViewPager,
          tvBtnView);
    }
    // For example, "gt.spotiz.com:id/tv_btn_view" when the button text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
