/*
 * Binds the dialog_add_money layout: a NestedScrollView containing a button, a checkbox, four text
 * input layouts, four edit texts, three image views and six text views. inflate builds the tree
 * and hands its root to bind, which resolves nineteen views by id in a fixed sequence and throws
 * NullPointerException at the first one missing, so a returned binding has every field set. The
 * fields are final and public, giving callers direct access to the inputs and labels, while
 * getRoot returns the scroll view for display.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

/**
 * Construction goes only through bind, since the constructor is private; inflate just creates the
 * view tree first.
 */
public final class DialogAddMoneyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnAddMoney;

  @NonNull
  public final MaterialCheckBox chkBoxTermsConditions;

  /**
   * The four et fields and four tl fields are resolved by separate ids, so every one of those
   * eight ids must be present in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputEditText etCardCvv;

  @NonNull
  public final TextInputEditText etCardDate;

  @NonNull
  public final TextInputEditText etCardHolderName;

  @NonNull
  public final TextInputEditText etCardNumber;

  /**
   * The three ImageView fields are typed loosely, so any ImageView subclass under these ids passes
   * the lookup and cast.
   */
  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPayPal;

  @NonNull
  public final TextInputLayout tlCardCvv;

  @NonNull
  public final TextInputLayout tlCardDate;

  @NonNull
  public final TextInputLayout tlCardHolderName;

  @NonNull
  public final TextInputLayout tlCardNumber;

  @NonNull
  public final MaterialTextView tvAddMoneyInfo;

  @NonNull
  public final MaterialTextView tvCreditCard;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final MaterialTextView tvMoney;

  @NonNull
  public final MaterialTextView tvPayPal;

  @NonNull
  public final MaterialTextView tvTermsAndConditionsAddMoney;

  /**
   * The argument order here, the field order and the lookup order in bind all run in step; a new
   * view needs an entry in each.
   */
  private DialogAddMoneyBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnAddMoney, @NonNull MaterialCheckBox chkBoxTermsConditions,
      @NonNull TextInputEditText etCardCvv, @NonNull TextInputEditText etCardDate,
      @NonNull TextInputEditText etCardHolderName, @NonNull TextInputEditText etCardNumber,
      @NonNull ImageView ivCard, @NonNull ImageView ivClose, @NonNull ImageView ivPayPal,
      @NonNull TextInputLayout tlCardCvv, @NonNull TextInputLayout tlCardDate,
      @NonNull TextInputLayout tlCardHolderName, @NonNull TextInputLayout tlCardNumber,
      @NonNull MaterialTextView tvAddMoneyInfo, @NonNull MaterialTextView tvCreditCard,
      @NonNull MaterialTextView tvHeading, @NonNull MaterialTextView tvMoney,
      @NonNull MaterialTextView tvPayPal, @NonNull MaterialTextView tvTermsAndConditionsAddMoney) {
    this.rootView = rootView;
    this.btnAddMoney = btnAddMoney;
    this.chkBoxTermsConditions = chkBoxTermsConditions;
    this.etCardCvv = etCardCvv;
    this.etCardDate = etCardDate;
    this.etCardHolderName = etCardHolderName;
    this.etCardNumber = etCardNumber;
    this.ivCard = ivCard;
    this.ivClose = ivClose;
    this.ivPayPal = ivPayPal;
    this.tlCardCvv = tlCardCvv;
    this.tlCardDate = tlCardDate;
    this.tlCardHolderName = tlCardHolderName;
    this.tlCardNumber = tlCardNumber;
    this.tvAddMoneyInfo = tvAddMoneyInfo;
    this.tvCreditCard = tvCreditCard;
    this.tvHeading = tvHeading;
    this.tvMoney = tvMoney;
    this.tvPayPal = tvPayPal;
    this.tvTermsAndConditionsAddMoney = tvTermsAndConditionsAddMoney;
  }

  /**
   * Returns the same scroll view instance that bind was given.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false: the root is built detached and
    // without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null it supplies layout parameters for the root, but attachment waits for
    // the explicit addView; a true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_add_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because attachment happens before bind, a layout missing one of the nineteen views is
    // already added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogAddMoneyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Worked order: with et_card_number and tv_money both absent, the five lookups before
      // et_card_number pass, its check breaks out, and tv_money is never reached, so only
      // et_card_number appears in the message.
      id = R.id.btn_add_money;
      MaterialButton btnAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoney == null) {
        break missingId;
      }

      id = R.id.chk_box_terms_conditions;
      MaterialCheckBox chkBoxTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxTermsConditions == null) {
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
      // The null check is the only failure tested per lookup; a found view of the wrong class
      // raises ClassCastException from the generic cast rather than reaching the break.
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pay_pal;
      ImageView ivPayPal = ViewBindings.findChildViewById(rootView, id);
      if (ivPayPal == null) {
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

      id = R.id.tv_add_money_info;
      MaterialTextView tvAddMoneyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMoneyInfo == null) {
        break missingId;
      }

      id = R.id.tv_credit_card;
      MaterialTextView tvCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCard == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_money;
      MaterialTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_pal;
      MaterialTextView tvPayPal = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPal == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_conditions_add_money;
      MaterialTextView tvTermsAndConditionsAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditionsAddMoney == null) {
        break missingId;
      }

      // Reached only once all nineteen views are found; the cast requires the root to be a
      // NestedScrollView.
      return new DialogAddMoneyBinding((NestedScrollView) rootView, btnAddMoney,
          chkBoxTermsConditions, etCardCvv, etCardDate, etCardHolderName, etCardNumber, ivCard,
          ivClose, ivPayPal, tlCardCvv, tlCardDate, tlCardHolderName, tlCardNumber, tvAddMoneyInfo,
          tvCreditCard, tvHeading, tvMoney, tvPayPal, tvTermsAndConditionsAddMoney);
    }
    // The labelled block leaves id at the failing lookup's value, and getResourceName turns that
    // integer into the resource's full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
