/*
 * Gives typed, non-null access to the views of the internet-connection dialog layout. Either
 * inflate overload builds the view tree from R.layout.dialog_internet_connection and passes its
 * root to bind. bind looks up each required child by id and hands them all to the private
 * constructor, so every instance holds a complete set of views. A missing child stops bind with a
 * NullPointerException naming the resource id. The root card is exposed twice, through getRoot and
 * as dgInternetRootCv, which are the same object.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogInternetConnectionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnTryAgain;

  @NonNull
  public final LinearLayout dgInternetConstraint;

  @NonNull
  public final MaterialCardView dgInternetRootCv;

  @NonNull
  public final LottieAnimationView ivInternetConnection;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvOops;

  private DialogInternetConnectionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnTryAgain, @NonNull LinearLayout dgInternetConstraint,
      @NonNull MaterialCardView dgInternetRootCv,
      @NonNull LottieAnimationView ivInternetConnection, @NonNull MaterialTextView tvDescription,
      @NonNull MaterialTextView tvOops) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.dgInternetConstraint = dgInternetConstraint;
    this.dgInternetRootCv = dgInternetRootCv;
    this.ivInternetConnection = ivInternetConnection;
    this.tvDescription = tvDescription;
    this.tvOops = tvOops;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInternetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, any layout params declared on the root in XML are not applied, and the root
    // stays detached; the caller places getRoot in a dialog or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params for the
    // root from it. Attaching is done separately below, so when attachToParent is true the parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_internet_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInternetConnectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_try_again;
      MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.dg_internet_constraint;
      LinearLayout dgInternetConstraint = ViewBindings.findChildViewById(rootView, id);
      if (dgInternetConstraint == null) {
        break missingId;
      }

      // The root itself carries this id, so it is cast rather than looked up; a root that is not a
      // MaterialCardView makes the cast throw ClassCastException.
      MaterialCardView dgInternetRootCv = (MaterialCardView) rootView;

      id = R.id.iv_internet_connection;
      LottieAnimationView ivInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (ivInternetConnection == null) {
        break missingId;
      }

      id = R.id.tv_description;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_oops;
      MaterialTextView tvOops = ViewBindings.findChildViewById(rootView, id);
      if (tvOops == null) {
        break missingId;
      }

      return new DialogInternetConnectionBinding((MaterialCardView) rootView, btnTryAgain,
          dgInternetConstraint, dgInternetRootCv, ivInternetConnection, tvDescription, tvOops);
    }
    // Reached only through a break, with id holding the first lookup that failed in the order
    // above. For example, if both tv_description and tv_oops are missing, only tv_description is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
