/*
 * Binds the required views of layout dialog_request_money, including the TextInputLayout
 * tl_amount, to final fields of an immutable holder. The inflate overloads create the tree and
 * delegate to bind, which can also wrap a tree inflated elsewhere. bind looks up seven children in
 * a fixed order, casts the root to LinearLayout and builds the instance through the private
 * constructor. If any lookup returns null it throws a NullPointerException with that view's
 * resource name instead, so every field of a returned binding is non-null.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogRequestMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextInputLayout tlAmount;

  @NonNull
  public final MaterialTextView tvAmountIcon;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final MaterialTextView tvTitle;

  private DialogRequestMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull TextInputEditText etAmount,
      @NonNull ImageView ivClose, @NonNull TextInputLayout tlAmount,
      @NonNull MaterialTextView tvAmountIcon, @NonNull MaterialTextView tvHeading,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etAmount = etAmount;
    this.ivClose = ivClose;
    this.tlAmount = tlAmount;
    this.tvAmountIcon = tvAmountIcon;
    this.tvHeading = tvHeading;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the root stays detached until
    // something adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater returns the new root instead of parent;
    // attaching happens by hand afterwards, and it needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_request_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestMoneyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // Breaking out of this labeled block skips every later lookup and jumps straight to the error
    // path, leaving id at the view that failed.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.et_amount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // tl_amount is checked after iv_close, so if both it and a later view such as tv_heading are
      // missing, the message names tl_amount.
      id = R.id.tl_amount;
      TextInputLayout tlAmount = ViewBindings.findChildViewById(rootView, id);
      if (tlAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_icon;
      MaterialTextView tvAmountIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountIcon == null) {
        break missingId;
      }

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

      return new DialogRequestMoneyBinding((LinearLayout) rootView, btnContinue, etAmount, ivClose,
          tlAmount, tvAmountIcon, tvHeading, tvTitle);
    }
    // getResourceName gives a name of the form package:id/entry, for example ending in id/tv_title
    // when only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
