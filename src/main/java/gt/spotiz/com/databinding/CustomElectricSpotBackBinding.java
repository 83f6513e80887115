/*
 * Wraps the custom_electric_spot_back layout with a ConstraintLayout root, giving typed access to
 * a plain View named spinnerUnderLine and the tvCost text view. inflate always goes through bind,
 * which checks both ids in that order and throws NullPointerException naming the first one absent.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class CustomElectricSpotBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View spinnerUnderLine;

  @NonNull
  public final MaterialTextView tvCost;

  private CustomElectricSpotBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull View spinnerUnderLine, @NonNull MaterialTextView tvCost) {
    this.rootView = rootView;
    this.spinnerUnderLine = spinnerUnderLine;
    this.tvCost = tvCost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomElectricSpotBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomElectricSpotBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives it rather than parent. addView attaches it
    // only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.custom_electric_spot_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomElectricSpotBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so leaving this block early keeps the id of the view that was
    // not found.
    missingId: {
      id = R.id.spinner_under_line;
      View spinnerUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (spinnerUnderLine == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      MaterialTextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a ConstraintLayout fails at
      // this cast.
      return new CustomElectricSpotBackBinding((ConstraintLayout) rootView, spinnerUnderLine, tvCost);
    }
    // If spinner_under_line is absent, the search stops there and the message names it; tv_cost is
    // then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
