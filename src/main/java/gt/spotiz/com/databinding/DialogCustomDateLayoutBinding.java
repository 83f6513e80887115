/*
 * Binds the dialog_custom_date_layout tree, whose root is a MaterialCardView. It exposes a select
 * button, three NumberPickers, three text views and two inner LinearLayouts. bind looks up all
 * nine children by ID in the order of the fields and throws at the first one missing; only then is
 * the root cast and the binding built.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogCustomDateLayoutBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so getRoot returns the card itself and bind requires the inflated
   * root to be one.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnSelect;

  @NonNull
  public final NumberPicker numDay;

  @NonNull
  public final NumberPicker numMonth;

  @NonNull
  public final NumberPicker numYear;

  /**
   * Found by ID among the root's descendants, so this is an inner layout, distinct from the card
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootLinear;

  @NonNull
  public final LinearLayout selectedDateLinear;

  @NonNull
  public final MaterialTextView tvDay;

  @NonNull
  public final MaterialTextView tvMonth;

  @NonNull
  public final MaterialTextView tvYear;

  private DialogCustomDateLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnSelect, @NonNull NumberPicker numDay,
      @NonNull NumberPicker numMonth, @NonNull NumberPicker numYear,
      @NonNull LinearLayout rootLinear, @NonNull LinearLayout selectedDateLinear,
      @NonNull MaterialTextView tvDay, @NonNull MaterialTextView tvMonth,
      @NonNull MaterialTextView tvYear) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.numDay = numDay;
    this.numMonth = numMonth;
    this.numYear = numYear;
    this.rootLinear = rootLinear;
    this.selectedDateLinear = selectedDateLinear;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout parameters for the card, and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_custom_date_layout, parent, false);
    // Attaching is done separately from inflation, so the returned root is always the card. A true
    // flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomDateLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    // Nine lookups run in a fixed order, btn_select first and tv_year last, so only the earliest
    // missing ID reaches the message.
    missingId: {
      id = R.id.btn_select;
      MaterialButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.num_day;
      NumberPicker numDay = ViewBindings.findChildViewById(rootView, id);
      if (numDay == null) {
        break missingId;
      }

      id = R.id.num_month;
      NumberPicker numMonth = ViewBindings.findChildViewById(rootView, id);
      if (numMonth == null) {
        break missingId;
      }

      id = R.id.num_year;
      NumberPicker numYear = ViewBindings.findChildViewById(rootView, id);
      if (numYear == null) {
        break missingId;
      }

      id = R.id.root_linear;
      LinearLayout rootLinear = ViewBindings.findChildViewById(rootView, id);
      if (rootLinear == null) {
        break missingId;
      }

      id = R.id.selected_date_linear;
      LinearLayout selectedDateLinear = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateLinear == null) {
        break missingId;
      }

      id = R.id.tv_day;
      MaterialTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      MaterialTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_year;
      MaterialTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The card cast happens after every lookup succeeds, so a root of another type surfaces as a
      // ClassCastException, not as a missing-view error.
      return new DialogCustomDateLayoutBinding((MaterialCardView) rootView, btnSelect, numDay,
          numMonth, numYear, rootLinear, selectedDateLinear, tvDay, tvMonth, tvYear);
    }
    // Example: if num_month is absent, id is R.id.num_month, num_year and later IDs are never
    // searched, and the message ends with a package:id/num_month name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
