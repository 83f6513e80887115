/*
 * Binds the withdraw-money screen layout to typed view references under a CoordinatorLayout root.
 * inflate builds the view tree and hands it to bind, which looks up fifteen required children by
 * id and passes them to the private constructor, which stores them in public final fields. The
 * progress-bar child is kept as a nested ProgressBarBinding rather than a raw view, so callers
 * reach its inner views through that object. bind either returns a fully populated instance or
 * throws, so an instance with a missing view never exists.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class FgWithdrawMoneyBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot(), which returns it typed as
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final MaterialButton btnReqWithdraw;

  /**
   * Holds the nested binding built from the custom_progress_bar child, not the child view itself.
   */
  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final MaterialTextView tvHint;

  @NonNull
  public final MaterialTextView tvWalletAmount;

  @NonNull
  public final MaterialTextView tvWalletAmountAvailable;

  @NonNull
  public final MaterialTextView tvWalletAmountAvailableSoon;

  @NonNull
  public final MaterialTextView tvWalletAmountHint;

  @NonNull
  public final MaterialTextView tvWalletAmountSuggestion;

  @NonNull
  public final ConstraintLayout walletConstraint;

  @NonNull
  public final RecyclerView withdrawMoneyRecycler;

  /**
   * Within this class only bind calls this constructor, and only after every lookup has succeeded,
   * so each field is assigned once with a found view.
   */
  private FgWithdrawMoneyBinding(@NonNull CoordinatorLayout rootView, @NonNull View backgroundView,
      @NonNull MaterialButton btnReqWithdraw, @NonNull ProgressBarBinding customProgressBar,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivWallet, @NonNull MaterialTextView tvEmpty,
      @NonNull MaterialTextView tvHeading, @NonNull MaterialTextView tvHint,
      @NonNull MaterialTextView tvWalletAmount, @NonNull MaterialTextView tvWalletAmountAvailable,
      @NonNull MaterialTextView tvWalletAmountAvailableSoon,
      @NonNull MaterialTextView tvWalletAmountHint,
      @NonNull MaterialTextView tvWalletAmountSuggestion,
      @NonNull ConstraintLayout walletConstraint,
      @NonNull RecyclerView withdrawMoneyRecycler) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.btnReqWithdraw = btnReqWithdraw;
    this.customProgressBar = customProgressBar;
    this.ivEmpty = ivEmpty;
    this.ivWallet = ivWallet;
    this.tvEmpty = tvEmpty;
    this.tvHeading = tvHeading;
    this.tvHint = tvHint;
    this.tvWalletAmount = tvWalletAmount;
    this.tvWalletAmountAvailable = tvWalletAmountAvailable;
    this.tvWalletAmountAvailableSoon = tvWalletAmountAvailableSoon;
    this.tvWalletAmountHint = tvWalletAmountHint;
    this.tvWalletAmountSuggestion = tvWalletAmountSuggestion;
    this.walletConstraint = walletConstraint;
    this.withdrawMoneyRecycler = withdrawMoneyRecycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not applied against any container, which
   * suits a caller that adds the view somewhere itself.
   */
  @NonNull
  public static FgWithdrawMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgWithdrawMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout params for that container type, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.fg_withdraw_money, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and either builds the binding or throws. The
   * order decides which id is reported when several views are absent.
   */
  @NonNull
  public static FgWithdrawMoneyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.btn_req_withdraw;
      MaterialButton btnReqWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnReqWithdraw == null) {
        break missingId;
      }

      id = R.id.custom_progress_bar;
      View customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }
      // ProgressBarBinding.bind runs before the remaining lookups, so anything it throws surfaces
      // before iv_empty and later ids are checked.
      ProgressBarBinding binding_customProgressBar = ProgressBarBinding.bind(customProgressBar);

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      MaterialTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      MaterialTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_wallet_amount;
      MaterialTextView tvWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAmount == null) {
        break missingId;
      }

      id = R.id.tv_wallet_amount_available;
      MaterialTextView tvWalletAmountAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAmountAvailable == null) {
        break missingId;
      }

      id = R.id.tv_wallet_amount_available_soon;
      MaterialTextView tvWalletAmountAvailableSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAmountAvailableSoon == null) {
        break missingId;
      }

      id = R.id.tv_wallet_amount_hint;
      MaterialTextView tvWalletAmountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAmountHint == null) {
        break missingId;
      }

      id = R.id.tv_wallet_amount_suggestion;
      MaterialTextView tvWalletAmountSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAmountSuggestion == null) {
        break missingId;
      }

      id = R.id.wallet_constraint;
      ConstraintLayout walletConstraint = ViewBindings.findChildViewById(rootView, id);
      if (walletConstraint == null) {
        break missingId;
      }

      id = R.id.withdraw_money_recycler;
      RecyclerView withdrawMoneyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMoneyRecycler == null) {
        break missingId;
      }

      // This cast is the only check on the root's type, and it runs after every child was found,
      // so a non-CoordinatorLayout root fails with ClassCastException rather than the missing-view
      // error.
      return new FgWithdrawMoneyBinding((CoordinatorLayout) rootView, backgroundView,
          btnReqWithdraw, binding_customProgressBar, ivEmpty, ivWallet, tvEmpty, tvHeading, tvHint,
          tvWalletAmount, tvWalletAmountAvailable, tvWalletAmountAvailableSoon,
          tvWalletAmountHint, tvWalletAmountSuggestion, walletConstraint, withdrawMoneyRecycler);
    }
    // For example, if tv_hint is absent, every earlier check passes and id still holds
    // R.id.tv_hint when its check breaks out. getResourceName then turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a view fails here at bind time with the resource name, instead of
    // leaving a null field to fail at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
