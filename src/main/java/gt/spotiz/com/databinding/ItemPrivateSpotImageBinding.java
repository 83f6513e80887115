/*
 * Binds the item_private_spot_image layout, a MaterialCardView root holding a remove button and an
 * image. inflate creates the tree and calls bind. bind requires both children by ID and throws a
 * NullPointerException naming the first one it cannot find.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import gt.spotiz.com.R;

public final class ItemPrivateSpotImageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnRemoveImage;

  @NonNull
  public final ImageView ivSpotImage;

  private ItemPrivateSpotImageBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnRemoveImage, @NonNull ImageView ivSpotImage) {
    this.rootView = rootView;
    this.btnRemoveImage = btnRemoveImage;
    this.ivSpotImage = ivSpotImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateSpotImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateSpotImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params during inflation. The root is attached with addView below
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_private_spot_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateSpotImageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // btn_remove_image is checked first, so when both children are missing the error names that
    // ID, not iv_spot_image.
    missingId: {
      id = R.id.btn_remove_image;
      MaterialButton btnRemoveImage = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveImage == null) {
        break missingId;
      }

      id = R.id.iv_spot_image;
      ImageView ivSpotImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSpotImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a MaterialCardView.
      return new ItemPrivateSpotImageBinding((MaterialCardView) rootView, btnRemoveImage,
          ivSpotImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
