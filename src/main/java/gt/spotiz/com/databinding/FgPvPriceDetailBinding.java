/*
 * Wraps a view tree inflated from the fg_pv_price_detail layout, whose root is a MaterialCardView,
 * and exposes its 25 required child views as final fields. The static inflate methods build the
 * tree and then call bind. bind looks up every child id in a fixed order and either returns a
 * binding holding all of them or throws for the first id it cannot find. A nested
 * SubscriptionPricingBinding is built from the subs_price child, so that part of the layout is
 * reached through its own binding object.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

/**
 * Immutable holder: each field is set once by the private constructor. Instances come only from
 * inflate or bind, so a caller that gets one can rely on every field being non-null.
 */
public final class FgPvPriceDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so callers reach the card through the ViewBinding
   * interface rather than a field.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText etCharges;

  @NonNull
  public final TextInputEditText etDialCode;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final TextInputEditText etSpotReferenceNumber;

  @NonNull
  public final ImageView ivUserProfile;

  @NonNull
  public final LinearLayout linearHourlyPrice;

  @NonNull
  public final LinearLayout linearPricing;

  /**
   * Rather than the raw view, this holds a binding built from the child with id subs_price. Its
   * own fields are filled by SubscriptionPricingBinding.bind, which runs inside this class's bind
   * before the remaining ids are checked.
   */
  @NonNull
  public final SubscriptionPricingBinding subsPrice;

  @NonNull
  public final TextInputLayout tlCharges;

  @NonNull
  public final TextInputLayout tlDialCode;

  @NonNull
  public final TextInputLayout tlMobile;

  @NonNull
  public final TextInputLayout tlSpotReferenceNumber;

  @NonNull
  public final MaterialTextView tvBack;

  @NonNull
  public final MaterialTextView tvBookingChargeHeading;

  @NonNull
  public final MaterialTextView tvHeadingDetails;

  @NonNull
  public final MaterialTextView tvHourly;

  @NonNull
  public final MaterialTextView tvPricingHeading;

  @NonNull
  public final MaterialTextView tvSpotMobileNoHeading;

  @NonNull
  public final MaterialTextView tvSpotReferenceNumberHeading;

  @NonNull
  public final MaterialTextView tvSubscription;

  @NonNull
  public final MaterialTextView tvTermsAndConditions;

  @NonNull
  public final MaterialTextView tvUserCurrencyCode;

  @NonNull
  public final MaterialTextView tvUserEmail;

  @NonNull
  public final MaterialTextView tvUserName;

  private FgPvPriceDetailBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnSubmit,
      @NonNull TextInputEditText etCharges, @NonNull TextInputEditText etDialCode,
      @NonNull TextInputEditText etMobileNumber, @NonNull TextInputEditText etSpotReferenceNumber,
      @NonNull ImageView ivUserProfile, @NonNull LinearLayout linearHourlyPrice,
      @NonNull LinearLayout linearPricing, @NonNull SubscriptionPricingBinding subsPrice,
      @NonNull TextInputLayout tlCharges, @NonNull TextInputLayout tlDialCode,
      @NonNull TextInputLayout tlMobile, @NonNull TextInputLayout tlSpotReferenceNumber,
      @NonNull MaterialTextView tvBack, @NonNull MaterialTextView tvBookingChargeHeading,
      @NonNull MaterialTextView tvHeadingDetails, @NonNull MaterialTextView tvHourly,
      @NonNull MaterialTextView tvPricingHeading, @NonNull MaterialTextView tvSpotMobileNoHeading,
      @NonNull MaterialTextView tvSpotReferenceNumberHeading,
      @NonNull MaterialTextView tvSubscription, @NonNull MaterialTextView tvTermsAndConditions,
      @NonNull MaterialTextView tvUserCurrencyCode, @NonNull MaterialTextView tvUserEmail,
      @NonNull MaterialTextView tvUserName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCharges = etCharges;
    this.etDialCode = etDialCode;
    this.etMobileNumber = etMobileNumber;
    this.etSpotReferenceNumber = etSpotReferenceNumber;
    this.ivUserProfile = ivUserProfile;
    this.linearHourlyPrice = linearHourlyPrice;
    this.linearPricing = linearPricing;
    this.subsPrice = subsPrice;
    this.tlCharges = tlCharges;
    this.tlDialCode = tlDialCode;
    this.tlMobile = tlMobile;
    this.tlSpotReferenceNumber = tlSpotReferenceNumber;
    this.tvBack = tvBack;
    this.tvBookingChargeHeading = tvBookingChargeHeading;
    this.tvHeadingDetails = tvHeadingDetails;
    this.tvHourly = tvHourly;
    this.tvPricingHeading = tvPricingHeading;
    this.tvSpotMobileNoHeading = tvSpotMobileNoHeading;
    this.tvSpotReferenceNumberHeading = tvSpotReferenceNumberHeading;
    this.tvSubscription = tvSubscription;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvUserCurrencyCode = tvUserCurrencyCode;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the card that bind cast from the view it was given, so this is the same object the
   * caller inflated or passed in.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a tree with no parent. The result is not attached anywhere and the caller must
   * add getRoot() to a container itself.
   */
  @NonNull
  public static FgPvPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false, then adds the root by hand only when asked, so
   * bind always receives the layout's own root and never the parent. If attachToParent is true,
   * parent must not be null, since addView is called on it.
   */
  @NonNull
  public static FgPvPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still saying false lets the parent's layout parameters apply to the
    // root without attaching it yet.
    View root = inflater.inflate(R.layout.fg_pv_price_detail, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs. If bind then throws for a missing id, the view
      // stays in parent.
      parent.addView(root);
    }
    // Any failure to find a required child surfaces here as the NullPointerException thrown by
    // bind.
    return bind(root);
  }

  /**
   * Works on any view whose tree came from this layout, whether freshly inflated or already on
   * screen. Each id is looked up among rootView's descendants, in the order of the fields. On
   * success, every found view is handed to the constructor. On the first null, control leaves the
   * labelled block and the exception names that id.
   */
  @NonNull
  public static FgPvPriceDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    // The labelled block lets a single throw site serve all 25 checks. For example, if both
    // et_charges and tv_back are absent, the loop stops at et_charges, the second id checked, and
    // only that id appears in the message.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById returns null when no descendant carries the id, which is the only case
      // that triggers break.
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_charges;
      TextInputEditText etCharges = ViewBindings.findChildViewById(rootView, id);
      if (etCharges == null) {
        break missingId;
      }

      id = R.id.et_dial_code;
      TextInputEditText etDialCode = ViewBindings.findChildViewById(rootView, id);
      if (etDialCode == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      TextInputEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_spot_reference_number;
      TextInputEditText etSpotReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (etSpotReferenceNumber == null) {
        break missingId;
      }

      id = R.id.iv_user_profile;
      ImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.linear_hourly_price;
      LinearLayout linearHourlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (linearHourlyPrice == null) {
        break missingId;
      }

      id = R.id.linear_pricing;
      LinearLayout linearPricing = ViewBindings.findChildViewById(rootView, id);
      if (linearPricing == null) {
        break missingId;
      }

      id = R.id.subs_price;
      // Looked up as a plain View because the object stored is the nested binding built from it,
      // not this view.
      View subsPrice = ViewBindings.findChildViewById(rootView, id);
      if (subsPrice == null) {
        break missingId;
      }
      // Runs before tl_charges and later ids are checked. If one of those is missing, the nested
      // binding built here is discarded along with everything else.
      SubscriptionPricingBinding binding_subsPrice = SubscriptionPricingBinding.bind(subsPrice);

      id = R.id.tl_charges;
      TextInputLayout tlCharges = ViewBindings.findChildViewById(rootView, id);
      if (tlCharges == null) {
        break missingId;
      }

      id = R.id.tl_dial_code;
      TextInputLayout tlDialCode = ViewBindings.findChildViewById(rootView, id);
      if (tlDialCode == null) {
        break missingId;
      }

      id = R.id.tl_mobile;
      TextInputLayout tlMobile = ViewBindings.findChildViewById(rootView, id);
      if (tlMobile == null) {
        break missingId;
      }

      id = R.id.tl_spot_reference_number;
      TextInputLayout tlSpotReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tlSpotReferenceNumber == null) {
        break missingId;
      }

      id = R.id.tv_back;
      MaterialTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_booking_charge_heading;
      MaterialTextView tvBookingChargeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingChargeHeading == null) {
        break missingId;
      }

      id = R.id.tv_heading_details;
      MaterialTextView tvHeadingDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingDetails == null) {
        break missingId;
      }

      id = R.id.tv_hourly;
      MaterialTextView tvHourly = ViewBindings.findChildViewById(rootView, id);
      if (tvHourly == null) {
        break missingId;
      }

      id = R.id.tv_pricing_heading;
      MaterialTextView tvPricingHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvPricingHeading == null) {
        break missingId;
      }

      id = R.id.tv_spot_mobile_no_heading;
      MaterialTextView tvSpotMobileNoHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotMobileNoHeading == null) {
        break missingId;
      }

      id = R.id.tv_spot_reference_number_heading;
      MaterialTextView tvSpotReferenceNumberHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotReferenceNumberHeading == null) {
        break missingId;
      }

      id = R.id.tv_subscription;
      MaterialTextView tvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_conditions;
      MaterialTextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.tv_user_currency_code;
      MaterialTextView tvUserCurrencyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCurrencyCode == null) {
        break missingId;
      }

      id = R.id.tv_user_email;
      MaterialTextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      MaterialTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast happens only after all 25 lookups succeed. If rootView is not a MaterialCardView,
      // a ClassCastException is thrown here instead of the NullPointerException below.
      return new FgPvPriceDetailBinding((MaterialCardView) rootView, btnSubmit, etCharges,
          etDialCode, etMobileNumber, etSpotReferenceNumber, ivUserProfile, linearHourlyPrice,
          linearPricing, binding_subsPrice, tlCharges, tlDialCode, tlMobile,
          tlSpotReferenceNumber, tvBack, tvBookingChargeHeading, tvHeadingDetails, tvHourly,
          tvPricingHeading, tvSpotMobileNoHeading, tvSpotReferenceNumberHeading, tvSubscription,
          tvTermsAndConditions, tvUserCurrencyCode, tvUserEmail, tvUserName);
    }
    // Turns the numeric id left by break into its full resource name, in package:type/entry form,
    // so the message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException for a missing view, so callers that want to recover from a layout
    // without one of these ids must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
