/*
 * Binds the dialog_thank_you layout, whose FrameLayout root holds a button, a background image, a
 * Lottie animation view and two text views. inflate builds the tree and bind fills the fields. The
 * root is exposed both through getRoot and as dgInternetConstraint. Construction fails with a
 * NullPointerException naming the first missing id.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogThankYouBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  /**
   * This is the same object as rootView, assigned by casting the root in bind.
   */
  @NonNull
  public final FrameLayout dgInternetConstraint;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LottieAnimationView ivInternetConnection;

  @NonNull
  public final MaterialTextView tvCongratulations;

  @NonNull
  public final MaterialTextView tvThankYou;

  private DialogThankYouBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnOk,
      @NonNull FrameLayout dgInternetConstraint, @NonNull ImageView ivBackground,
      @NonNull LottieAnimationView ivInternetConnection,
      @NonNull MaterialTextView tvCongratulations, @NonNull MaterialTextView tvThankYou) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.dgInternetConstraint = dgInternetConstraint;
    this.ivBackground = ivBackground;
    this.ivInternetConnection = ivInternetConnection;
    this.tvCongratulations = tvCongratulations;
    this.tvThankYou = tvThankYou;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added to parent only when attachToParent is true, which then
   * requires a non-null parent.
   */
  @NonNull
  public static DialogThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThankYouBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId:
    {
      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The cast happens after btn_ok is found and before iv_background is looked up. A root that
      // is not a FrameLayout therefore throws ClassCastException here, rather than a missing-id
      // error for the later views.
      FrameLayout dgInternetConstraint = (FrameLayout) rootView;

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_internet_connection;
      // The generic return is assigned to LottieAnimationView, so a view with this id but of
      // another type fails with ClassCastException instead of taking the null branch.
      LottieAnimationView ivInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (ivInternetConnection == null) {
        break missingId;
      }

      id = R.id.tv_congratulations;
      MaterialTextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulations == null) {
        break missingId;
      }

      id = R.id.tv_thank_you;
      MaterialTextView tvThankYou = ViewBindings.findChildViewById(rootView, id);
      if (tvThankYou == null) {
        break missingId;
      }

      return new DialogThankYouBinding((FrameLayout) rootView, btnOk, dgInternetConstraint,
          ivBackground, ivInternetConnection, tvCongratulations, tvThankYou);
    }
    // Reached only through a break; id names whichever of the five lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
