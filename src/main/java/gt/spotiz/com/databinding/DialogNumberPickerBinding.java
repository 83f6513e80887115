/*
 * Gives typed access to the number-picker dialog layout: a select button, plus month and year
 * groups that each hold a NumberPicker and a label. inflate creates the views from
 * R.layout.dialog_number_picker and hands the root to bind. bind looks up all seven children by id
 * before the private constructor runs, so every field is non-null. Lookups go button first, then
 * both layouts, then the pickers, then the labels, and the first id that cannot be found ends bind
 * with a NullPointerException naming it.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogNumberPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSelect;

  @NonNull
  public final LinearLayout linearMonth;

  @NonNull
  public final LinearLayout linearYear;

  /**
   * bind sets no range or value on either picker; it only stores the reference.
   */
  @NonNull
  public final NumberPicker numMonth;

  @NonNull
  public final NumberPicker numYear;

  @NonNull
  public final MaterialTextView tvMonth;

  @NonNull
  public final MaterialTextView tvYear;

  private DialogNumberPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSelect, @NonNull LinearLayout linearMonth,
      @NonNull LinearLayout linearYear, @NonNull NumberPicker numMonth,
      @NonNull NumberPicker numYear, @NonNull MaterialTextView tvMonth,
      @NonNull MaterialTextView tvYear) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.linearMonth = linearMonth;
    this.linearYear = linearYear;
    this.numMonth = numMonth;
    this.numYear = numYear;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, any layout params declared on the root in XML are not applied, because
    // the inflater has no container to create them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below, and only when the
    // flag is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Seven lookups run in a fixed order. For example, with num_year and tv_month both missing, id
    // holds num_year's value when the break fires, so that name appears in the message.
    missingId: {
      id = R.id.btn_select;
      MaterialButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.linear_month;
      LinearLayout linearMonth = ViewBindings.findChildViewById(rootView, id);
      if (linearMonth == null) {
        break missingId;
      }

      id = R.id.linear_year;
      LinearLayout linearYear = ViewBindings.findChildViewById(rootView, id);
      if (linearYear == null) {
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

      // The root cast happens last, after all children exist; a root of another type throws
      // ClassCastException.
      return new DialogNumberPickerBinding((ConstraintLayout) rootView, btnSelect, linearMonth,
          linearYear, numMonth, numYear, tvMonth, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
