/*
 * Collects the views of the item_review layout into one holder: a ConstraintLayout row with a
 * profile image and name, a rating bar, review text and a review time with its image. inflate
 * builds the layout and passes the root to bind. bind looks up six required children in a fixed
 * order and takes the root itself as the row's constraint layout. It constructs the holder only
 * when every lookup succeeds; otherwise it throws with the name of the first missing id.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ItemReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemReviewIvProfileImage;

  @NonNull
  public final ImageView itemReviewIvReviewTimeImage;

  @NonNull
  public final RatingBar itemReviewRatingBar;

  /**
   * This is the same object as the root returned by getRoot(); bind fills it from the cast root
   * view rather than from a lookup, so it needs no id check.
   */
  @NonNull
  public final ConstraintLayout itemReviewRootConstraint;

  @NonNull
  public final MaterialTextView itemReviewTvProfileName;

  @NonNull
  public final MaterialTextView itemReviewTvReview;

  @NonNull
  public final MaterialTextView itemReviewTvReviewTime;

  private ItemReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemReviewIvProfileImage,
      @NonNull ImageView itemReviewIvReviewTimeImage, @NonNull RatingBar itemReviewRatingBar,
      @NonNull ConstraintLayout itemReviewRootConstraint,
      @NonNull MaterialTextView itemReviewTvProfileName,
      @NonNull MaterialTextView itemReviewTvReview,
      @NonNull MaterialTextView itemReviewTvReviewTime) {
    this.rootView = rootView;
    this.itemReviewIvProfileImage = itemReviewIvProfileImage;
    this.itemReviewIvReviewTimeImage = itemReviewIvReviewTimeImage;
    this.itemReviewRatingBar = itemReviewRatingBar;
    this.itemReviewRootConstraint = itemReviewRootConstraint;
    this.itemReviewTvProfileName = itemReviewTvProfileName;
    this.itemReviewTvReview = itemReviewTvReview;
    this.itemReviewTvReviewTime = itemReviewTvReviewTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when present, is passed to the inflater only so the root gets layout parameters
   * that fit that parent. Attaching happens afterwards through addView, and only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_review_ivProfileImage;
      ImageView itemReviewIvProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewIvProfileImage == null) {
        break missingId;
      }

      id = R.id.item_review_ivReviewTimeImage;
      ImageView itemReviewIvReviewTimeImage = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewIvReviewTimeImage == null) {
        break missingId;
      }

      id = R.id.item_review_ratingBar;
      RatingBar itemReviewRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewRatingBar == null) {
        break missingId;
      }

      // Once the first three lookups succeed, this cast never breaks out of the block: a root that
      // is not a ConstraintLayout throws ClassCastException here instead of the missing-view
      // exception.
      ConstraintLayout itemReviewRootConstraint = (ConstraintLayout) rootView;

      id = R.id.item_review_tvProfileName;
      MaterialTextView itemReviewTvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewTvProfileName == null) {
        break missingId;
      }

      id = R.id.item_review_tvReview;
      MaterialTextView itemReviewTvReview = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewTvReview == null) {
        break missingId;
      }

      id = R.id.item_review_tvReviewTime;
      MaterialTextView itemReviewTvReviewTime = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewTvReviewTime == null) {
        break missingId;
      }

      return new ItemReviewBinding((ConstraintLayout) rootView, itemReviewIvProfileImage,
          itemReviewIvReviewTimeImage, itemReviewRatingBar, itemReviewRootConstraint,
          itemReviewTvProfileName, itemReviewTvReview, itemReviewTvReviewTime);
    }
    // id still holds the value set just before the failed lookup. For example, if
    // item_review_tvReview is missing, the profile image, time image, rating bar and profile name
    // are found first, the break leaves id at item_review_tvReview, and item_review_tvReviewTime
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
