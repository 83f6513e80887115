/*
 * Binds the dialog_bank_account layout, whose root is a CoordinatorLayout, to typed fields.
 * inflate builds the view tree and hands it to bind. bind finds each required child by id and
 * wraps one included child in its own BlankBankAccountBinding. It then builds the holder, or
 * throws naming the first id not found. The root is exposed twice: as the private rootView
 * returned by getRoot, and as the public rootCoordinator.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogBankAccountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Wraps an included child layout rather than a single view, so its inner views are reached
   * through this nested binding.
   */
  @NonNull
  public final BlankBankAccountBinding btnAddAccount;

  @NonNull
  public final MaterialButton btnReqWithdraw;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcvBankAccount;

  /**
   * The same object as rootView, because bind assigns the cast root to both; there is no separate
   * lookup for it.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final MaterialTextView tvTitle;

  private DialogBankAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BlankBankAccountBinding btnAddAccount, @NonNull MaterialButton btnReqWithdraw,
      @NonNull ImageView ivClose, @NonNull RecyclerView rcvBankAccount,
      @NonNull CoordinatorLayout rootCoordinator, @NonNull MaterialTextView tvHeading,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnAddAccount = btnAddAccount;
    this.btnReqWithdraw = btnReqWithdraw;
    this.ivClose = ivClose;
    this.rcvBankAccount = rcvBankAccount;
    this.rootCoordinator = rootCoordinator;
    this.tvHeading = tvHeading;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only contributes layout parameters, then attaches
   * with addView when asked. A true attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static DialogBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_add_account;
      View btnAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAccount == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and throws its own error for a
      // missing one. This happens before any of the remaining ids here are looked up.
      BlankBankAccountBinding binding_btnAddAccount = BlankBankAccountBinding.bind(btnAddAccount);

      id = R.id.btn_req_withdraw;
      MaterialButton btnReqWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnReqWithdraw == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcv_bank_account;
      RecyclerView rcvBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (rcvBankAccount == null) {
        break missingId;
      }

      // Taken from the root itself rather than found by id, so id is not updated here and the
      // missing-view message can never name it. A root that is not a CoordinatorLayout fails on
      // this cast.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBankAccountBinding((CoordinatorLayout) rootView, binding_btnAddAccount,
          btnReqWithdraw, ivClose, rcvBankAccount, rootCoordinator, tvHeading, tvTitle);
    }
    // id holds the last id assigned before the break. For example, it is R.id.iv_close if
    // btn_add_account and btn_req_withdraw were found but iv_close was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
