/*
 * Inflates item_withdraw_money and holds typed references to its ConstraintLayout root, an image
 * and four text views. inflate passes the new tree to bind. bind finds each child by ID in order
 * and throws, naming the first absent ID, if any is missing. The root is exposed twice, through
 * getRoot and through itemWithdrawRootConstraint, and both refer to the same object.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ItemWithdrawMoneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, assigned in bind by a cast, not a child found by lookup.
   */
  @NonNull
  public final ConstraintLayout itemWithdrawRootConstraint;

  @NonNull
  public final ImageView ivDateTime;

  @NonNull
  public final MaterialTextView tvDateTime;

  @NonNull
  public final MaterialTextView tvDesc;

  @NonNull
  public final MaterialTextView tvLine;

  @NonNull
  public final MaterialTextView tvStatus;

  private ItemWithdrawMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemWithdrawRootConstraint, @NonNull ImageView ivDateTime,
      @NonNull MaterialTextView tvDateTime, @NonNull MaterialTextView tvDesc,
      @NonNull MaterialTextView tvLine, @NonNull MaterialTextView tvStatus) {
    this.rootView = rootView;
    this.itemWithdrawRootConstraint = itemWithdrawRootConstraint;
    this.ivDateTime = ivDateTime;
    this.tvDateTime = tvDateTime;
    this.tvDesc = tvDesc;
    this.tvLine = tvLine;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. Adding to it happens only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_withdraw_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawMoneyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root first means a root of another type fails with ClassCastException before
      // any child lookup runs.
      ConstraintLayout itemWithdrawRootConstraint = (ConstraintLayout) rootView;

      // Each following lookup breaks out on null, so the first missing ID in this order is the one
      // reported.
      id = R.id.iv_date_time;
      ImageView ivDateTime = ViewBindings.findChildViewById(rootView, id);
      if (ivDateTime == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      MaterialTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      MaterialTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_line;
      MaterialTextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_status;
      MaterialTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemWithdrawMoneyBinding((ConstraintLayout) rootView, itemWithdrawRootConstraint,
          ivDateTime, tvDateTime, tvDesc, tvLine, tvStatus);
    }
    // id still holds the failed lookup's value here. It is turned into a resource name and thrown
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
