/*
 * Binds the item_profile_street layout, whose MaterialCardView root is also exposed as
 * itemReviewRootConstraint. inflate builds the tree and hands the root to bind, which casts it and
 * then looks up eight required children by ID in declaration order. The first absent child ends
 * binding with a NullPointerException carrying its resource name. If all are found, they are
 * stored with the root in an immutable holder whose fields callers fill directly.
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

public final class ItemProfileStreetBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same view as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final MaterialCardView itemReviewRootConstraint;

  @NonNull
  public final ImageView ivStreet;

  @NonNull
  public final ImageView ivUserProfile;

  /**
   * Found by rating_bar; the assignment fails with ClassCastException if the view with that ID is
   * not a RatingBar.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final MaterialTextView tvAddress;

  @NonNull
  public final MaterialTextView tvLine;

  @NonNull
  public final MaterialTextView tvReview;

  @NonNull
  public final MaterialTextView tvReviewTime;

  @NonNull
  public final MaterialTextView tvUserName;

  private ItemProfileStreetBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView itemReviewRootConstraint, @NonNull ImageView ivStreet,
      @NonNull ImageView ivUserProfile, @NonNull RatingBar ratingBar,
      @NonNull MaterialTextView tvAddress, @NonNull MaterialTextView tvLine,
      @NonNull MaterialTextView tvReview, @NonNull MaterialTextView tvReviewTime,
      @NonNull MaterialTextView tvUserName) {
    this.rootView = rootView;
    this.itemReviewRootConstraint = itemReviewRootConstraint;
    this.ivStreet = ivStreet;
    this.ivUserProfile = ivUserProfile;
    this.ratingBar = ratingBar;
    this.tvAddress = tvAddress;
    this.tvLine = tvLine;
    this.tvReview = tvReview;
    this.tvReviewTime = tvReviewTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileStreetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileStreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent contributes layout params only. The root joins parent through addView below when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_profile_street, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileStreetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException ahead of any missing-ID error.
      MaterialCardView itemReviewRootConstraint = (MaterialCardView) rootView;

      // Each lookup stores its ID in id first, so a break exits with the ID of the first missing
      // child and later children are never searched.
      id = R.id.iv_street;
      ImageView ivStreet = ViewBindings.findChildViewById(rootView, id);
      if (ivStreet == null) {
        break missingId;
      }

      id = R.id.iv_user_profile;
      ImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      MaterialTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_line;
      MaterialTextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_review;
      MaterialTextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_review_time;
      MaterialTextView tvReviewTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      MaterialTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all eight lookups are non-null, which is what lets every field be
      // @NonNull.
      return new ItemProfileStreetBinding((MaterialCardView) rootView, itemReviewRootConstraint,
          ivStreet, ivUserProfile, ratingBar, tvAddress, tvLine, tvReview, tvReviewTime,
          tvUserName);
    }
    // Example: with iv_street, iv_user_profile and rating_bar found but tv_address missing, id is
    // R.id.tv_address and that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
