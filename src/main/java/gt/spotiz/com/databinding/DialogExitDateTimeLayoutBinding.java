/*
 * Gives typed access to the views of the dialog_exit_date_time_layout layout: a search button,
 * several text views, two linear layouts and three number pickers. Callers get an instance in one
 * of two ways: an inflate overload, which inflates the layout and then calls bind, or a direct
 * call to bind on a view already inflated from that layout. bind looks up all thirteen child views
 * in a fixed order. It builds the object only when every one is found, so each public field refers
 * to a real view for the life of the instance.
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

public final class DialogExitDateTimeLayoutBinding implements ViewBinding {
  /**
   * Top view of the layout, the same object bind received, cast to LinearLayout; kept private and
   * handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSearchSpot;

  @NonNull
  public final MaterialTextView dateTimetitle;

  @NonNull
  public final MaterialTextView hours;

  @NonNull
  public final LinearLayout linearHours;

  /**
   * The three pickers are only held here; nothing in this class sets their ranges, values or
   * listeners.
   */
  @NonNull
  public final NumberPicker numDate;

  @NonNull
  public final NumberPicker numHour;

  @NonNull
  public final NumberPicker numMin;

  /**
   * A LinearLayout found by id below the root, distinct from rootView itself.
   */
  @NonNull
  public final LinearLayout rootLinear;

  @NonNull
  public final MaterialTextView tvArrivingTime;

  @NonNull
  public final MaterialTextView tvPlusFour;

  @NonNull
  public final MaterialTextView tvPlusOne;

  @NonNull
  public final MaterialTextView tvPlusThree;

  @NonNull
  public final MaterialTextView tvPlusTwo;

  /**
   * Private, so bind is the only way in; that keeps every field tied to a view the lookup found.
   */
  private DialogExitDateTimeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSearchSpot, @NonNull MaterialTextView dateTimetitle,
      @NonNull MaterialTextView hours, @NonNull LinearLayout linearHours,
      @NonNull NumberPicker numDate, @NonNull NumberPicker numHour, @NonNull NumberPicker numMin,
      @NonNull LinearLayout rootLinear, @NonNull MaterialTextView tvArrivingTime,
      @NonNull MaterialTextView tvPlusFour, @NonNull MaterialTextView tvPlusOne,
      @NonNull MaterialTextView tvPlusThree, @NonNull MaterialTextView tvPlusTwo) {
    this.rootView = rootView;
    this.btnSearchSpot = btnSearchSpot;
    this.dateTimetitle = dateTimetitle;
    this.hours = hours;
    this.linearHours = linearHours;
    this.numDate = numDate;
    this.numHour = numHour;
    this.numMin = numMin;
    this.rootLinear = rootLinear;
    this.tvArrivingTime = tvArrivingTime;
    this.tvPlusFour = tvPlusFour;
    this.tvPlusOne = tvPlusOne;
    this.tvPlusThree = tvPlusThree;
    this.tvPlusTwo = tvPlusTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitDateTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has nothing to build layout parameters from, so the root's
    // layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitDateTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the inflater returns the layout's own root rather than the
    // parent; the parent still supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_exit_date_time_layout, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitDateTimeLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss: if hours is absent, id is left at
      // R.id.hours and linear_hours onward are never searched.
      id = R.id.btn_search_spot;
      MaterialButton btnSearchSpot = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchSpot == null) {
        break missingId;
      }

      id = R.id.dateTimetitle;
      MaterialTextView dateTimetitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTimetitle == null) {
        break missingId;
      }

      id = R.id.hours;
      MaterialTextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.linear_hours;
      LinearLayout linearHours = ViewBindings.findChildViewById(rootView, id);
      if (linearHours == null) {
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

      id = R.id.root_linear;
      LinearLayout rootLinear = ViewBindings.findChildViewById(rootView, id);
      if (rootLinear == null) {
        break missingId;
      }

      id = R.id.tv_arriving_time;
      MaterialTextView tvArrivingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivingTime == null) {
        break missingId;
      }

      id = R.id.tv_plus_four;
      MaterialTextView tvPlusFour = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusFour == null) {
        break missingId;
      }

      id = R.id.tv_plus_one;
      MaterialTextView tvPlusOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusOne == null) {
        break missingId;
      }

      id = R.id.tv_plus_three;
      MaterialTextView tvPlusThree = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusThree == null) {
        break missingId;
      }

      id = R.id.tv_plus_two;
      MaterialTextView tvPlusTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusTwo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all
      // children were found.
      return new DialogExitDateTimeLayoutBinding((LinearLayout) rootView, btnSearchSpot,
          dateTimetitle, hours, linearHours, numDate, numHour, numMin, rootLinear, tvArrivingTime,
          tvPlusFour, tvPlusOne, tvPlusThree, tvPlusTwo);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
