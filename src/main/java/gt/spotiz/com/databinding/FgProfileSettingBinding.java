/*
 * Binds the fg_profile_setting layout to typed fields: a NestedScrollView holding six
 * MaterialButtons and two MaterialTextViews. Both inflate overloads build the tree and pass it to
 * bind, and bind can also wrap a tree inflated elsewhere. bind looks up all eight ids in a fixed
 * order and returns a binding only when each one is found. Otherwise it throws with the name of
 * the first id it could not find. There is no included layout, so every field is a direct view.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

/**
 * All fields are final and set once by the private constructor, which only bind calls, so a
 * binding cannot point at views from a different tree.
 */
public final class FgProfileSettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnChangePassword;

  @NonNull
  public final MaterialButton btnCurrencyLanguage;

  @NonNull
  public final MaterialButton btnDeleteAccount;

  @NonNull
  public final MaterialButton btnManageMySpots;

  @NonNull
  public final MaterialButton btnPrivacyPolicy;

  @NonNull
  public final MaterialButton btnTermsConditions;

  @NonNull
  public final MaterialTextView tvHeadingAccount;

  @NonNull
  public final MaterialTextView tvOtherHeading;

  /**
   * Assigns each argument without checking it; bind makes sure none is null before calling here.
   */
  private FgProfileSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnChangePassword, @NonNull MaterialButton btnCurrencyLanguage,
      @NonNull MaterialButton btnDeleteAccount, @NonNull MaterialButton btnManageMySpots,
      @NonNull MaterialButton btnPrivacyPolicy, @NonNull MaterialButton btnTermsConditions,
      @NonNull MaterialTextView tvHeadingAccount, @NonNull MaterialTextView tvOtherHeading) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.btnCurrencyLanguage = btnCurrencyLanguage;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnManageMySpots = btnManageMySpots;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnTermsConditions = btnTermsConditions;
    this.tvHeadingAccount = tvHeadingAccount;
    this.tvOtherHeading = tvOtherHeading;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FgProfileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to build layout params
    // from, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than the parent, which
    // lets bind receive the layout's own root.
    View root = inflater.inflate(R.layout.fg_profile_setting, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgProfileSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup stores its id before searching, so a break exits with id naming the first
    // absent view, in the order btn_change_password through tv_other_heading.
    missingId: {
      id = R.id.btn_change_password;
      // The result is typed by the assignment, so a view that has this id but is not a
      // MaterialButton throws ClassCastException here instead of being reported as missing.
      MaterialButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btn_currency_language;
      MaterialButton btnCurrencyLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrencyLanguage == null) {
        break missingId;
      }

      id = R.id.btn_delete_account;
      MaterialButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btn_manage_my_spots;
      MaterialButton btnManageMySpots = ViewBindings.findChildViewById(rootView, id);
      if (btnManageMySpots == null) {
        break missingId;
      }

      id = R.id.btn_privacy_policy;
      MaterialButton btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btn_terms_conditions;
      MaterialButton btnTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsConditions == null) {
        break missingId;
      }

      id = R.id.tv_heading_account;
      MaterialTextView tvHeadingAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingAccount == null) {
        break missingId;
      }

      id = R.id.tv_other_heading;
      MaterialTextView tvOtherHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherHeading == null) {
        break missingId;
      }

      // Reached only after all eight views are found; the cast of the root to NestedScrollView
      // happens here.
      return new FgProfileSettingBinding((NestedScrollView) rootView, btnChangePassword,
          btnCurrencyLanguage, btnDeleteAccount, btnManageMySpots, btnPrivacyPolicy,
          btnTermsConditions, tvHeadingAccount, tvOtherHeading);
    }
    // For example, if only tv_heading_account is absent, the first six lookups pass, id is
    // R.id.tv_heading_account, and the message ends with id/tv_heading_account.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
