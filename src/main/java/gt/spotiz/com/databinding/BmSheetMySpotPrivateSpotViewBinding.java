/*
 * Collects typed references to the views of the bm_sheet_my_spot_private_spot_view layout. These
 * include a TabLayout and a ViewPager2, a RatingBar, images, and value and heading text pairs for
 * earnings, new bookings and reserved spots. Callers inflate or bind it, then read the public
 * fields; getRoot gives the CoordinatorLayout to show. bind performs eighteen id lookups in a
 * fixed order and builds the binding only when all succeed, otherwise throwing a
 * NullPointerException that names the first missing id. Nothing here links the tabs to the pager
 * or sets any text.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class BmSheetMySpotPrivateSpotViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; privateSpotViewConstraint holds this same CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bmSheetAddStreetSpotDetailPeekHeightLinear;

  @NonNull
  public final LinearLayout bmSheetAddStreetSpotDetailPropertiesLinear;

  @NonNull
  public final LinearLayout bmSheetAddStreetSpotDetailRootLinear;

  @NonNull
  public final MaterialTextView bmSheetStreetSpotDetailTvUserName;

  @NonNull
  public final ImageView bmSheetStreetSpotIvStreetName;

  @NonNull
  public final ImageView ivVehicle;

  /**
   * Exposed separately from privateSpotViewPager; the binding does not connect them, so tab
   * selection and page changes stay independent until they are linked elsewhere.
   */
  @NonNull
  public final TabLayout privateSpotTabLayout;

  /**
   * The root view itself, cast in bind rather than found by id, so it is identical to getRoot().
   */
  @NonNull
  public final CoordinatorLayout privateSpotViewConstraint;

  @NonNull
  public final ViewPager2 privateSpotViewPager;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final View shadow;

  @NonNull
  public final MaterialTextView tvEarnAmount;

  @NonNull
  public final MaterialTextView tvEarnAmountHeading;

  @NonNull
  public final MaterialTextView tvNewBooking;

  @NonNull
  public final MaterialTextView tvNewBookingHeading;

  @NonNull
  public final MaterialTextView tvReservedSpot;

  @NonNull
  public final MaterialTextView tvReservedSpotHeading;

  @NonNull
  public final MaterialTextView tvSpotTitle;

  @NonNull
  public final MaterialTextView tvTotalReview;

  /**
   * Private; its single caller is bind, which passes the root twice, as rootView and as
   * privateSpotViewConstraint, after all eighteen lookups succeed.
   */
  private BmSheetMySpotPrivateSpotViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bmSheetAddStreetSpotDetailPeekHeightLinear,
      @NonNull LinearLayout bmSheetAddStreetSpotDetailPropertiesLinear,
      @NonNull LinearLayout bmSheetAddStreetSpotDetailRootLinear,
      @NonNull MaterialTextView bmSheetStreetSpotDetailTvUserName,
      @NonNull ImageView bmSheetStreetSpotIvStreetName, @NonNull ImageView ivVehicle,
      @NonNull TabLayout privateSpotTabLayout,
      @NonNull CoordinatorLayout privateSpotViewConstraint,
      @NonNull ViewPager2 privateSpotViewPager, @NonNull RatingBar ratingBar, @NonNull View shadow,
      @NonNull MaterialTextView tvEarnAmount, @NonNull MaterialTextView tvEarnAmountHeading,
      @NonNull MaterialTextView tvNewBooking, @NonNull MaterialTextView tvNewBookingHeading,
      @NonNull MaterialTextView tvReservedSpot, @NonNull MaterialTextView tvReservedSpotHeading,
      @NonNull MaterialTextView tvSpotTitle, @NonNull MaterialTextView tvTotalReview) {
    this.rootView = rootView;
    this.bmSheetAddStreetSpotDetailPeekHeightLinear = bmSheetAddStreetSpotDetailPeekHeightLinear;
    this.bmSheetAddStreetSpotDetailPropertiesLinear = bmSheetAddStreetSpotDetailPropertiesLinear;
    this.bmSheetAddStreetSpotDetailRootLinear = bmSheetAddStreetSpotDetailRootLinear;
    this.bmSheetStreetSpotDetailTvUserName = bmSheetStreetSpotDetailTvUserName;
    this.bmSheetStreetSpotIvStreetName = bmSheetStreetSpotIvStreetName;
    this.ivVehicle = ivVehicle;
    this.privateSpotTabLayout = privateSpotTabLayout;
    this.privateSpotViewConstraint = privateSpotViewConstraint;
    this.privateSpotViewPager = privateSpotViewPager;
    this.ratingBar = ratingBar;
    this.shadow = shadow;
    this.tvEarnAmount = tvEarnAmount;
    this.tvEarnAmountHeading = tvEarnAmountHeading;
    this.tvNewBooking = tvNewBooking;
    this.tvNewBookingHeading = tvNewBookingHeading;
    this.tvReservedSpot = tvReservedSpot;
    this.tvReservedSpotHeading = tvReservedSpotHeading;
    this.tvSpotTitle = tvSpotTitle;
    this.tvTotalReview = tvTotalReview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmSheetMySpotPrivateSpotViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmSheetMySpotPrivateSpotViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so inflate returns the layout's own
    // root, which bind needs, rather than parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.bm_sheet_my_spot_private_spot_view, parent, false);
    // Attachment happens by hand; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmSheetMySpotPrivateSpotViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow field-name order. On the first null, break leaves this block with id still
    // set to that view's id; if rating_bar is absent, id stays R.id.rating_bar, the message names
    // it, and the nine lookups after it never run.
    missingId: {
      id = R.id.bmSheet_add_street_spot_detail_peekHeightLinear;
      // Each result is cast to the type on the left, so a view with the id but a different class
      // throws ClassCastException instead of the missing-view error.
      LinearLayout bmSheetAddStreetSpotDetailPeekHeightLinear = ViewBindings.findChildViewById(rootView, id);
      if (bmSheetAddStreetSpotDetailPeekHeightLinear == null) {
        break missingId;
      }

      id = R.id.bmSheet_add_street_spot_detail_propertiesLinear;
      LinearLayout bmSheetAddStreetSpotDetailPropertiesLinear = ViewBindings.findChildViewById(rootView, id);
      if (bmSheetAddStreetSpotDetailPropertiesLinear == null) {
        break missingId;
      }

      id = R.id.bmSheet_add_street_spot_detail_rootLinear;
      LinearLayout bmSheetAddStreetSpotDetailRootLinear = ViewBindings.findChildViewById(rootView, id);
      if (bmSheetAddStreetSpotDetailRootLinear == null) {
        break missingId;
      }

      id = R.id.bmSheet_streetSpot_detail_tvUserName;
      MaterialTextView bmSheetStreetSpotDetailTvUserName = ViewBindings.findChildViewById(rootView, id);
      if (bmSheetStreetSpotDetailTvUserName == null) {
        break missingId;
      }

      id = R.id.bmSheet_streetSpot_ivStreetName;
      ImageView bmSheetStreetSpotIvStreetName = ViewBindings.findChildViewById(rootView, id);
      if (bmSheetStreetSpotIvStreetName == null) {
        break missingId;
      }

      id = R.id.iv_vehicle;
      ImageView ivVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.private_spot_tab_layout;
      TabLayout privateSpotTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (privateSpotTabLayout == null) {
        break missingId;
      }

      // No lookup here: the root view is cast directly, a non-CoordinatorLayout root throws
      // ClassCastException, and id is not updated.
      CoordinatorLayout privateSpotViewConstraint = (CoordinatorLayout) rootView;

      id = R.id.private_spot_view_pager;
      ViewPager2 privateSpotViewPager = ViewBindings.findChildViewById(rootView, id);
      if (privateSpotViewPager == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The shadow id also appears in the other sheet bindings; the lookup is scoped to this
      // rootView, so only a view inside this sheet matches.
      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_earn_amount;
      MaterialTextView tvEarnAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnAmount == null) {
        break missingId;
      }

      id = R.id.tv_earn_amount_heading;
      MaterialTextView tvEarnAmountHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnAmountHeading == null) {
        break missingId;
      }

      id = R.id.tv_new_booking;
      MaterialTextView tvNewBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBooking == null) {
        break missingId;
      }

      id = R.id.tv_new_booking_heading;
      MaterialTextView tvNewBookingHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBookingHeading == null) {
        break missingId;
      }

      id = R.id.tv_reserved_spot;
      MaterialTextView tvReservedSpot = ViewBindings.findChildViewById(rootView, id);
      if (tvReservedSpot == null) {
        break missingId;
      }

      id = R.id.tv_reserved_spot_heading;
      MaterialTextView tvReservedSpotHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvReservedSpotHeading == null) {
        break missingId;
      }

      id = R.id.tv_spot_title;
      MaterialTextView tvSpotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_review;
      MaterialTextView tvTotalReview = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReview == null) {
        break missingId;
      }

      // The root is cast again and passed as both rootView and privateSpotViewConstraint; the
      // earlier cast on the same object has already succeeded.
      return new BmSheetMySpotPrivateSpotViewBinding((CoordinatorLayout) rootView,
          bmSheetAddStreetSpotDetailPeekHeightLinear, bmSheetAddStreetSpotDetailPropertiesLinear,
          bmSheetAddStreetSpotDetailRootLinear, bmSheetStreetSpotDetailTvUserName,
          bmSheetStreetSpotIvStreetName, ivVehicle, privateSpotTabLayout, privateSpotViewConstraint,
          privateSpotViewPager, ratingBar, shadow, tvEarnAmount, tvEarnAmountHeading, tvNewBooking,
          tvNewBookingHeading, tvReservedSpot, tvReservedSpotHeading, tvSpotTitle, tvTotalReview);
    }
    // Only the break path arrives here; getResourceName expands id into a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
