/*
 * Holds typed references to the views of the fg_payment layout, whose root is a ScrollView. The
 * two inflate methods build the view tree from R.layout.fg_payment and pass its root to bind. bind
 * can also be called directly on a tree inflated elsewhere. It looks up each of the 31 child views
 * by id and hands them all to the private constructor. A binding is only created when every lookup
 * succeeds, so each public field is non-null for the binding's lifetime, and getRoot returns the
 * tree's root.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

/**
 * Instances come only from bind, because the constructor is private; inflate also goes through
 * bind.
 */
public final class FgPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The public view fields are final and set once in the constructor, so each one keeps pointing
   * at the view found during bind even if the tree is later changed.
   */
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
  public final TextInputEditText etCardCvv;

  @NonNull
  public final TextInputEditText etCardDate;

  @NonNull
  public final TextInputEditText etCardHolderName;

  @NonNull
  public final TextInputEditText etCardNumber;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final LinearLayout linearPayment;

  @NonNull
  public final TextInputLayout tlCardCvv;

  @NonNull
  public final TextInputLayout tlCardDate;

  @NonNull
  public final TextInputLayout tlCardHolderName;

  @NonNull
  public final TextInputLayout tlCardNumber;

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
  public final MaterialTextView tvPaymentCardHeading;

  @NonNull
  public final MaterialTextView tvPaymentInfo;

  @NonNull
  public final MaterialTextView tvSelectPaymentOptionHeading;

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
   * Only bind calls this, after every lookup has returned a non-null view; the parameter order
   * must match the argument order of the call in bind, or views of the same type, such as the many
   * MaterialTextViews, would be swapped without any compile error.
   */
  private FgPaymentBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnApplyPromo,
      @NonNull MaterialButton btnBookMySpot, @NonNull MaterialCheckBox chkBoxTermsConditions,
      @NonNull MaterialCheckBox chkBoxWallet, @NonNull ConstraintLayout constraintSummary,
      @NonNull Chip cpPromoCode, @NonNull TextInputEditText etCardCvv,
      @NonNull TextInputEditText etCardDate, @NonNull TextInputEditText etCardHolderName,
      @NonNull TextInputEditText etCardNumber, @NonNull ImageView ivCard,
      @NonNull LinearLayout linearPayment, @NonNull TextInputLayout tlCardCvv,
      @NonNull TextInputLayout tlCardDate, @NonNull TextInputLayout tlCardHolderName,
      @NonNull TextInputLayout tlCardNumber, @NonNull MaterialTextView tvAmount,
      @NonNull MaterialTextView tvAmountHeading, @NonNull MaterialTextView tvDiscount,
      @NonNull MaterialTextView tvDiscountHeading, @NonNull MaterialTextView tvHeading,
      @NonNull MaterialTextView tvLine, @NonNull MaterialTextView tvPaymentCardHeading,
      @NonNull MaterialTextView tvPaymentInfo,
      @NonNull MaterialTextView tvSelectPaymentOptionHeading, @NonNull MaterialTextView tvSummary,
      @NonNull MaterialTextView tvTermsAndConditions, @NonNull MaterialTextView tvTotalAmount,
      @NonNull MaterialTextView tvTotalAmountHeading, @NonNull MaterialTextView tvWalletAmount,
      @NonNull MaterialTextView tvWalletHeading) {
    // Each reference is stored as passed; no view is created, copied or checked here.
    this.rootView = rootView;
    this.btnApplyPromo = btnApplyPromo;
    this.btnBookMySpot = btnBookMySpot;
    this.chkBoxTermsConditions = chkBoxTermsConditions;
    this.chkBoxWallet = chkBoxWallet;
    this.constraintSummary = constraintSummary;
    this.cpPromoCode = cpPromoCode;
    this.etCardCvv = etCardCvv;
    this.etCardDate = etCardDate;
    this.etCardHolderName = etCardHolderName;
    this.etCardNumber = etCardNumber;
    this.ivCard = ivCard;
    this.linearPayment = linearPayment;
    this.tlCardCvv = tlCardCvv;
    this.tlCardDate = tlCardDate;
    this.tlCardHolderName = tlCardHolderName;
    this.tlCardNumber = tlCardNumber;
    this.tvAmount = tvAmount;
    this.tvAmountHeading = tvAmountHeading;
    this.tvDiscount = tvDiscount;
    this.tvDiscountHeading = tvDiscountHeading;
    this.tvHeading = tvHeading;
    this.tvLine = tvLine;
    this.tvPaymentCardHeading = tvPaymentCardHeading;
    this.tvPaymentInfo = tvPaymentInfo;
    this.tvSelectPaymentOptionHeading = tvSelectPaymentOptionHeading;
    this.tvSummary = tvSummary;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountHeading = tvTotalAmountHeading;
    this.tvWalletAmount = tvWalletAmount;
    this.tvWalletHeading = tvWalletHeading;
  }

  /**
   * Returns the same ScrollView that bind received, not a new or wrapped view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params for the root, so the
   * root's own layout attributes are not applied until it is added to a container that supplies
   * params.
   */
  @NonNull
  public static FgPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static FgPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to generate the root's layout params without
    // attaching it, so attaching is decided solely by attachToParent.
    View root = inflater.inflate(R.layout.fg_payment, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if bind then throws for a missing view, the root
      // stays in parent.
      parent.addView(root);
    }
    // The inflated root must be a ScrollView with every required child, or bind throws.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ScrollView, else the cast in the return statement throws
   * ClassCastException. Each child is searched for beneath rootView, so passing a child of the
   * real root fails the lookups above it.
   */
  @NonNull
  public static FgPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // Every break leaves this block, skipping the return, and falls through to the error path with
    // id still holding the id whose lookup failed.
    missingId: {
      // Lookups run in the fixed order below, so only the first missing view is reported: if both
      // btn_apply_promo and tv_wallet_heading are absent, the error names btn_apply_promo.
      id = R.id.btn_apply_promo;
      // findChildViewById returns null when no view under rootView has the id. Its generic result
      // is cast at this assignment, so a view with this id but another class throws
      // ClassCastException here rather than breaking out.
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

      id = R.id.et_card_cvv;
      TextInputEditText etCardCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCardCvv == null) {
        break missingId;
      }

      id = R.id.et_card_date;
      TextInputEditText etCardDate = ViewBindings.findChildViewById(rootView, id);
      if (etCardDate == null) {
        break missingId;
      }

      id = R.id.et_card_holder_name;
      TextInputEditText etCardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (etCardHolderName == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      TextInputEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.linear_payment;
      LinearLayout linearPayment = ViewBindings.findChildViewById(rootView, id);
      if (linearPayment == null) {
        break missingId;
      }

      id = R.id.tl_card_cvv;
      TextInputLayout tlCardCvv = ViewBindings.findChildViewById(rootView, id);
      if (tlCardCvv == null) {
        break missingId;
      }

      id = R.id.tl_card_date;
      TextInputLayout tlCardDate = ViewBindings.findChildViewById(rootView, id);
      if (tlCardDate == null) {
        break missingId;
      }

      id = R.id.tl_card_holder_name;
      TextInputLayout tlCardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tlCardHolderName == null) {
        break missingId;
      }

      id = R.id.tl_card_number;
      TextInputLayout tlCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tlCardNumber == null) {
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

      id = R.id.tv_payment_card_heading;
      MaterialTextView tvPaymentCardHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCardHeading == null) {
        break missingId;
      }

      id = R.id.tv_payment_info;
      MaterialTextView tvPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentInfo == null) {
        break missingId;
      }

      id = R.id.tv_select_payment_option_heading;
      MaterialTextView tvSelectPaymentOptionHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPaymentOptionHeading == null) {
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

      // Reached only when all 31 lookups succeeded; the cast assumes the layout's root element is
      // a ScrollView.
      return new FgPaymentBinding((ScrollView) rootView, btnApplyPromo, btnBookMySpot,
          chkBoxTermsConditions, chkBoxWallet, constraintSummary, cpPromoCode, etCardCvv, etCardDate,
          etCardHolderName, etCardNumber, ivCard, linearPayment, tlCardCvv, tlCardDate,
          tlCardHolderName, tlCardNumber, tvAmount, tvAmountHeading, tvDiscount, tvDiscountHeading,
          tvHeading, tvLine, tvPaymentCardHeading, tvPaymentInfo, tvSelectPaymentOptionHeading,
          tvSummary, tvTermsAndConditions, tvTotalAmount, tvTotalAmountHeading, tvWalletAmount,
          tvWalletHeading);
    }
    // getResourceName turns the numeric id into its full name in package:id/entry form, which is
    // far more useful in the error than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, for example with the message "Missing required view with ID:
    // " followed by the full name of tv_line, when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
