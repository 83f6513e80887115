/*
 * Binds the item_multi_spots card layout to typed fields for its spot image, vehicle icon, rating,
 * address, amount, times, type labels and review count. inflate creates the view tree and passes
 * it to bind. bind finds every required child by id and aborts with a NullPointerException that
 * names the first missing one. Only after all eleven child lookups succeed does the private
 * constructor store the views. The root MaterialCardView is stored twice, as rootView and as
 * rootCard.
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

public final class ItemMultiSpotsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvSpotImage;

  @NonNull
  public final ImageView ivSpotImage;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * This is the same object as rootView, because bind casts the root into this field instead of
   * searching for it.
   */
  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final MaterialTextView tvAddress;

  @NonNull
  public final MaterialTextView tvAmount;

  @NonNull
  public final MaterialTextView tvDestinationTime;

  @NonNull
  public final MaterialTextView tvElectricType;

  @NonNull
  public final MaterialTextView tvSpotType;

  @NonNull
  public final MaterialTextView tvTimeAgo;

  @NonNull
  public final MaterialTextView tvTotalReview;

  private ItemMultiSpotsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvSpotImage, @NonNull ImageView ivSpotImage,
      @NonNull ImageView ivVehicle, @NonNull RatingBar ratingBar,
      @NonNull MaterialCardView rootCard, @NonNull MaterialTextView tvAddress,
      @NonNull MaterialTextView tvAmount, @NonNull MaterialTextView tvDestinationTime,
      @NonNull MaterialTextView tvElectricType, @NonNull MaterialTextView tvSpotType,
      @NonNull MaterialTextView tvTimeAgo, @NonNull MaterialTextView tvTotalReview) {
    this.rootView = rootView;
    this.cvSpotImage = cvSpotImage;
    this.ivSpotImage = ivSpotImage;
    this.ivVehicle = ivVehicle;
    this.ratingBar = ratingBar;
    this.rootCard = rootCard;
    this.tvAddress = tvAddress;
    this.tvAmount = tvAmount;
    this.tvDestinationTime = tvDestinationTime;
    this.tvElectricType = tvElectricType;
    this.tvSpotType = tvSpotType;
    this.tvTimeAgo = tvTimeAgo;
    this.tvTotalReview = tvTotalReview;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiSpotsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload creates a detached view with no parent layout params, suited to cases where
    // the caller attaches or measures the card itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiSpotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only provides layout params. Attachment happens on the
    // next lines and only when attachToParent is true, which keeps the card from being added
    // twice.
    View root = inflater.inflate(R.layout.item_multi_spots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiSpotsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup's declared type must match the view class in the layout, because the generic
    // findChildViewById result is cast on assignment. A mismatch throws ClassCastException instead
    // of reaching the missing-id path.
    missingId: {
      id = R.id.cv_spot_image;
      MaterialCardView cvSpotImage = ViewBindings.findChildViewById(rootView, id);
      if (cvSpotImage == null) {
        break missingId;
      }

      id = R.id.iv_spot_image;
      ImageView ivSpotImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSpotImage == null) {
        break missingId;
      }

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

      // The root is cast rather than looked up, so no id is recorded for it. A root that is not a
      // MaterialCardView fails with ClassCastException before the remaining lookups run.
      MaterialCardView rootCard = (MaterialCardView) rootView;

      id = R.id.tv_address;
      MaterialTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      MaterialTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_destination_time;
      MaterialTextView tvDestinationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationTime == null) {
        break missingId;
      }

      id = R.id.tv_electric_type;
      MaterialTextView tvElectricType = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricType == null) {
        break missingId;
      }

      id = R.id.tv_spot_type;
      MaterialTextView tvSpotType = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotType == null) {
        break missingId;
      }

      id = R.id.tv_time_ago;
      MaterialTextView tvTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAgo == null) {
        break missingId;
      }

      id = R.id.tv_total_review;
      MaterialTextView tvTotalReview = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReview == null) {
        break missingId;
      }

      // The root is passed twice, once as the private rootView behind getRoot and once as the
      // public rootCard alias.
      return new ItemMultiSpotsBinding((MaterialCardView) rootView, cvSpotImage, ivSpotImage,
          ivVehicle, ratingBar, rootCard, tvAddress, tvAmount, tvDestinationTime, tvElectricType,
          tvSpotType, tvTimeAgo, tvTotalReview);
    }
    // Control reaches this line only through a break, so id holds the last id tried. For example,
    // if tv_amount is missing, the message names tv_amount even though the earlier views were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
