/*
 * Binds the custom_snack layout to typed fields: inflate builds the view tree and hands its root
 * to bind, which looks up the card and text views by id and throws if either is absent. Callers
 * read cvSnack and tvSnack directly, and getRoot returns the FrameLayout root for placing on
 * screen or in a parent.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class CustomSnackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvSnack;

  @NonNull
  public final MaterialTextView tvSnack;

  private CustomSnackBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cvSnack,
      @NonNull MaterialTextView tvSnack) {
    this.rootView = rootView;
    this.cvSnack = cvSnack;
    this.tvSnack = tvSnack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSnackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSnackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout parameters while
    // leaving attachment to the step below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.custom_snack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cv_snack;
      MaterialCardView cvSnack = ViewBindings.findChildViewById(rootView, id);
      if (cvSnack == null) {
        break missingId;
      }

      id = R.id.tv_snack;
      MaterialTextView tvSnack = ViewBindings.findChildViewById(rootView, id);
      if (tvSnack == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if rootView is
      // not a FrameLayout.
      return new CustomSnackBinding((FrameLayout) rootView, cvSnack, tvSnack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
