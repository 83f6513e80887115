/*
 * Gives typed access to the views of the spot review dialog layout, so callers skip repeated id
 * lookups. Either inflate method builds the view tree from dialog_spot_review, can add it to a
 * parent, and then hands it to bind. bind looks up each required child by id and only builds the
 * holder when all of them are present. If a child is missing, bind throws a NullPointerException
 * that names the first missing id. The root view must be a CoordinatorLayout, because bind casts
 * it to one.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

/**
 * All fields are final and set once by the private constructor, so bind is the only way to get an
 * instance and its references never change afterwards.
 */
public final class DialogSpotReviewBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnSpotReview;

  /**
   * Each chip has its own field and its own lookup, separate from chipGroup, so a caller can reach
   * one chip without searching the group.
   */
  @NonNull
  public final Chip chipExcellent;

  @NonNull
  public final Chip chipGood;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipWorse;

  @NonNull
  public final TextInputEditText etSpotComment;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPrivateSpot;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivTimePrivate;

  @NonNull
  public final ConstraintLayout privateConstraint;

  @NonNull
  public final RatingBar spotRating;

  @NonNull
  public final ConstraintLayout streetConstraint;

  @NonNull
  public final TextInputLayout tlSpotComment;

  @NonNull
  public final MaterialTextView tvDesc;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final MaterialTextView tvOwnerName;

  @NonNull
  public final MaterialTextView tvPrivateBookingTime;

  @NonNull
  public final MaterialTextView tvServiceHeading;

  @NonNull
  public final MaterialTextView tvSpotAddress;

  @NonNull
  public final MaterialTextView tvSpotTitle;

  @NonNull
  public final MaterialTextView tvStreetBookingTime;

  /**
   * The argument order must match the order bind passes the views in; swapping two views of the
   * same type would compile but bind the wrong widgets.
   */
  private DialogSpotReviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnSpotReview, @NonNull Chip chipExcellent,
      @NonNull Chip chipGood, @NonNull ChipGroup chipGroup, @NonNull Chip chipWorse,
      @NonNull TextInputEditText etSpotComment, @NonNull ImageView ivClose,
      @NonNull ImageView ivPrivateSpot, @NonNull ImageView ivProfile, @NonNull ImageView ivTime,
      @NonNull ImageView ivTimePrivate, @NonNull ConstraintLayout privateConstraint,
      @NonNull RatingBar spotRating, @NonNull ConstraintLayout streetConstraint,
      @NonNull TextInputLayout tlSpotComment, @NonNull MaterialTextView tvDesc,
      @NonNull MaterialTextView tvHeading, @NonNull MaterialTextView tvOwnerName,
      @NonNull MaterialTextView tvPrivateBookingTime, @NonNull MaterialTextView tvServiceHeading,
      @NonNull MaterialTextView tvSpotAddress, @NonNull MaterialTextView tvSpotTitle,
      @NonNull MaterialTextView tvStreetBookingTime) {
    this.rootView = rootView;
    this.btnSpotReview = btnSpotReview;
    this.chipExcellent = chipExcellent;
    this.chipGood = chipGood;
    this.chipGroup = chipGroup;
    this.chipWorse = chipWorse;
    this.etSpotComment = etSpotComment;
    this.ivClose = ivClose;
    this.ivPrivateSpot = ivPrivateSpot;
    this.ivProfile = ivProfile;
    this.ivTime = ivTime;
    this.ivTimePrivate = ivTimePrivate;
    this.privateConstraint = privateConstraint;
    this.spotRating = spotRating;
    this.streetConstraint = streetConstraint;
    this.tlSpotComment = tlSpotComment;
    this.tvDesc = tvDesc;
    this.tvHeading = tvHeading;
    this.tvOwnerName = tvOwnerName;
    this.tvPrivateBookingTime = tvPrivateBookingTime;
    this.tvServiceHeading = tvServiceHeading;
    this.tvSpotAddress = tvSpotAddress;
    this.tvSpotTitle = tvSpotTitle;
    this.tvStreetBookingTime = tvStreetBookingTime;
  }

  /**
   * Returns CoordinatorLayout instead of View, narrowing the interface's return type so callers
   * need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and false, so the root is created without a parent's layout params and the
   * caller must attach it.
   */
  @NonNull
  public static DialogSpotReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpotReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here;
    // attaching is done by hand below so that bind always gets the layout's root. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_spot_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView should be the root of dialog_spot_review; findChildViewById searches that view's
   * descendants for each id.
   */
  @NonNull
  public static DialogSpotReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still holding the lookup that failed.
    missingId: {
      // The lookups run in a fixed order. For example, if everything up to iv_close is found but
      // iv_close is absent, id is left at R.id.iv_close and the message names that view.
      id = R.id.btn_spot_review;
      MaterialButton btnSpotReview = ViewBindings.findChildViewById(rootView, id);
      if (btnSpotReview == null) {
        break missingId;
      }

      id = R.id.chip_excellent;
      Chip chipExcellent = ViewBindings.findChildViewById(rootView, id);
      if (chipExcellent == null) {
        break missingId;
      }

      id = R.id.chip_good;
      Chip chipGood = ViewBindings.findChildViewById(rootView, id);
      if (chipGood == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chip_worse;
      Chip chipWorse = ViewBindings.findChildViewById(rootView, id);
      if (chipWorse == null) {
        break missingId;
      }

      id = R.id.et_spot_comment;
      TextInputEditText etSpotComment = ViewBindings.findChildViewById(rootView, id);
      if (etSpotComment == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_private_spot;
      ImageView ivPrivateSpot = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateSpot == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.iv_time_private;
      ImageView ivTimePrivate = ViewBindings.findChildViewById(rootView, id);
      if (ivTimePrivate == null) {
        break missingId;
      }

      id = R.id.private_constraint;
      ConstraintLayout privateConstraint = ViewBindings.findChildViewById(rootView, id);
      if (privateConstraint == null) {
        break missingId;
      }

      id = R.id.spot_rating;
      RatingBar spotRating = ViewBindings.findChildViewById(rootView, id);
      if (spotRating == null) {
        break missingId;
      }

      id = R.id.street_constraint;
      ConstraintLayout streetConstraint = ViewBindings.findChildViewById(rootView, id);
      if (streetConstraint == null) {
        break missingId;
      }

      id = R.id.tl_spot_comment;
      TextInputLayout tlSpotComment = ViewBindings.findChildViewById(rootView, id);
      if (tlSpotComment == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      MaterialTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      MaterialTextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_private_booking_time;
      MaterialTextView tvPrivateBookingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateBookingTime == null) {
        break missingId;
      }

      id = R.id.tv_service_heading;
      MaterialTextView tvServiceHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceHeading == null) {
        break missingId;
      }

      id = R.id.tv_spot_address;
      MaterialTextView tvSpotAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotAddress == null) {
        break missingId;
      }

      id = R.id.tv_spot_title;
      MaterialTextView tvSpotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotTitle == null) {
        break missingId;
      }

      id = R.id.tv_street_booking_time;
      MaterialTextView tvStreetBookingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStreetBookingTime == null) {
        break missingId;
      }

      // This cast runs only after every lookup has succeeded; a root that is not a
      // CoordinatorLayout fails here with a ClassCastException, not the missing-view error.
      return new DialogSpotReviewBinding((CoordinatorLayout) rootView, btnSpotReview, chipExcellent,
          chipGood, chipGroup, chipWorse, etSpotComment, ivClose, ivPrivateSpot, ivProfile, ivTime,
          ivTimePrivate, privateConstraint, spotRating, streetConstraint, tlSpotComment, tvDesc,
          tvHeading, tvOwnerName, tvPrivateBookingTime, tvServiceHeading, tvSpotAddress, tvSpotTitle,
          tvStreetBookingTime);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, such as
    // gt.spotiz.com:id/iv_close, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
