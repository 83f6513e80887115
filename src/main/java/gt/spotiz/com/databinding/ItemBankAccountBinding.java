/*
 * Binds the bank-account item layout to typed views: a selection image, a bank image, the
 * account-number and bank-name texts, and the card root itself. inflate builds the tree and passes
 * it to bind, which looks up the four children by id. bind then returns a complete binding, or
 * throws naming the first missing id.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ItemBankAccountBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView chkSelected;

  /**
   * Refers to the same object as rootView, so cvRoot and getRoot() can be used interchangeably.
   */
  @NonNull
  public final MaterialCardView cvRoot;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final MaterialTextView tvBankAccountNo;

  @NonNull
  public final MaterialTextView tvBankName;

  private ItemBankAccountBinding(@NonNull MaterialCardView rootView, @NonNull ImageView chkSelected,
      @NonNull MaterialCardView cvRoot, @NonNull ImageView ivBank,
      @NonNull MaterialTextView tvBankAccountNo, @NonNull MaterialTextView tvBankName) {
    this.rootView = rootView;
    this.chkSelected = chkSelected;
    this.cvRoot = cvRoot;
    this.ivBank = ivBank;
    this.tvBankAccountNo = tvBankAccountNo;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. parent only informs the layout params, and the addView below
    // does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chk_selected;
      ImageView chkSelected = ViewBindings.findChildViewById(rootView, id);
      if (chkSelected == null) {
        break missingId;
      }

      // The card is the root itself, so it is taken by casting rootView rather than by a child-id
      // lookup, and it can never be reported missing. A root of another type throws
      // ClassCastException here, after chk_selected was found but before iv_bank is checked.
      MaterialCardView cvRoot = (MaterialCardView) rootView;

      id = R.id.iv_bank;
      ImageView ivBank = ViewBindings.findChildViewById(rootView, id);
      if (ivBank == null) {
        break missingId;
      }

      id = R.id.tv_bank_account_no;
      MaterialTextView tvBankAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccountNo == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      MaterialTextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      return new ItemBankAccountBinding((MaterialCardView) rootView, chkSelected, cvRoot, ivBank,
          tvBankAccountNo, tvBankName);
    }
    // For example, if tv_bank_name is absent, the three earlier checks pass and id still holds
    // R.id.tv_bank_name, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
