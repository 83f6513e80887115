/*
 * Binds the item_electric_spot_image layout, a card holding a spot image and a remove-image
 * button, to typed final fields. inflate builds the view tree without attaching it, adds it to
 * parent only on request, then hands it to bind. bind finds both children by id before it
 * constructs the holder. Code that already has a view from this layout calls bind directly.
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

public final class ItemElectricSpotImageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnRemoveImage;

  @NonNull
  public final ImageView ivSpotImage;

  private ItemElectricSpotImageBinding(@NonNull MaterialCardView rootView,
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
  public static ItemElectricSpotImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElectricSpotImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_electric_spot_image, parent, false);
    // attachToParent true requires a non-null parent. With false, parent may be null, and the root
    // then gets no layout params from a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElectricSpotImageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, button first, so if both views are absent the exception
      // names btn_remove_image.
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

      // The root is cast only after both lookups succeed, so a root that is not a MaterialCardView
      // throws ClassCastException instead of the missing-view error.
      return new ItemElectricSpotImageBinding((MaterialCardView) rootView, btnRemoveImage,
          ivSpotImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
