/*
 * Gives typed access to a small dialog layout with a welcome message text and an OK text view.
 * inflate builds the tree from R.layout.dialog_welcome_new_user, and bind resolves both views by
 * ID. bind returns a binding with both fields set or throws, naming the missing ID.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogWelcomeNewUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvOk;

  @NonNull
  public final MaterialTextView tvWelcomeMsg;

  /**
   * Private; instances come only from bind.
   */
  private DialogWelcomeNewUserBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView tvOk,
      @NonNull MaterialTextView tvWelcomeMsg) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.tvWelcomeMsg = tvWelcomeMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelcomeNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelcomeNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so bind receives the layout root. When attachToParent is true
    // the root is added below, and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_welcome_new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelcomeNewUserBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // tv_ok is checked first, so if both views are missing the error names tv_ok.
      id = R.id.tv_ok;
      MaterialTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_welcome_msg;
      MaterialTextView tvWelcomeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeMsg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogWelcomeNewUserBinding((LinearLayout) rootView, tvOk, tvWelcomeMsg);
    }
    // getResourceName gives the failed ID as package:type/entry, for example
    // gt.spotiz.com:id/tv_welcome_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
