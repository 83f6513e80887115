/*
 * Wraps the item_spot_images layout, a card holding one image view; inflate creates the card, and
 * bind finds the image by id, returning the holder or throwing if the image is absent.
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

import com.google.android.material.card.MaterialCardView;

import gt.spotiz.com.R;

public final class ItemSpotImagesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivSpotImage;

  private ItemSpotImagesBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivSpotImage) {
    this.rootView = rootView;
    this.ivSpotImage = ivSpotImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpotImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spot_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required child, the labelled block has a single break, so every missing-view
   * failure reports iv_spot_image.
   */
  @NonNull
  public static ItemSpotImagesBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_spot_image;
      ImageView ivSpotImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSpotImage == null) {
        break missingId;
      }

      // The cast runs only after the image is found, so a root of the wrong type surfaces as a
      // ClassCastException, not as the missing-view message.
      return new ItemSpotImagesBinding((MaterialCardView) rootView, ivSpotImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
