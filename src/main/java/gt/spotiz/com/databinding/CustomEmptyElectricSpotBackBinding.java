/*
 * Wraps the custom_empty_electric_spot_back layout, whose root must be a ConstraintLayout, and
 * holds its underline view and cost text view once they are found. Both inflate overloads pass the
 * inflated root to bind, which looks up spinner_under_line and then tv_cost and throws on the
 * first missing one, so a built instance has no null fields.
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

public final class CustomEmptyElectricSpotBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so any view class found under spinner_under_line fits without a cast
   * failure.
   */
  @NonNull
  public final View spinnerUnderLine;

  @NonNull
  public final MaterialTextView tvCost;

  private CustomEmptyElectricSpotBackBinding(@NonNull ConstraintLayout rootView,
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
  public static CustomEmptyElectricSpotBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEmptyElectricSpotBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result the layout root, which bind needs; attaching comes afterwards only if
    // requested, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_empty_electric_spot_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEmptyElectricSpotBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The break leaves id at whichever lookup returned null, and that id becomes the exception
    // message below.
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

      // The root is cast without any check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new CustomEmptyElectricSpotBackBinding((ConstraintLayout) rootView, spinnerUnderLine,
          tvCost);
    }
    // Example: if tv_cost is the id not found, the message reads "Missing required view with ID: "
    // followed by its package:id/tv_cost name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
