/*
 * Wraps the price_break_down layout, whose root is a MaterialCardView, and nests a
 * PriceDistributionBinding for the included price_distribution view. bind finds each required
 * child. For price_distribution it finds the container view and binds it through
 * PriceDistributionBinding.bind, so a failure inside that subtree is reported with the nested
 * layout's own missing id. A successful bind passes every reference to the private constructor,
 * and any absent child ends in a NullPointerException naming it.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class PriceBreakDownBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextInputEditText etHour;

  /**
   * A full binding of the included price_distribution subtree rather than a single view, so its
   * children are reached as priceDistribution.tvTax and the like.
   */
  @NonNull
  public final PriceDistributionBinding priceDistribution;

  @NonNull
  public final MaterialTextView tvBookingMoreThanHeading;

  @NonNull
  public final MaterialTextView tvHourlyPriceHeading;

  @NonNull
  public final MaterialTextView tvPriceBreakDownHeading;

  @NonNull
  public final MaterialTextView tvTimeType;

  private PriceBreakDownBinding(@NonNull MaterialCardView rootView,
      @NonNull TextInputEditText etHour, @NonNull PriceDistributionBinding priceDistribution,
      @NonNull MaterialTextView tvBookingMoreThanHeading,
      @NonNull MaterialTextView tvHourlyPriceHeading,
      @NonNull MaterialTextView tvPriceBreakDownHeading, @NonNull MaterialTextView tvTimeType) {
    this.rootView = rootView;
    this.etHour = etHour;
    this.priceDistribution = priceDistribution;
    this.tvBookingMoreThanHeading = tvBookingMoreThanHeading;
    this.tvHourlyPriceHeading = tvHourlyPriceHeading;
    this.tvPriceBreakDownHeading = tvPriceBreakDownHeading;
    this.tvTimeType = tvTimeType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceBreakDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceBreakDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. Attaching happens by hand below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.price_break_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceBreakDownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etHour;
      TextInputEditText etHour = ViewBindings.findChildViewById(rootView, id);
      if (etHour == null) {
        break missingId;
      }

      id = R.id.price_distribution;
      // Looked up as a plain View because it only serves as the root handed to the nested bind. A
      // null here is reported with the price_distribution id itself.
      View pricedistribution = ViewBindings.findChildViewById(rootView, id);
      if (pricedistribution == null) {
        break missingId;
      }
      // Runs before the remaining lookups. An error inside the included layout therefore surfaces
      // before the tv_ checks below, whether it is a missing child (named by that layout's id) or
      // a root that is not a RelativeLayout.
      PriceDistributionBinding priceDistributionBinding = PriceDistributionBinding.bind(pricedistribution);

      id = R.id.tv_booking_more_than_heading;
      MaterialTextView tvBookingMoreThanHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingMoreThanHeading == null) {
        break missingId;
      }

      id = R.id.tv_hourly_price_heading;
      MaterialTextView tvHourlyPriceHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHourlyPriceHeading == null) {
        break missingId;
      }

      id = R.id.tv_price_break_down_heading;
      MaterialTextView tvPriceBreakDownHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceBreakDownHeading == null) {
        break missingId;
      }

      id = R.id.tv_time_type;
      MaterialTextView tvTimeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeType == null) {
        break missingId;
      }

      // The root is cast here, after all lookups have succeeded, so a root other than
      // MaterialCardView gives a ClassCastException and not the missing-view message.
      return new PriceBreakDownBinding((MaterialCardView) rootView, etHour, priceDistributionBinding,
          tvBookingMoreThanHeading, tvHourlyPriceHeading, tvPriceBreakDownHeading, tvTimeType);
    }
    // id still holds the lookup that failed. For example, with etHour absent the message ends in
    // ":id/etHour".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
