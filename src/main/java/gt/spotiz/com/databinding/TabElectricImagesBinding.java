/*
 * Binds the electric-images tab layout: a frame-layout root wrapping one RecyclerView. inflate
 * creates the tree and delegates to bind. bind finds the list by ID and builds the holder, or
 * throws a NullPointerException naming rv_spot_images when it is missing.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gt.spotiz.com.R;

public final class TabElectricImagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSpotImages;

  private TabElectricImagesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSpotImages) {
    this.rootView = rootView;
    this.rvSpotImages = rvSpotImages;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabElectricImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabElectricImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root, which bind casts to FrameLayout.
    // addView below attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_electric_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabElectricImagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_spot_images;
      RecyclerView rvSpotImages = ViewBindings.findChildViewById(rootView, id);
      if (rvSpotImages == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after the list lookup
      // has passed.
      return new TabElectricImagesBinding((FrameLayout) rootView, rvSpotImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
