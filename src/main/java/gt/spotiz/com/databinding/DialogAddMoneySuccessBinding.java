/*
 * Binds the dialog_add_money_success layout to typed fields. inflate builds the view tree and
 * hands it to bind. bind finds each required child by id and either builds the holder or throws.
 * The holder keeps a LinearLayout root, one button and two text views, all final and set once.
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

public final class DialogAddMoneySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final MaterialTextView tvFgHeading;

  @NonNull
  public final MaterialTextView tvSuccessDesc;

  /**
   * Private, so bind is the only way to get an instance, and every view it receives has already
   * passed a null check there.
   */
  private DialogAddMoneySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnOk, @NonNull MaterialTextView tvFgHeading,
      @NonNull MaterialTextView tvSuccessDesc) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvFgHeading = tvFgHeading;
    this.tvSuccessDesc = tvSuccessDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddMoneySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the parent only supplies layout
   * parameters. Attaching happens separately through addView, so a true attachToParent needs a
   * non-null parent.
   */
  @NonNull
  public static DialogAddMoneySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_money_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddMoneySuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves id on the first view not found. For
    // example, if btn_ok exists but tv_fg_heading does not, the message carries tv_fg_heading's
    // full resource name. Breaking out of the labeled block skips the return and falls through to
    // the throw.
    missingId: {
      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_fg_heading;
      MaterialTextView tvFgHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvFgHeading == null) {
        break missingId;
      }

      id = R.id.tv_success_desc;
      MaterialTextView tvSuccessDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessDesc == null) {
        break missingId;
      }

      return new DialogAddMoneySuccessBinding((LinearLayout) rootView, btnOk, tvFgHeading,
          tvSuccessDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
