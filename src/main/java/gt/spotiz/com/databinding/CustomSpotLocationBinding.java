/*
 * Binds the custom_spot_location layout: inflate builds its view tree and passes the root to bind,
 * which resolves spinner_under_line and tv_cost and keeps them with the ConstraintLayout root. The
 * lookups run in a fixed order, and the first id not found stops binding with a
 * NullPointerException naming that resource, so no half-filled binding is returned.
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

public final class CustomSpotLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View spinnerUnderLine;

  @NonNull
  public final MaterialTextView tvCost;

  private CustomSpotLocationBinding(@NonNull ConstraintLayout rootView,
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
  public static CustomSpotLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpotLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation ignores attachToParent so the addView below is the one place attachment happens; a
    // true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.custom_spot_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpotLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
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

      return new CustomSpotLocationBinding((ConstraintLayout) rootView, spinnerUnderLine, tvCost);
    }
    // getResourceName turns the numeric id still held in id into its full package:type/name form
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
