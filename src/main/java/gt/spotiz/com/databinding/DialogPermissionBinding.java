/*
 * Wraps the dialog_permission layout in a holder with one final field per view: a LinearLayout
 * root, two buttons and a heading text view. inflate builds the view tree and passes its root to
 * bind. bind finds the three views and throws a NullPointerException naming the first one it
 * cannot find.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGrantManually;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final MaterialTextView tvHeading;

  private DialogPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGrantManually, @NonNull MaterialButton btnOk,
      @NonNull MaterialTextView tvHeading) {
    this.rootView = rootView;
    this.btnGrantManually = btnGrantManually;
    this.btnOk = btnOk;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller gets a detached root with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches; addView below does that, so bind always gets the layout
    // root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing btn_grant_manually, btn_ok or tv_heading breaks out with id still holding that
    // view's id, which the code after the block turns into the error message.
    missingId: {
      id = R.id.btn_grant_manually;
      MaterialButton btnGrantManually = ViewBindings.findChildViewById(rootView, id);
      if (btnGrantManually == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new DialogPermissionBinding((LinearLayout) rootView, btnGrantManually, btnOk,
          tvHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
