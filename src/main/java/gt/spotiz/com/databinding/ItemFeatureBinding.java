/*
 * Binds the item_feature layout, a ConstraintLayout with a feature icon and a feature name, to
 * typed final fields. Both inflate overloads build the view and end in bind, which looks up each
 * child by id and throws on the first one absent. The resulting holder is immutable, and getRoot()
 * is the view to add to a list row or container.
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

public final class ItemFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFeature;

  @NonNull
  public final MaterialTextView tvSpotFeatureName;

  private ItemFeatureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFeature,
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
  public static ItemFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null. With true, parent must be non-null, since
    // addView is called on it below.
    View root = inflater.inflate(R.layout.item_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeatureBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_feature;
      ImageView ivFeature = ViewBindings.findChildViewById(rootView, id);
      if (ivFeature == null) {
        break missingId;
      }

      // Reached only once the icon was found. A missing name then leaves id at
      // tv_spot_feature_name for the message.
      id = R.id.tv_spot_feature_name;
      MaterialTextView tvSpotFeatureName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotFeatureName == null) {
        break missingId;
      }

      return new ItemFeatureBinding((ConstraintLayout) rootView, ivFeature, tvSpotFeatureName);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
