/*
 * Binds the dialog_booking_extended layout to typed fields: a LinearLayout root with two buttons
 * and two text views. inflate builds the view tree and passes it to bind. bind checks each
 * required child in turn and either builds the holder or throws a NullPointerException naming the
 * first id not found.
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

public final class DialogBookingExtendedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGoBack;

  @NonNull
  public final MaterialButton btnUpdateTime;

  @NonNull
  public final MaterialTextView tvFgHeading;

  @NonNull
  public final MaterialTextView tvSuccessDesc;

  /**
   * Private; instances come only from bind, so every field here is non-null and fixed for the life
   * of the object.
   */
  private DialogBookingExtendedBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGoBack, @NonNull MaterialButton btnUpdateTime,
      @NonNull MaterialTextView tvFgHeading, @NonNull MaterialTextView tvSuccessDesc) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.btnUpdateTime = btnUpdateTime;
    this.tvFgHeading = tvFgHeading;
    this.tvSuccessDesc = tvSuccessDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookingExtendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters during inflation. It is attached
   * afterwards with addView only if attachToParent is true, which therefore needs a non-null
   * parent.
   */
  @NonNull
  public static DialogBookingExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_booking_extended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookingExtendedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is btn_go_back, btn_update_time, tv_fg_heading, tv_success_desc. id is set
    // before each lookup, so a break leaves it on the first missing view. For example, it is
    // tv_fg_heading when both buttons exist but that heading does not.
    missingId: {
      id = R.id.btn_go_back;
      MaterialButton btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btn_update_time;
      MaterialButton btnUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateTime == null) {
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

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new DialogBookingExtendedBinding((LinearLayout) rootView, btnGoBack, btnUpdateTime,
          tvFgHeading, tvSuccessDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
