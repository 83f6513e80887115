/*
 * Wraps the dialog_image layout, a FrameLayout root holding one ImageView with id spotImage.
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

import gt.spotiz.com.R;

public final class DialogImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView spotImage;

  /**
   * Private; only bind calls it, after spotImage was found.
   */
  private DialogImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView spotImage) {
    this.rootView = rootView;
    this.spotImage = spotImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind gets the FrameLayout root; attaching happens below
    // only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageBinding bind(@NonNull View rootView) {
    // With only one view to find, no labeled block is needed: a miss throws at once, naming the id
    // through getResourceName.
    int id = R.id.spotImage;
    ImageView spotImage = ViewBindings.findChildViewById(rootView, id);
    if (spotImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new DialogImageBinding((FrameLayout) rootView, spotImage);
  }
}
