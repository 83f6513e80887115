/*
 * Binds the item_private_spot_feature layout, whose LinearLayout root doubles as the featureLinear
 * field. bind casts the root, then looks up three required children by ID. The first one absent
 * stops binding with a NullPointerException naming it; otherwise a holder with the root and those
 * views is returned.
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

public final class ItemPrivateSpotFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, not a child: bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout featureLinear;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivFeature;

  @NonNull
  public final MaterialTextView tvSpotFeatureName;

  private ItemPrivateSpotFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout featureLinear, @NonNull ImageView ivCheck, @NonNull ImageView ivFeature,
      @NonNull MaterialTextView tvSpotFeatureName) {
    this.rootView = rootView;
    this.featureLinear = featureLinear;
    this.ivCheck = ivCheck;
    this.ivFeature = ivFeature;
    this.tvSpotFeatureName = tvSpotFeatureName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateSpotFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateSpotFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; parent, when non-null, only supplies layout params here.
    // Passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_private_spot_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateSpotFeatureBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException ahead of any missing-ID error.
      LinearLayout featureLinear = (LinearLayout) rootView;

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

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

      return new ItemPrivateSpotFeatureBinding((LinearLayout) rootView, featureLinear, ivCheck,
          ivFeature, tvSpotFeatureName);
    }
    // For instance, with iv_check present but iv_feature absent, id holds R.id.iv_feature, and
    // getResourceName turns it into the text appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
