/*
 * Maps the bm_sheet_my_spot_street_view layout onto typed fields, covering text views, images, a
 * RatingBar, a RecyclerView and an included progress bar. Both inflate overloads produce a root,
 * attached or not, and hand it to bind, which is also the entry point for a root inflated
 * elsewhere. bind checks each required child id in turn and throws with the first one it cannot
 * find, so a returned object has all of its fields set. Apart from those view references the class
 * keeps no state.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

/**
 * Every field is final and assigned once in the private constructor, which only bind calls, and
 * only after all of its lookups have succeeded.
 */
public final class BmSheetMySpotStreetViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root for this and for bmSheetMyStreetSpotView,
   * so the two fields always refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout bmSheetMyStreetSpotView;

  /**
   * A binding of the included progress bar layout rather than the bare view, giving typed access
   * to the views inside it.
   */
  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final MaterialCardView cvBookingDetail;

  @NonNull
  public final MaterialCardView cvVehicleNumber;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivSelectedVehicle;

  @NonNull
  public final ImageView ivStreetSpot;

  @NonNull
  public final ImageView ivUserProfile;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final View shadow;

  @NonNull
  public final LinearLayout spotInfoLinear;

  /**
   * Like every field here it is only looked up, not configured: bind sets no adapter, layout
   * manager or listener on it.
   */
  @NonNull
  public final RecyclerView streetRecycler;

  @NonNull
  public final MaterialTextView tvAddress;

  @NonNull
  public final MaterialTextView tvArrivingTime;

  @NonNull
  public final MaterialTextView tvArrivingTimeHeading;

  @NonNull
  public final MaterialTextView tvBookingHeading;

  @NonNull
  public final MaterialTextView tvBookingHint;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvHint;

  @NonNull
  public final MaterialTextView tvNotes;

  @NonNull
  public final MaterialTextView tvReviewHeading;

  @NonNull
  public final MaterialTextView tvUserName;

  @NonNull
  public final MaterialTextView tvVehicleNumber;

  /**
   * Plain assignment with no validation; non-null values are guaranteed by the checks in bind, the
   * only caller.
   */
  private BmSheetMySpotStreetViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout bmSheetMyStreetSpotView,
      @NonNull ProgressBarBinding customProgressBar, @NonNull MaterialCardView cvBookingDetail,
      @NonNull MaterialCardView cvVehicleNumber, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivSelectedVehicle, @NonNull ImageView ivStreetSpot,
      @NonNull ImageView ivUserProfile, @NonNull ImageView ivVehicle,
      @NonNull LinearLayout linearLayout, @NonNull RatingBar ratingBar, @NonNull View shadow,
      @NonNull LinearLayout spotInfoLinear, @NonNull RecyclerView streetRecycler,
      @NonNull MaterialTextView tvAddress, @NonNull MaterialTextView tvArrivingTime,
      @NonNull MaterialTextView tvArrivingTimeHeading, @NonNull MaterialTextView tvBookingHeading,
      @NonNull MaterialTextView tvBookingHint, @NonNull MaterialTextView tvEmpty,
      @NonNull MaterialTextView tvHint, @NonNull MaterialTextView tvNotes,
      @NonNull MaterialTextView tvReviewHeading, @NonNull MaterialTextView tvUserName,
      @NonNull MaterialTextView tvVehicleNumber) {
    this.rootView = rootView;
    this.bmSheetMyStreetSpotView = bmSheetMyStreetSpotView;
    this.customProgressBar = customProgressBar;
    this.cvBookingDetail = cvBookingDetail;
    this.cvVehicleNumber = cvVehicleNumber;
    this.ivEmpty = ivEmpty;
    this.ivSelectedVehicle = ivSelectedVehicle;
    this.ivStreetSpot = ivStreetSpot;
    this.ivUserProfile = ivUserProfile;
    this.ivVehicle = ivVehicle;
    this.linearLayout = linearLayout;
    this.ratingBar = ratingBar;
    this.shadow = shadow;
    this.spotInfoLinear = spotInfoLinear;
    this.streetRecycler = streetRecycler;
    this.tvAddress = tvAddress;
    this.tvArrivingTime = tvArrivingTime;
    this.tvArrivingTimeHeading = tvArrivingTimeHeading;
    this.tvBookingHeading = tvBookingHeading;
    this.tvBookingHint = tvBookingHint;
    this.tvEmpty = tvEmpty;
    this.tvHint = tvHint;
    this.tvNotes = tvNotes;
    this.tvReviewHeading = tvReviewHeading;
    this.tvUserName = tvUserName;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  /**
   * Returns the CoordinatorLayout type instead of the View declared by ViewBinding, so no cast is
   * needed to use it as a coordinator.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so root layout parameters declared in the XML are dropped and the
   * view stays detached.
   */
  @NonNull
  public static BmSheetMySpotStreetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmSheetMySpotStreetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater build proper layout parameters for the root, while the false
    // flag makes it return the root view itself for bind to inspect.
    View root = inflater.inflate(R.layout.bm_sheet_my_spot_street_view, parent, false);
    // Because the view is added manually, calling with attachToParent true and a null parent fails
    // on parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first required child that cannot be found ends the search, and the result is
   * either a fully populated binding or an exception.
   */
  @NonNull
  public static BmSheetMySpotStreetViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // A root of any other class fails this cast with ClassCastException before any child is
      // searched for.
      CoordinatorLayout bmSheetMyStreetSpotView = (CoordinatorLayout) rootView;

      // Setting id before each search keeps it pointing at the view being sought, so the error
      // message after a break is correct; if both rating_bar and tv_notes were absent, rating_bar
      // would be named, since it is looked up earlier.
      id = R.id.custom_progress_bar;
      View customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }
      // Bound only once the include has been found, so the nested bind always receives a real
      // view.
      ProgressBarBinding binding_customProgressBar = ProgressBarBinding.bind(customProgressBar);

      id = R.id.cv_booking_detail;
      MaterialCardView cvBookingDetail = ViewBindings.findChildViewById(rootView, id);
      if (cvBookingDetail == null) {
        break missingId;
      }

      id = R.id.cv_vehicle_number;
      MaterialCardView cvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (cvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_selected_vehicle;
      ImageView ivSelectedVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedVehicle == null) {
        break missingId;
      }

      id = R.id.iv_street_spot;
      ImageView ivStreetSpot = ViewBindings.findChildViewById(rootView, id);
      if (ivStreetSpot == null) {
        break missingId;
      }

      id = R.id.iv_user_profile;
      ImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.iv_vehicle;
      ImageView ivVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // The generic lookup casts to RatingBar here; a view of another type with this id throws
      // ClassCastException rather than being treated as missing.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.spot_info_linear;
      LinearLayout spotInfoLinear = ViewBindings.findChildViewById(rootView, id);
      if (spotInfoLinear == null) {
        break missingId;
      }

      id = R.id.street_recycler;
      // Only the presence of a view with this id is checked; its class is checked by the cast at
      // this assignment.
      RecyclerView streetRecycler = ViewBindings.findChildViewById(rootView, id);
      if (streetRecycler == null) {
        break missingId;
      }

      id = R.id.tv_address;
      MaterialTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_arriving_time;
      MaterialTextView tvArrivingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivingTime == null) {
        break missingId;
      }

      id = R.id.tv_arriving_time_heading;
      MaterialTextView tvArrivingTimeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivingTimeHeading == null) {
        break missingId;
      }

      id = R.id.tv_booking_heading;
      MaterialTextView tvBookingHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingHeading == null) {
        break missingId;
      }

      id = R.id.tv_booking_hint;
      MaterialTextView tvBookingHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingHint == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      MaterialTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      MaterialTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      MaterialTextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_review_heading;
      MaterialTextView tvReviewHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewHeading == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      MaterialTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      MaterialTextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      // Runs only after all twenty-four child lookups have succeeded, so no constructor argument
      // can be null.
      return new BmSheetMySpotStreetViewBinding((CoordinatorLayout) rootView,
          bmSheetMyStreetSpotView, binding_customProgressBar, cvBookingDetail, cvVehicleNumber,
          ivEmpty, ivSelectedVehicle, ivStreetSpot, ivUserProfile, ivVehicle, linearLayout,
          ratingBar, shadow, spotInfoLinear, streetRecycler, tvAddress, tvArrivingTime,
          tvArrivingTimeHeading, tvBookingHeading, tvBookingHint, tvEmpty, tvHint, tvNotes,
          tvReviewHeading, tvUserName, tvVehicleNumber);
    }
    // Reached only by a break, with id set to the first view that was not found; getResourceName
    // gives its readable package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return so that bind can keep its @NonNull result for all
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
