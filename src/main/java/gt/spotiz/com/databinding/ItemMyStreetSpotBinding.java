/*
 * Wraps the item_my_street_spot layout, giving typed access to its card root, a vehicle image, a
 * rating bar and four text views. The inflate methods build the tree and pass it to bind, which
 * finds each of the six children in turn and throws at the first one missing; only a full set
 * reaches the private constructor.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ItemMyStreetSpotBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to MaterialCardView, so the layout's root must
   * be that type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final MaterialTextView tvSpotStatus1;

  @NonNull
  public final MaterialTextView tvSpotStatus2;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvView;

  private ItemMyStreetSpotBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivVehicle,
      @NonNull RatingBar ratingBar, @NonNull MaterialTextView tvSpotStatus1,
      @NonNull MaterialTextView tvSpotStatus2, @NonNull MaterialTextView tvTitle,
      @NonNull MaterialTextView tvView) {
    this.rootView = rootView;
    this.ivVehicle = ivVehicle;
    this.ratingBar = ratingBar;
    this.tvSpotStatus1 = tvSpotStatus1;
    this.tvSpotStatus2 = tvSpotStatus2;
    this.tvTitle = tvTitle;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyStreetSpotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyStreetSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only informs the root's layout parameters, and
    // the optional attach follows by hand.
    View root = inflater.inflate(R.layout.item_my_street_spot, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyStreetSpotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before every lookup so the code after the block can report which view was
      // absent; with tv_spot_status1 and tv_view both missing, tv_spot_status1 is named because it
      // is checked first.
      id = R.id.iv_vehicle;
      ImageView ivVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_spot_status1;
      MaterialTextView tvSpotStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotStatus1 == null) {
        break missingId;
      }

      id = R.id.tv_spot_status2;
      MaterialTextView tvSpotStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view;
      MaterialTextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; a root of another type fails with
      // ClassCastException here.
      return new ItemMyStreetSpotBinding((MaterialCardView) rootView, ivVehicle, ratingBar,
          tvSpotStatus1, tvSpotStatus2, tvTitle, tvView);
    }
    // Resolves the int id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
