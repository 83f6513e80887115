/*
 * Binds the item_feature2 layout, a ConstraintLayout holding a feature icon and a feature name, to
 * typed final fields. It matches the binding for item_feature, with the same ids and field types.
 * Only the layout resource it inflates differs, so either binding's bind fails on a view from the
 * other layout only if the ids are missing. inflate creates the view, optionally attaches it, and
 * returns bind's result.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ItemFeature2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFeature;

  @NonNull
  public final MaterialTextView tvSpotFeatureName;

  private ItemFeature2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFeature,
      @NonNull MaterialTextView tvSpotFeatureName) {
    this.rootView = rootView;
    this.ivFeature = ivFeature;
    this.tvSpotFeatureName = tvSpotFeatureName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeature2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeature2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params. Attaching is left to addView so the same path
    // serves both values of attachToParent.
    View root = inflater.inflate(R.layout.item_feature2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeature2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The icon is checked before the name. When both are missing, the message names iv_feature.
      id = R.id.iv_feature;
      ImageView ivFeature = ViewBindings.findChildViewById(rootView, id);
      if (ivFeature == null) {
        break missingId;
      }

      id = R.id.tv_spot_feature_name;
      MaterialTextView tvSpotFeatureName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotFeatureName == null) {
        break missingId;
      }

      // Reached only when both lookups returned views. The cast of the root is the last check.
      return new ItemFeature2Binding((ConstraintLayout) rootView, ivFeature, tvSpotFeatureName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
