/*
 * Binds a small card layout whose root is a MaterialCardView holding a bank icon, a constraint
 * container and a bank name text. inflate creates the tree and calls bind, which resolves three
 * child ids in order and builds the instance only if all three are present.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class BlankBankAccountBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView: bind assigns the root itself here, so this field and getRoot
   * always refer to one card.
   */
  @NonNull
  public final MaterialCardView cvAddAccount;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final MaterialTextView tvBankName;

  private BlankBankAccountBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvAddAccount, @NonNull ImageView ivBank,
      @NonNull ConstraintLayout rootConstraint, @NonNull MaterialTextView tvBankName) {
    this.rootView = rootView;
    this.cvAddAccount = cvAddAccount;
    this.ivBank = ivBank;
    this.rootConstraint = rootConstraint;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlankBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlankBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.blank_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlankBankAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root rather than looked up, so this view can never be the missing one; the
      // cast throws ClassCastException before any lookup if the root is not a MaterialCardView.
      MaterialCardView cvAddAccount = (MaterialCardView) rootView;

      id = R.id.iv_bank;
      ImageView ivBank = ViewBindings.findChildViewById(rootView, id);
      if (ivBank == null) {
        break missingId;
      }

      id = R.id.root_constraint;
      ConstraintLayout rootConstraint = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraint == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      MaterialTextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      return new BlankBankAccountBinding((MaterialCardView) rootView, cvAddAccount, ivBank,
          rootConstraint, tvBankName);
    }
    // With ivBank present and root_constraint absent, id is R.id.root_constraint here, so the
    // message names that id and not tv_bank_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
