/*
 * Holds direct, typed references to the views of the login layout, so callers read fields instead
 * of looking views up by id. Callers get an instance in one of two ways: inflate builds the view
 * tree and passes it to bind, or they call bind on a tree they already have. bind resolves each
 * child id in a fixed order and calls the private constructor only after every lookup has
 * succeeded, so every public field is non-null in any instance that exists. The first absent id
 * aborts the whole bind with a NullPointerException naming that id.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Top of the inflated tree; kept private and exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnEmail;

  @NonNull
  public final MaterialButton btnFacebook;

  @NonNull
  public final MaterialButton btnGoogle;

  @NonNull
  public final FloatingActionButton btnLanguage;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final MaterialTextView tvDesc;

  @NonNull
  public final MaterialTextView tvHaveAnAccount;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final MaterialTextView tvOr;

  @NonNull
  public final MaterialTextView tvPrivacyPolicy;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton btnEmail,
      @NonNull MaterialButton btnFacebook, @NonNull MaterialButton btnGoogle,
      @NonNull FloatingActionButton btnLanguage, @NonNull LinearLayout linearLayout4,
      @NonNull MaterialTextView tvDesc, @NonNull MaterialTextView tvHaveAnAccount,
      @NonNull MaterialTextView tvHeading, @NonNull MaterialTextView tvOr,
      @NonNull MaterialTextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.btnEmail = btnEmail;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnLanguage = btnLanguage;
    this.linearLayout4 = linearLayout4;
    this.tvDesc = tvDesc;
    this.tvHaveAnAccount = tvHaveAnAccount;
    this.tvHeading = tvHeading;
    this.tvOr = tvOr;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that attachment is done separately below; a given
    // parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException, so the
      // two arguments must agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in this order, so when several views are absent the error names the
      // earliest, for instance btn_email before tv_heading.
      id = R.id.btn_email;
      MaterialButton btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_facebook;
      MaterialButton btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_google;
      MaterialButton btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btn_language;
      FloatingActionButton btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      MaterialTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_have_an_account;
      MaterialTextView tvHaveAnAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveAnAccount == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_or;
      MaterialTextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      MaterialTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; the cast throws ClassCastException
      // if the root of the given tree is not a CoordinatorLayout.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, btnEmail, btnFacebook,
          btnGoogle, btnLanguage, linearLayout4, tvDesc, tvHaveAnAccount, tvHeading, tvOr,
          tvPrivacyPolicy);
    }
    // id still holds the value assigned just before the failed check, and getResourceName turns it
    // into a readable name; for example, a missing btn_google gives a message ending in a name of
    // the form package:id/btn_google.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
