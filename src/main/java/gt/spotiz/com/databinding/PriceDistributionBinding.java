/*
 * Wraps the price_distribution layout, whose root is a RelativeLayout holding one editable amount
 * field and the text views around it. Either inflate builds the tree and passes it to bind, and
 * PriceBreakDownBinding also calls bind directly on its included subtree. bind looks up each
 * required child in turn and leaves the labeled block at the first one that is missing, then
 * throws a NullPointerException naming that id. Otherwise it passes all references to the private
 * constructor.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class PriceDistributionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText etSpotAmount;

  /**
   * Not found by an id lookup: bind stores the root itself here, so this is the same
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootRelative;

  @NonNull
  public final MaterialTextView tvCommission;

  @NonNull
  public final MaterialTextView tvCurrencyCode;

  @NonNull
  public final MaterialTextView tvFinalBookingAmt;

  @NonNull
  public final MaterialTextView tvHeadingTax;

  @NonNull
  public final MaterialTextView tvSpotCommission;

  @NonNull
  public final MaterialTextView tvTax;

  /**
   * Private, so only bind creates instances, after it has confirmed that every argument is
   * non-null.
   */
  private PriceDistributionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText etSpotAmount, @NonNull RelativeLayout rootRelative,
      @NonNull MaterialTextView tvCommission, @NonNull MaterialTextView tvCurrencyCode,
      @NonNull MaterialTextView tvFinalBookingAmt, @NonNull MaterialTextView tvHeadingTax,
      @NonNull MaterialTextView tvSpotCommission, @NonNull MaterialTextView tvTax) {
    this.rootView = rootView;
    this.etSpotAmount = etSpotAmount;
    this.rootRelative = rootRelative;
    this.tvCommission = tvCommission;
    this.tvCurrencyCode = tvCurrencyCode;
    this.tvFinalBookingAmt = tvFinalBookingAmt;
    this.tvHeadingTax = tvHeadingTax;
    this.tvSpotCommission = tvSpotCommission;
    this.tvTax = tvTax;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent. parent,
    // if given, only shapes the root's layout parameters, and a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.price_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceDistributionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_spot_amount;
      TextInputEditText etSpotAmount = ViewBindings.findChildViewById(rootView, id);
      if (etSpotAmount == null) {
        break missingId;
      }

      // The cast happens between lookups. A root that is not a RelativeLayout throws
      // ClassCastException once et_spot_amount has been found, before any tv_ check runs.
      RelativeLayout rootRelative = (RelativeLayout) rootView;

      id = R.id.tv_commission;
      MaterialTextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tv_currency_code;
      MaterialTextView tvCurrencyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyCode == null) {
        break missingId;
      }

      id = R.id.tv_final_booking_amt;
      MaterialTextView tvFinalBookingAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalBookingAmt == null) {
        break missingId;
      }

      id = R.id.tv_heading_tax;
      MaterialTextView tvHeadingTax = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingTax == null) {
        break missingId;
      }

      id = R.id.tv_spot_commission;
      MaterialTextView tvSpotCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotCommission == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      MaterialTextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      // All seven lookups succeeded by this point. rootView and rootRelative are the same object,
      // cast twice.
      return new PriceDistributionBinding((RelativeLayout) rootView, etSpotAmount, rootRelative,
          tvCommission, tvCurrencyCode, tvFinalBookingAmt, tvHeadingTax, tvSpotCommission, tvTax);
    }
    // For example, if only tv_tax is absent, the first six lookups pass and id still holds
    // R.id.tv_tax, so the message ends in ":id/tv_tax".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
