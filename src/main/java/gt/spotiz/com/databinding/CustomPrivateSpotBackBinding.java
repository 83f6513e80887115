/*
 * Wraps the custom_private_spot_back layout, whose root must be a ConstraintLayout, and keeps its
 * underline view and cost text view as fields. Both inflate overloads end in bind, which looks up
 * spinner_under_line and then tv_cost, so an instance exists only when both were found.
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

public final class CustomPrivateSpotBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so the lookup accepts any view class with this id.
   */
  @NonNull
  public final View spinnerUnderLine;

  @NonNull
  public final MaterialTextView tvCost;

  private CustomPrivateSpotBackBinding(@NonNull ConstraintLayout rootView,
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
  public static CustomPrivateSpotBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPrivateSpotBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the layout root rather than parent. Attaching happens next
    // only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_private_spot_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPrivateSpotBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its search, so leaving this block early keeps the id that returned
    // null for the message below.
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

      // Reached only when both views were found; the unchecked root cast throws ClassCastException
      // for a root that is not a ConstraintLayout.
      return new CustomPrivateSpotBackBinding((ConstraintLayout) rootView, spinnerUnderLine, tvCost);
    }
    // Example: if spinner_under_line exists but tv_cost does not, id holds R.id.tv_cost and the
    // message ends with its id/tv_cost resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
