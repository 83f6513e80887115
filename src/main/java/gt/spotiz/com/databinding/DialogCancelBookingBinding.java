/*
 * Binds the dialog_cancel_booking layout to typed fields: a LinearLayout root holding two image
 * views, one button, a nested LinearLayout and nine text views. inflate builds the view tree and
 * passes it to bind. bind looks up all thirteen children in a fixed order and either builds the
 * holder or throws naming the first missing id. The holder only keeps references; filling in the
 * amount, currency and times is left to the caller.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogCancelBookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bmSheetAddStreetSpotDetailIvArrowRight;

  @NonNull
  public final MaterialButton btnCancelNow;

  @NonNull
  public final ImageView ivClose;

  /**
   * A LinearLayout child found by id like any other view, distinct from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout timingLinear;

  @NonNull
  public final MaterialTextView tvAmount;

  @NonNull
  public final MaterialTextView tvArrivingTime;

  /**
   * The heading and value for the arriving and leaving times are separate views, each with its own
   * field and lookup.
   */
  @NonNull
  public final MaterialTextView tvArrivingTimeHeading;

  @NonNull
  public final MaterialTextView tvCancellationDesc;

  @NonNull
  public final MaterialTextView tvCancellationPolicy;

  @NonNull
  public final MaterialTextView tvCurrencyCode;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final MaterialTextView tvLeavingTime;

  @NonNull
  public final MaterialTextView tvLeavingTimeHeading;

  /**
   * Private; bind is the only caller, so all thirteen views arrive already checked for null.
   */
  private DialogCancelBookingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bmSheetAddStreetSpotDetailIvArrowRight,
      @NonNull MaterialButton btnCancelNow, @NonNull ImageView ivClose,
      @NonNull LinearLayout timingLinear, @NonNull MaterialTextView tvAmount,
      @NonNull MaterialTextView tvArrivingTime, @NonNull MaterialTextView tvArrivingTimeHeading,
      @NonNull MaterialTextView tvCancellationDesc, @NonNull MaterialTextView tvCancellationPolicy,
      @NonNull MaterialTextView tvCurrencyCode, @NonNull MaterialTextView tvHeading,
      @NonNull MaterialTextView tvLeavingTime, @NonNull MaterialTextView tvLeavingTimeHeading) {
    this.rootView = rootView;
    this.bmSheetAddStreetSpotDetailIvArrowRight = bmSheetAddStreetSpotDetailIvArrowRight;
    this.btnCancelNow = btnCancelNow;
    this.ivClose = ivClose;
    this.timingLinear = timingLinear;
    this.tvAmount = tvAmount;
    this.tvArrivingTime = tvArrivingTime;
    this.tvArrivingTimeHeading = tvArrivingTimeHeading;
    this.tvCancellationDesc = tvCancellationDesc;
    this.tvCancellationPolicy = tvCancellationPolicy;
    this.tvCurrencyCode = tvCurrencyCode;
    this.tvHeading = tvHeading;
    this.tvLeavingTime = tvLeavingTime;
    this.tvLeavingTimeHeading = tvLeavingTimeHeading;
  }

  /**
   * Returns the same root passed to the constructor, which is either the view inflate produced or
   * the view given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogCancelBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the parent only lends layout parameters. It then
   * adds the root with addView if attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogCancelBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancel_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelBookingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each block writes id before its lookup. A null result breaks out of the labeled block,
    // skipping the constructor call, with id still on the view that failed.
    missingId: {
      // The first lookup; if this view is absent, the error names it and no other child is
      // searched.
      id = R.id.bmSheet_add_street_spot_detail_ivArrowRight;
      ImageView bmSheetAddStreetSpotDetailIvArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (bmSheetAddStreetSpotDetailIvArrowRight == null) {
        break missingId;
      }

      id = R.id.btn_cancel_now;
      MaterialButton btnCancelNow = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelNow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.timing_linear;
      LinearLayout timingLinear = ViewBindings.findChildViewById(rootView, id);
      if (timingLinear == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      MaterialTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_arriving_time;
      MaterialTextView tvArrivingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivingTime == null) {
        break missingId;
      }

      id = R.id.tv_arriving_time_heading;
      MaterialTextView tvArrivingTimeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivingTimeHeading == null) {
        break missingId;
      }

      id = R.id.tv_cancellation_desc;
      MaterialTextView tvCancellationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationDesc == null) {
        break missingId;
      }

      id = R.id.tv_cancellation_policy;
      MaterialTextView tvCancellationPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationPolicy == null) {
        break missingId;
      }

      id = R.id.tv_currency_code;
      MaterialTextView tvCurrencyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyCode == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_leaving_Time;
      MaterialTextView tvLeavingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeavingTime == null) {
        break missingId;
      }

      id = R.id.tv_leaving_time_heading;
      MaterialTextView tvLeavingTimeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvLeavingTimeHeading == null) {
        break missingId;
      }

      // Only reached after all thirteen lookups succeed; the root cast requires a LinearLayout
      // root.
      return new DialogCancelBookingBinding((LinearLayout) rootView,
          bmSheetAddStreetSpotDetailIvArrowRight, btnCancelNow, ivClose, timingLinear, tvAmount,
          tvArrivingTime, tvArrivingTimeHeading, tvCancellationDesc, tvCancellationPolicy,
          tvCurrencyCode, tvHeading, tvLeavingTime, tvLeavingTimeHeading);
    }
    // Example: if the first eight views exist but tv_cancellation_policy does not, id holds
    // R.id.tv_cancellation_policy and the message names that resource. The views after it are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
