/*
 * Binds the views of a payment screen layout whose root is a ScrollView to typed final fields, so
 * callers can read buttons, check boxes, a chip and text views without looking up ids by hand.
 * Callers either call inflate, which builds the layout and then hands its root to bind, or call
 * bind directly on a root they already have. bind checks every required id in a fixed order and
 * either returns a fully populated object or throws naming the first id it could not find.
 * Instances hold no state beyond these view references.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

/**
 * Every field is final and set once in the private constructor, and bind only calls that
 * constructor after all nineteen child lookups succeed, so no field of a live instance is ever
 * null.
 */
public final class FgIndiaPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its ScrollView type
   * rather than as a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnApplyPromo;

  @NonNull
  public final MaterialButton btnBookMySpot;

  @NonNull
  public final MaterialCheckBox chkBoxTermsConditions;

  @NonNull
  public final MaterialCheckBox chkBoxWallet;

  @NonNull
  public final ConstraintLayout constraintSummary;

  @NonNull
  public final Chip cpPromoCode;

  @NonNull
  public final MaterialTextView tvAmount;

  @NonNull
  public final MaterialTextView tvAmountHeading;

  @NonNull
  public final MaterialTextView tvDiscount;

  @NonNull
  public final MaterialTextView tvDiscountHeading;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final MaterialTextView tvLine;

  @NonNull
  public final MaterialTextView tvPaymentInfo;

  @NonNull
  public final MaterialTextView tvSummary;

  @NonNull
  public final MaterialTextView tvTermsAndConditions;

  @NonNull
  public final MaterialTextView tvTotalAmount;

  @NonNull
  public final MaterialTextView tvTotalAmountHeading;

  @NonNull
  public final MaterialTextView tvWalletAmount;

  @NonNull
  public final MaterialTextView tvWalletHeading;

  /**
   * The constructor is private, so bind's id checks are the only route to an instance; the
   * arguments are assigned one for one, in the same order as the field declarations.
   */
  private FgIndiaPaymentBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnApplyPromo,
      @NonNull MaterialButton btnBookMySpot, @NonNull MaterialCheckBox chkBoxTermsConditions,
      @NonNull MaterialCheckBox chkBoxWallet, @NonNull ConstraintLayout constraintSummary,
      @NonNull Chip cpPromoCode, @NonNull MaterialTextView tvAmount,
      @NonNull MaterialTextView tvAmountHeading, @NonNull MaterialTextView tvDiscount,
      @NonNull MaterialTextView tvDiscountHeading, @NonNull MaterialTextView tvHeading,
      @NonNull MaterialTextView tvLine, @NonNull MaterialTextView tvPaymentInfo,
      @NonNull MaterialTextView tvSummary, @NonNull MaterialTextView tvTermsAndConditions,
      @NonNull MaterialTextView tvTotalAmount, @NonNull MaterialTextView tvTotalAmountHeading,
      @NonNull MaterialTextView tvWalletAmount, @NonNull MaterialTextView tvWalletHeading) {
    this.rootView = rootView;
    this.btnApplyPromo = btnApplyPromo;
    this.btnBookMySpot = btnBookMySpot;
    this.chkBoxTermsConditions = chkBoxTermsConditions;
    this.chkBoxWallet = chkBoxWallet;
    this.constraintSummary = constraintSummary;
    this.cpPromoCode = cpPromoCode;
    this.tvAmount = tvAmount;
    this.tvAmountHeading = tvAmountHeading;
    this.tvDiscount = tvDiscount;
    this.tvDiscountHeading = tvDiscountHeading;
    this.tvHeading = tvHeading;
    this.tvLine = tvLine;
    this.tvPaymentInfo = tvPaymentInfo;
    this.tvSummary = tvSummary;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountHeading = tvTotalAmountHeading;
    this.tvWalletAmount = tvWalletAmount;
    this.tvWalletHeading = tvWalletHeading;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params from a parent and
   * is left detached for the caller to place.
   */
  @NonNull
  public static FgIndiaPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgIndiaPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can build layout params for the root; false
    // keeps the inflater from attaching it, and attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.fg_india_payment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgIndiaPaymentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and the error below can name it.
    int id;
    // Each failed lookup leaves this block with break, which skips the return and falls through to
    // the throw, avoiding a separate exit path for each of the nineteen views.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if
      // btn_apply_promo is found but btn_book_my_spot is not, id still holds R.id.btn_book_my_spot
      // when the break fires, so that is the id the exception reports.
      id = R.id.btn_apply_promo;
      MaterialButton btnApplyPromo = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyPromo == null) {
        break missingId;
      }

      id = R.id.btn_book_my_spot;
      MaterialButton btnBookMySpot = ViewBindings.findChildViewById(rootView, id);
      if (btnBookMySpot == null) {
        break missingId;
      }

      id = R.id.chk_box_terms_conditions;
      MaterialCheckBox chkBoxTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxTermsConditions == null) {
        break missingId;
      }

      id = R.id.chk_box_wallet;
      MaterialCheckBox chkBoxWallet = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxWallet == null) {
        break missingId;
      }

      // The id keeps its mixed-case spelling, so the layout's id and this reference must be
      // renamed together.
      id = R.id.constraint_Summary;
      ConstraintLayout constraintSummary = ViewBindings.findChildViewById(rootView, id);
      if (constraintSummary == null) {
        break missingId;
      }

      id = R.id.cp_promo_code;
      Chip cpPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (cpPromoCode == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      MaterialTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_heading;
      MaterialTextView tvAmountHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountHeading == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      MaterialTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_heading;
      MaterialTextView tvDiscountHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountHeading == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_line;
      MaterialTextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_payment_info;
      MaterialTextView tvPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentInfo == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      MaterialTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_conditions;
      MaterialTextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      MaterialTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_heading;
      MaterialTextView tvTotalAmountHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountHeading == null) {
        break missingId;
      }

      id = R.id.tv_wallet_amount;
      MaterialTextView tvWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAmount == null) {
        break missingId;
      }

      id = R.id.tv_wallet_heading;
      MaterialTextView tvWalletHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletHeading == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a ScrollView; any other root type
      // throws ClassCastException here even when every child id was found.
      return new FgIndiaPaymentBinding((ScrollView) rootView, btnApplyPromo, btnBookMySpot,
          chkBoxTermsConditions, chkBoxWallet, constraintSummary, cpPromoCode, tvAmount,
          tvAmountHeading, tvDiscount, tvDiscountHeading, tvHeading, tvLine, tvPaymentInfo,
          tvSummary, tvTermsAndConditions, tvTotalAmount, tvTotalAmountHeading, tvWalletAmount,
          tvWalletHeading);
    }
    // getResourceName turns the int id back into its full resource name, package, type and entry
    // together, so the message is readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message begins with a fixed prefix
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
