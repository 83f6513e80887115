/*
 * Binds the dialog_add_bank_account layout, a NestedScrollView holding a button, a checkbox, five
 * text input layouts, five edit texts, a close image and three text views. inflate creates that
 * tree and passes the root to bind, which looks up all sixteen views in a fixed order and either
 * returns a fully populated binding or throws at the first absent id. Callers then read and write
 * the views through the public fields, and getRoot gives the scroll view for display. No state
 * beyond those view references is kept.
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
 * Every field is final and assigned once in the private constructor, which only bind calls, so the
 * view references cannot change after binding.
 */
public final class DialogAddBankAccountBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnAddBankAcc;

  @NonNull
  public final MaterialCheckBox chkBoxTermsConditions;

  /**
   * Each TextInputEditText id is looked up on its own, separately from the TextInputLayout with
   * the matching suffix, so both ids must be present for bind to succeed.
   */
  @NonNull
  public final TextInputEditText etBankAccountName;

  @NonNull
  public final TextInputEditText etBankAccountNumber;

  @NonNull
  public final TextInputEditText etBankName;

  @NonNull
  public final TextInputEditText etCountry;

  @NonNull
  public final TextInputEditText etIfscCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextInputLayout tlBankAccountName;

  @NonNull
  public final TextInputLayout tlBankAccountNumber;

  @NonNull
  public final TextInputLayout tlBankName;

  @NonNull
  public final TextInputLayout tlCountry;

  @NonNull
  public final TextInputLayout tlIfscCode;

  @NonNull
  public final MaterialTextView tvBankInfo;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final MaterialTextView tvTermsAndConditionsAddMoney;

  /**
   * Parameter order matches the field order and the lookup order in bind; adding a view means
   * adding it in all three places.
   */
  private DialogAddBankAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnAddBankAcc, @NonNull MaterialCheckBox chkBoxTermsConditions,
      @NonNull TextInputEditText etBankAccountName, @NonNull TextInputEditText etBankAccountNumber,
      @NonNull TextInputEditText etBankName, @NonNull TextInputEditText etCountry,
      @NonNull TextInputEditText etIfscCode, @NonNull ImageView ivClose,
      @NonNull TextInputLayout tlBankAccountName, @NonNull TextInputLayout tlBankAccountNumber,
      @NonNull TextInputLayout tlBankName, @NonNull TextInputLayout tlCountry,
      @NonNull TextInputLayout tlIfscCode, @NonNull MaterialTextView tvBankInfo,
      @NonNull MaterialTextView tvHeading, @NonNull MaterialTextView tvTermsAndConditionsAddMoney) {
    this.rootView = rootView;
    this.btnAddBankAcc = btnAddBankAcc;
    this.chkBoxTermsConditions = chkBoxTermsConditions;
    this.etBankAccountName = etBankAccountName;
    this.etBankAccountNumber = etBankAccountNumber;
    this.etBankName = etBankName;
    this.etCountry = etCountry;
    this.etIfscCode = etIfscCode;
    this.ivClose = ivClose;
    this.tlBankAccountName = tlBankAccountName;
    this.tlBankAccountNumber = tlBankAccountNumber;
    this.tlBankName = tlBankName;
    this.tlCountry = tlCountry;
    this.tlIfscCode = tlIfscCode;
    this.tvBankInfo = tvBankInfo;
    this.tvHeading = tvHeading;
    this.tvTermsAndConditionsAddMoney = tvTermsAndConditionsAddMoney;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root carries no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so that attachment is decided only by attachToParent
    // below; passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_add_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogAddBankAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups proceed in this order; if both et_bank_name and tv_heading are missing, the
      // exception names et_bank_name because the block is left before tv_heading is tried.
      id = R.id.btn_add_bank_acc;
      // findChildViewById returns null when no matching view exists, and its result is cast to the
      // declared type, so a view of another class under this id throws ClassCastException instead
      // of reaching the null check.
      MaterialButton btnAddBankAcc = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBankAcc == null) {
        break missingId;
      }

      id = R.id.chk_box_terms_conditions;
      MaterialCheckBox chkBoxTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxTermsConditions == null) {
        break missingId;
      }

      id = R.id.et_bank_account_name;
      TextInputEditText etBankAccountName = ViewBindings.findChildViewById(rootView, id);
      if (etBankAccountName == null) {
        break missingId;
      }

      id = R.id.et_bank_account_number;
      TextInputEditText etBankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      TextInputEditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_country;
      TextInputEditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_ifsc_code;
      TextInputEditText etIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (etIfscCode == null) {
        break missingId;
      }

      // A missing close image fails binding exactly as a missing input field does; no lookup here
      // is optional.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tl_bank_account_name;
      TextInputLayout tlBankAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tlBankAccountName == null) {
        break missingId;
      }

      id = R.id.tl_bank_account_number;
      TextInputLayout tlBankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tlBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.tl_bank_name;
      TextInputLayout tlBankName = ViewBindings.findChildViewById(rootView, id);
      if (tlBankName == null) {
        break missingId;
      }

      id = R.id.tl_country;
      TextInputLayout tlCountry = ViewBindings.findChildViewById(rootView, id);
      if (tlCountry == null) {
        break missingId;
      }

      id = R.id.tl_ifsc_code;
      TextInputLayout tlIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (tlIfscCode == null) {
        break missingId;
      }

      id = R.id.tv_bank_info;
      MaterialTextView tvBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankInfo == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_conditions_add_money;
      MaterialTextView tvTermsAndConditionsAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditionsAddMoney == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the NestedScrollView cast fails with
      // ClassCastException for any other root type.
      return new DialogAddBankAccountBinding((NestedScrollView) rootView, btnAddBankAcc,
          chkBoxTermsConditions, etBankAccountName, etBankAccountNumber, etBankName, etCountry,
          etIfscCode, ivClose, tlBankAccountName, tlBankAccountNumber, tlBankName, tlCountry,
          tlIfscCode, tvBankInfo, tvHeading, tvTermsAndConditionsAddMoney);
    }
    // id still holds the last value assigned before the break, which is the missing one;
    // getResourceName converts it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
