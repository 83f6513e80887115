/*
 * Binds the spot item layout, rooted in a MaterialCardView, to a vehicle image and two text views
 * for status and title. inflate builds the view tree and always passes it to bind. bind finds the
 * three children by id in order and returns the binding, or throws a NullPointerException naming
 * the first id it could not find.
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
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ItemAnySpotBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView because bind casts the root to that type, and getRoot returns it
   * with that type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final MaterialTextView tvSpotStatus;

  @NonNull
  public final MaterialTextView tvTitle;

  private ItemAnySpotBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivVehicle,
      @NonNull MaterialTextView tvSpotStatus, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivVehicle = ivVehicle;
    this.tvSpotStatus = tvSpotStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnySpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnySpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, addView attaches the view, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_any_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnySpotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_vehicle;
      ImageView ivVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.tv_spot_status;
      MaterialTextView tvSpotStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after the children are found, so a root of another type
      // fails with ClassCastException rather than the missing-view error.
      return new ItemAnySpotBinding((MaterialCardView) rootView, ivVehicle, tvSpotStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
