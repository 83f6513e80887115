/*
 * Binds the dialog_delete_account layout, rooted in a CoordinatorLayout, to typed fields for
 * cancel and delete buttons, a password field with a TextInputLayout, a RecyclerView and four text
 * views. Inflation feeds the root into bind, which finds each child by ID, jumps out of the
 * labelled block on the first null and throws with that ID's name. The root is reachable both
 * through getRoot and through rootCoordinator, which bind produces by cast, not lookup.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDelete;

  /**
   * Looked up independently of tlPassword. bind checks et_password before tl_password, so if both
   * are missing the message names et_password.
   */
  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final RecyclerView rcvDeleteAccount;

  /**
   * The same object as rootView, not a child view: two names for the outermost CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final TextInputLayout tlPassword;

  @NonNull
  public final MaterialTextView tvDesc;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final MaterialTextView tvWalletWarning;

  @NonNull
  public final MaterialTextView tvWarning;

  private DialogDeleteAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnDelete,
      @NonNull TextInputEditText etPassword, @NonNull RecyclerView rcvDeleteAccount,
      @NonNull CoordinatorLayout rootCoordinator, @NonNull TextInputLayout tlPassword,
      @NonNull MaterialTextView tvDesc, @NonNull MaterialTextView tvHeading,
      @NonNull MaterialTextView tvWalletWarning, @NonNull MaterialTextView tvWarning) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.etPassword = etPassword;
    this.rcvDeleteAccount = rcvDeleteAccount;
    this.rootCoordinator = rootCoordinator;
    this.tlPassword = tlPassword;
    this.tvDesc = tvDesc;
    this.tvHeading = tvHeading;
    this.tvWalletWarning = tvWalletWarning;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to generate layout parameters from, so the
    // root's layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly. Inflation
    // itself never attaches, so root stays the CoordinatorLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.rcv_delete_account;
      RecyclerView rcvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (rcvDeleteAccount == null) {
        break missingId;
      }

      // This cast runs before tl_password and the text views are checked. A root that is not a
      // CoordinatorLayout throws ClassCastException here even if one of those later children is
      // also absent.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.tl_password;
      TextInputLayout tlPassword = ViewBindings.findChildViewById(rootView, id);
      if (tlPassword == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      MaterialTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_wallet_warning;
      MaterialTextView tvWalletWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletWarning == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      MaterialTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // Only reached once all nine lookups found a view. The constructor receives rootView twice,
      // once as the root and once as rootCoordinator.
      return new DialogDeleteAccountBinding((CoordinatorLayout) rootView, btnCancel, btnDelete,
          etPassword, rcvDeleteAccount, rootCoordinator, tlPassword, tvDesc, tvHeading,
          tvWalletWarning, tvWarning);
    }
    // Example: if everything through tv_heading is found but tv_wallet_warning is not, id is
    // R.id.tv_wallet_warning and the NullPointerException message ends with
    // package:id/tv_wallet_warning; tv_warning is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
