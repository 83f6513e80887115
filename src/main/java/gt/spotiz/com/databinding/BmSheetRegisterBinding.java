/*
 * Binds the bm_sheet_register layout to typed references for its name, email, phone, password and
 * code inputs, its terms checkbox and links, and its register button. Both inflate overloads build
 * the view tree and pass the root to bind. bind resolves seventeen children by id in a fixed
 * order, takes the root itself as the coordinator, and only then builds the binding through the
 * private constructor. If any child is absent, bind stops at the first one and throws a
 * NullPointerException naming it, so no half-filled binding is ever returned.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class BmSheetRegisterBinding implements ViewBinding {
  /**
   * Set from the same view as rootCoordinator, so getRoot and that field refer to one object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final MaterialCheckBox chkBoxAgreeTerms;

  @NonNull
  public final TextInputEditText etCrnCode;

  @NonNull
  public final TextInputEditText etRegEmail;

  @NonNull
  public final TextInputEditText etRegFirstName;

  @NonNull
  public final TextInputEditText etRegLastName;

  @NonNull
  public final TextInputEditText etRegPassword;

  @NonNull
  public final TextInputEditText etRegPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearTermsConditions;

  @NonNull
  public final LinearLayout phoneLinear;

  /**
   * Unlike the other fields, this is not found by id; it is the root view cast in bind.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextInputLayout tlRegPassword;

  @NonNull
  public final MaterialTextView tvPasswordHint;

  @NonNull
  public final MaterialTextView tvPrivacyPolicy;

  @NonNull
  public final MaterialTextView tvRegisterDesc;

  @NonNull
  public final MaterialTextView tvRegisterHeading;

  private BmSheetRegisterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnRegister, @NonNull MaterialCheckBox chkBoxAgreeTerms,
      @NonNull TextInputEditText etCrnCode, @NonNull TextInputEditText etRegEmail,
      @NonNull TextInputEditText etRegFirstName, @NonNull TextInputEditText etRegLastName,
      @NonNull TextInputEditText etRegPassword, @NonNull TextInputEditText etRegPhone,
      @NonNull ImageView ivClose, @NonNull LinearLayout linearTermsConditions,
      @NonNull LinearLayout phoneLinear, @NonNull CoordinatorLayout rootCoordinator,
      @NonNull View shadow, @NonNull TextInputLayout tlRegPassword,
      @NonNull MaterialTextView tvPasswordHint, @NonNull MaterialTextView tvPrivacyPolicy,
      @NonNull MaterialTextView tvRegisterDesc, @NonNull MaterialTextView tvRegisterHeading) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.chkBoxAgreeTerms = chkBoxAgreeTerms;
    this.etCrnCode = etCrnCode;
    this.etRegEmail = etRegEmail;
    this.etRegFirstName = etRegFirstName;
    this.etRegLastName = etRegLastName;
    this.etRegPassword = etRegPassword;
    this.etRegPhone = etRegPhone;
    this.ivClose = ivClose;
    this.linearTermsConditions = linearTermsConditions;
    this.phoneLinear = phoneLinear;
    this.rootCoordinator = rootCoordinator;
    this.shadow = shadow;
    this.tlRegPassword = tlRegPassword;
    this.tvPasswordHint = tvPasswordHint;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRegisterDesc = tvRegisterDesc;
    this.tvRegisterHeading = tvRegisterHeading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmSheetRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmSheetRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params; the actual attach happens in the next
    // step, so the value passed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.bm_sheet_register, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmSheetRegisterBinding bind(@NonNull View rootView) {
    // Holds the id being searched for; because it is assigned before each search, after a break it
    // names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_register;
      // findChildViewById looks through the root's descendants rather than the whole window, so
      // ids such as shadow, which the other sheet bindings also look up, resolve within this
      // layout only.
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.chkBox_agree_terms;
      MaterialCheckBox chkBoxAgreeTerms = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxAgreeTerms == null) {
        break missingId;
      }

      id = R.id.et_crn_code;
      TextInputEditText etCrnCode = ViewBindings.findChildViewById(rootView, id);
      if (etCrnCode == null) {
        break missingId;
      }

      id = R.id.et_reg_email;
      TextInputEditText etRegEmail = ViewBindings.findChildViewById(rootView, id);
      if (etRegEmail == null) {
        break missingId;
      }

      id = R.id.et_reg_first_name;
      TextInputEditText etRegFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etRegFirstName == null) {
        break missingId;
      }

      id = R.id.et_reg_last_name;
      TextInputEditText etRegLastName = ViewBindings.findChildViewById(rootView, id);
      if (etRegLastName == null) {
        break missingId;
      }

      // The id is spelled with a capital P, and resource ids are case-sensitive, so the layout
      // must declare et_reg_Password exactly.
      id = R.id.et_reg_Password;
      TextInputEditText etRegPassword = ViewBindings.findChildViewById(rootView, id);
      if (etRegPassword == null) {
        break missingId;
      }

      id = R.id.et_reg_phone;
      TextInputEditText etRegPhone = ViewBindings.findChildViewById(rootView, id);
      if (etRegPhone == null) {
        break missingId;
      }

      // This layout's close icon uses iv_close, while the no-spot sheet looks up ivClose; changing
      // either layout's id means changing the matching lookup.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linear_terms_conditions;
      LinearLayout linearTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (linearTermsConditions == null) {
        break missingId;
      }

      id = R.id.phone_linear;
      LinearLayout phoneLinear = ViewBindings.findChildViewById(rootView, id);
      if (phoneLinear == null) {
        break missingId;
      }

      // Runs after the first eleven lookups, so a missing view among them is reported before a
      // wrong root type would raise ClassCastException here.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tl_reg_password;
      TextInputLayout tlRegPassword = ViewBindings.findChildViewById(rootView, id);
      if (tlRegPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_hint;
      MaterialTextView tvPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordHint == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      MaterialTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_register_desc;
      MaterialTextView tvRegisterDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterDesc == null) {
        break missingId;
      }

      id = R.id.tv_register_heading;
      MaterialTextView tvRegisterHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterHeading == null) {
        break missingId;
      }

      // The root is cast once more for the constructor, so rootView and rootCoordinator receive
      // the same reference.
      return new BmSheetRegisterBinding((CoordinatorLayout) rootView, btnRegister, chkBoxAgreeTerms,
          etCrnCode, etRegEmail, etRegFirstName, etRegLastName, etRegPassword, etRegPhone, ivClose,
          linearTermsConditions, phoneLinear, rootCoordinator, shadow, tlRegPassword, tvPasswordHint,
          tvPrivacyPolicy, tvRegisterDesc, tvRegisterHeading);
    }
    // getResourceName turns the stored id into its full package:id/entry name, so the message
    // shows, for example, the tv_privacy_policy entry rather than a bare integer when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
