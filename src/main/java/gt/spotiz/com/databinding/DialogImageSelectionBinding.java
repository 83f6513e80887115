/*
 * Gives typed access to the dialog_image_selection layout. For each of two options, camera and
 * gallery, it holds a LinearLayout, an ImageView and a MaterialTextView. bind finds the six
 * children by id in a fixed order and builds the object only if every one exists. Both inflate
 * overloads end in bind, so all paths share its checks.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogImageSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivGallery;

  /**
   * linearCamera and linearGallery are LinearLayouts found by id below the root; they are separate
   * views from rootView.
   */
  @NonNull
  public final LinearLayout linearCamera;

  @NonNull
  public final LinearLayout linearGallery;

  @NonNull
  public final MaterialTextView tvCamera;

  @NonNull
  public final MaterialTextView tvGallery;

  /**
   * Private; bind is the only caller, so no field can be null once the object exists.
   */
  private DialogImageSelectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCamera,
      @NonNull ImageView ivGallery, @NonNull LinearLayout linearCamera,
      @NonNull LinearLayout linearGallery, @NonNull MaterialTextView tvCamera,
      @NonNull MaterialTextView tvGallery) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.ivGallery = ivGallery;
    this.linearCamera = linearCamera;
    this.linearGallery = linearGallery;
    this.tvCamera = tvCamera;
    this.tvGallery = tvGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrowed to LinearLayout from the View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static DialogImageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind needs; attaching,
    // when asked, happens through addView below.
    View root = inflater.inflate(R.layout.dialog_image_selection, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageSelectionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups stop at the first miss: if linear_camera is absent, id holds R.id.linear_camera
      // and linear_gallery, tv_camera and tv_gallery are never searched.
      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_gallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.linear_camera;
      LinearLayout linearCamera = ViewBindings.findChildViewById(rootView, id);
      if (linearCamera == null) {
        break missingId;
      }

      id = R.id.linear_gallery;
      LinearLayout linearGallery = ViewBindings.findChildViewById(rootView, id);
      if (linearGallery == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      MaterialTextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_gallery;
      MaterialTextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      // Cast to LinearLayout; a different root type throws ClassCastException.
      return new DialogImageSelectionBinding((LinearLayout) rootView, ivCamera, ivGallery,
          linearCamera, linearGallery, tvCamera, tvGallery);
    }
    // id here is the first id not found; its resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
