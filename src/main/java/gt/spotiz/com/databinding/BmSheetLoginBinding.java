/*
 * Holds typed references to the views of the bm_sheet_login layout, so callers reach its button,
 * checkbox, input fields and texts without repeated lookups. Both inflate overloads build the view
 * tree and hand it to bind. bind finds each required child by id, stops at the first missing one,
 * and otherwise passes them all to the private constructor. A binding therefore exists only when
 * every view was found, and its root is a CoordinatorLayout.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public final class BmSheetLoginBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; rootCoordinator below points to this same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialCheckBox chkBoxRememberMe;

  @NonNull
  public final TextInputEditText etEmailPhone;

  @NonNull
  public final TextInputEditText etLoginPassword;

  @NonNull
  public final ImageView ivClose;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is the same view
   * getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextInputLayout tlLoginEmailPhone;

  @NonNull
  public final TextInputLayout tlLoginPassword;

  @NonNull
  public final MaterialTextView tvForgotPassword;

  @NonNull
  public final MaterialTextView tvLoginDesc;

  @NonNull
  public final MaterialTextView tvLoginHeading;

  /**
   * Private, so instances come only from bind, after all eleven child lookups have succeeded.
   */
  private BmSheetLoginBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton btnLogin,
      @NonNull MaterialCheckBox chkBoxRememberMe, @NonNull TextInputEditText etEmailPhone,
      @NonNull TextInputEditText etLoginPassword, @NonNull ImageView ivClose,
      @NonNull CoordinatorLayout rootCoordinator, @NonNull View shadow,
      @NonNull TextInputLayout tlLoginEmailPhone, @NonNull TextInputLayout tlLoginPassword,
      @NonNull MaterialTextView tvForgotPassword, @NonNull MaterialTextView tvLoginDesc,
      @NonNull MaterialTextView tvLoginHeading) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.chkBoxRememberMe = chkBoxRememberMe;
    this.etEmailPhone = etEmailPhone;
    this.etLoginPassword = etLoginPassword;
    this.ivClose = ivClose;
    this.rootCoordinator = rootCoordinator;
    this.shadow = shadow;
    this.tlLoginEmailPhone = tlLoginEmailPhone;
    this.tlLoginPassword = tlLoginPassword;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLoginDesc = tvLoginDesc;
    this.tvLoginHeading = tvLoginHeading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmSheetLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and there is no container to derive layout params
    // from, so the caller must place getRoot() in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmSheetLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, so inflate returns the
    // layout's own root, which bind needs, rather than parent; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.bm_sheet_login, parent, false);
    // Attaching is done by hand, and it requires a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout lacking any required id fails at creation time.
    return bind(root);
  }

  @NonNull
  public static BmSheetLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result jumps past the return to the throw after this block, with id still holding the
    // id that failed; if tv_forgot_password is absent, the message names it and the two lookups
    // after it never run.
    missingId: {
      id = R.id.btn_login;
      // The result is cast to the declared type, so a view with this id but another class throws
      // ClassCastException instead of the missing-view error.
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.chkBox_remember_me;
      MaterialCheckBox chkBoxRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxRememberMe == null) {
        break missingId;
      }

      id = R.id.et_email_phone;
      TextInputEditText etEmailPhone = ViewBindings.findChildViewById(rootView, id);
      if (etEmailPhone == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      TextInputEditText etLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root needs no lookup and no id is recorded; a root of another class fails this cast
      // with ClassCastException.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tl_login_email_phone;
      TextInputLayout tlLoginEmailPhone = ViewBindings.findChildViewById(rootView, id);
      if (tlLoginEmailPhone == null) {
        break missingId;
      }

      id = R.id.tl_login_password;
      TextInputLayout tlLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (tlLoginPassword == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      MaterialTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_desc;
      MaterialTextView tvLoginDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDesc == null) {
        break missingId;
      }

      id = R.id.tv_login_heading;
      MaterialTextView tvLoginHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginHeading == null) {
        break missingId;
      }

      return new BmSheetLoginBinding((CoordinatorLayout) rootView, btnLogin, chkBoxRememberMe,
          etEmailPhone, etLoginPassword, ivClose, rootCoordinator, shadow, tlLoginEmailPhone,
          tlLoginPassword, tvForgotPassword, tvLoginDesc, tvLoginHeading);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
