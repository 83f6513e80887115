/*
 * Binds the custom_street_spot_back layout the same way as the spot location binding, using the
 * same two ids and view types but a different layout resource. inflate produces the tree and
 * defers to bind, which checks spinner_under_line first and tv_cost second and throws on the first
 * one absent; on success all three fields are set once and do not change afterwards.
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

public final class CustomStreetSpotBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View spinnerUnderLine;

  @NonNull
  public final MaterialTextView tvCost;

  private CustomStreetSpotBackBinding(@NonNull ConstraintLayout rootView,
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
  public static CustomStreetSpotBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomStreetSpotBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; attachment is left to the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_street_spot_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomStreetSpotBackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If both ids are missing, only spinner_under_line is reported, since it is checked first
      // and the block is left immediately.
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

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new CustomStreetSpotBackBinding((ConstraintLayout) rootView, spinnerUnderLine, tvCost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
