/*
 * Wraps the custom_logo_location layout, whose root must be a ConstraintLayout, exposing a plain
 * underline View and a cost text view. inflate inflates the layout and passes it to bind, which
 * finds spinner_under_line, then tv_cost, and throws NullPointerException with the first absent
 * id, so construction succeeds only with both present.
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

public final class CustomLogoLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View spinnerUnderLine;

  /**
   * The assignment in bind casts to MaterialTextView, so a view of another class under tv_cost
   * fails with ClassCastException.
   */
  @NonNull
  public final MaterialTextView tvCost;

  private CustomLogoLocationBinding(@NonNull ConstraintLayout rootView,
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
  public static CustomLogoLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLogoLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root rather than parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.custom_logo_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLogoLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break reports the view that was not found.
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

      // Reached only after both lookups returned non-null; this cast fails for a root of another
      // class.
      return new CustomLogoLocationBinding((ConstraintLayout) rootView, spinnerUnderLine, tvCost);
    }
    // For instance, a layout with tv_cost but no spinner_under_line stops at the first lookup and
    // names spinner_under_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
