/*
 * Binds the park date-and-time dialog layout under a LinearLayout root: a title, three
 * NumberPickers for date, hour and minute, a next button and an inner LinearLayout. Both inflate
 * overloads end in bind, which resolves each child by id and constructs the binding only when all
 * six are present. Callers read the pickers through the public fields. The binding holds no picker
 * state and sets no values.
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
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogParkDateTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialTextView dateTimetitle;

  @NonNull
  public final NumberPicker numDate;

  @NonNull
  public final NumberPicker numHour;

  @NonNull
  public final NumberPicker numMin;

  /**
   * A separate LinearLayout found below the root by its own id, not the same object as getRoot.
   */
  @NonNull
  public final LinearLayout rootLinear;

  private DialogParkDateTimeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull MaterialTextView dateTimetitle,
      @NonNull NumberPicker numDate, @NonNull NumberPicker numHour, @NonNull NumberPicker numMin,
      @NonNull LinearLayout rootLinear) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.dateTimetitle = dateTimetitle;
    this.numDate = numDate;
    this.numHour = numHour;
    this.numMin = numMin;
    this.rootLinear = rootLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParkDateTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParkDateTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when the root is not attached; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_park_date_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParkDateTimeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.dateTimetitle;
      MaterialTextView dateTimetitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTimetitle == null) {
        break missingId;
      }

      id = R.id.num_date;
      NumberPicker numDate = ViewBindings.findChildViewById(rootView, id);
      if (numDate == null) {
        break missingId;
      }

      id = R.id.num_hour;
      NumberPicker numHour = ViewBindings.findChildViewById(rootView, id);
      if (numHour == null) {
        break missingId;
      }

      id = R.id.num_min;
      NumberPicker numMin = ViewBindings.findChildViewById(rootView, id);
      if (numMin == null) {
        break missingId;
      }

      // Checked last, so it is reported only when every other child was found.
      id = R.id.root_linear;
      LinearLayout rootLinear = ViewBindings.findChildViewById(rootView, id);
      if (rootLinear == null) {
        break missingId;
      }

      return new DialogParkDateTimeLayoutBinding((LinearLayout) rootView, btnNext, dateTimetitle,
          numDate, numHour, numMin, rootLinear);
    }
    // getResourceName gives the full package:type/name form; for example, a missing num_hour
    // yields a name ending in id/num_hour.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
