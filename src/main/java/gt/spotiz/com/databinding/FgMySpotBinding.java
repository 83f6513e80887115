/*
 * Binds the fg_my_spot layout, which has a CoordinatorLayout root, to typed fields through the
 * usual inflate-then-bind path. Most children are plain widgets such as the pager, the tab layout
 * and the toolbar views. Four children are instead found as generic views and each is wrapped in
 * its own nested binding class, so their contents are reached through those binding objects. bind
 * visits ids in a fixed order, builds each nested binding as soon as its root view is found, and
 * aborts with a NullPointerException that names the first absent id. Every field is final, so the
 * references are fixed at bind time, and views added or replaced later are not picked up.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class FgMySpotBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the given root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnCreateSpot;

  @NonNull
  public final MaterialButton btnVerificationAc;

  @NonNull
  public final ConstraintLayout clMySpotTabs;

  @NonNull
  public final ImageView ivMySpot;

  @NonNull
  public final LinearLayout linearVerifyAc;

  @NonNull
  public final ViewPager2 mySpotPager;

  @NonNull
  public final TabLayout mySpotTabLayout;

  /**
   * This field, privateSpotView, streetSpotBooking and streetSpotView hold nested bindings. Each
   * is created by its own class's bind from the child view with the matching id.
   */
  @NonNull
  public final BmSheetSpotBookingBinding privateSpotBookings;

  @NonNull
  public final BmSheetMySpotPrivateSpotViewBinding privateSpotView;

  @NonNull
  public final Toolbar profileTitle;

  @NonNull
  public final BmSheetMySpotStreetDetailBinding streetSpotBooking;

  @NonNull
  public final BmSheetMySpotStreetViewBinding streetSpotView;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final MaterialTextView tvBookingCount;

  @NonNull
  public final MaterialTextView tvMySpotHeading;

  @NonNull
  public final MaterialTextView tvReviewCount;

  @NonNull
  public final MaterialTextView tvSpotBookingCount;

  @NonNull
  public final MaterialTextView tvSpotReviewCount;

  @NonNull
  public final MaterialTextView txtVerification;

  @NonNull
  public final View viewBackground;

  /**
   * Private, with bind as the only caller; for the four nested-binding fields, bind passes binding
   * objects, not raw views.
   */
  private FgMySpotBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton btnCreateSpot, @NonNull MaterialButton btnVerificationAc,
      @NonNull ConstraintLayout clMySpotTabs, @NonNull ImageView ivMySpot,
      @NonNull LinearLayout linearVerifyAc, @NonNull ViewPager2 mySpotPager,
      @NonNull TabLayout mySpotTabLayout, @NonNull BmSheetSpotBookingBinding privateSpotBookings,
      @NonNull BmSheetMySpotPrivateSpotViewBinding privateSpotView, @NonNull Toolbar profileTitle,
      @NonNull BmSheetMySpotStreetDetailBinding streetSpotBooking,
      @NonNull BmSheetMySpotStreetViewBinding streetSpotView,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull MaterialTextView tvBookingCount,
      @NonNull MaterialTextView tvMySpotHeading, @NonNull MaterialTextView tvReviewCount,
      @NonNull MaterialTextView tvSpotBookingCount, @NonNull MaterialTextView tvSpotReviewCount,
      @NonNull MaterialTextView txtVerification, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnCreateSpot = btnCreateSpot;
    this.btnVerificationAc = btnVerificationAc;
    this.clMySpotTabs = clMySpotTabs;
    this.ivMySpot = ivMySpot;
    this.linearVerifyAc = linearVerifyAc;
    this.mySpotPager = mySpotPager;
    this.mySpotTabLayout = mySpotTabLayout;
    this.privateSpotBookings = privateSpotBookings;
    this.privateSpotView = privateSpotView;
    this.profileTitle = profileTitle;
    this.streetSpotBooking = streetSpotBooking;
    this.streetSpotView = streetSpotView;
    this.toolbarLayout = toolbarLayout;
    this.tvBookingCount = tvBookingCount;
    this.tvMySpotHeading = tvMySpotHeading;
    this.tvReviewCount = tvReviewCount;
    this.tvSpotBookingCount = tvSpotBookingCount;
    this.tvSpotReviewCount = tvSpotReviewCount;
    this.txtVerification = txtVerification;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, the same as calling the three-argument overload
   * with null and false.
   */
  @NonNull
  public static FgMySpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static FgMySpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching is decided only by the explicit addView
    // below. Binding still runs after that and may still throw.
    View root = inflater.inflate(R.layout.fg_my_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each nested binding class is given only the child view found under its id, never the whole
   * tree, so its lookups are scoped to that child.
   */
  @NonNull
  public static FgMySpotBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // One exit for every failed lookup: each break leaves id set to the id just searched, which
    // the code after the block then reports.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_create_spot;
      MaterialButton btnCreateSpot = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateSpot == null) {
        break missingId;
      }

      id = R.id.btn_verification_ac;
      MaterialButton btnVerificationAc = ViewBindings.findChildViewById(rootView, id);
      if (btnVerificationAc == null) {
        break missingId;
      }

      id = R.id.cl_my_spot_tabs;
      ConstraintLayout clMySpotTabs = ViewBindings.findChildViewById(rootView, id);
      if (clMySpotTabs == null) {
        break missingId;
      }

      id = R.id.iv_my_spot;
      ImageView ivMySpot = ViewBindings.findChildViewById(rootView, id);
      if (ivMySpot == null) {
        break missingId;
      }

      id = R.id.linear_verify_ac;
      LinearLayout linearVerifyAc = ViewBindings.findChildViewById(rootView, id);
      if (linearVerifyAc == null) {
        break missingId;
      }

      id = R.id.my_spot_pager;
      ViewPager2 mySpotPager = ViewBindings.findChildViewById(rootView, id);
      if (mySpotPager == null) {
        break missingId;
      }

      id = R.id.my_spot_tab_layout;
      TabLayout mySpotTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mySpotTabLayout == null) {
        break missingId;
      }

      id = R.id.private_spot_bookings;
      // Found as a generic View because only the nested binding, not this method, needs its
      // concrete type.
      View privateSpotBookings = ViewBindings.findChildViewById(rootView, id);
      if (privateSpotBookings == null) {
        break missingId;
      }
      // Created right after the null check, so an exception inside BmSheetSpotBookingBinding.bind
      // ends this method before private_spot_view or any later id is searched.
      BmSheetSpotBookingBinding binding_privateSpotBookings = BmSheetSpotBookingBinding.bind(privateSpotBookings);

      id = R.id.private_spot_view;
      View privateSpotView = ViewBindings.findChildViewById(rootView, id);
      if (privateSpotView == null) {
        break missingId;
      }
      BmSheetMySpotPrivateSpotViewBinding binding_privateSpotView = BmSheetMySpotPrivateSpotViewBinding.bind(privateSpotView);

      id = R.id.profile_title;
      Toolbar profileTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileTitle == null) {
        break missingId;
      }

      // These two nested bindings follow the same sequence as the two above: find the view, check
      // it for null, then bind it.
      id = R.id.street_spot_booking;
      View streetSpotBooking = ViewBindings.findChildViewById(rootView, id);
      if (streetSpotBooking == null) {
        break missingId;
      }
      BmSheetMySpotStreetDetailBinding binding_streetSpotBooking = BmSheetMySpotStreetDetailBinding.bind(streetSpotBooking);

      id = R.id.street_spot_view;
      View streetSpotView = ViewBindings.findChildViewById(rootView, id);
      if (streetSpotView == null) {
        break missingId;
      }
      BmSheetMySpotStreetViewBinding binding_streetSpotView = BmSheetMySpotStreetViewBinding.bind(streetSpotView);

      // Plain widget lookups resume here. For example, if only tv_review_count were absent, the
      // break would leave id equal to R.id.tv_review_count, and the four later ids would stay
      // unsearched.
      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_booking_count;
      MaterialTextView tvBookingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingCount == null) {
        break missingId;
      }

      id = R.id.tv_my_spot_heading;
      MaterialTextView tvMySpotHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvMySpotHeading == null) {
        break missingId;
      }

      id = R.id.tv_review_count;
      MaterialTextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.tv_spot_booking_count;
      MaterialTextView tvSpotBookingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotBookingCount == null) {
        break missingId;
      }

      id = R.id.tv_spot_review_count;
      MaterialTextView tvSpotReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotReviewCount == null) {
        break missingId;
      }

      id = R.id.txt_verification;
      MaterialTextView txtVerification = ViewBindings.findChildViewById(rootView, id);
      if (txtVerification == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Reached only with every view and nested binding in hand; the cast to CoordinatorLayout
      // throws ClassCastException if the root is of another type.
      return new FgMySpotBinding((CoordinatorLayout) rootView, appBar, btnCreateSpot,
          btnVerificationAc, clMySpotTabs, ivMySpot, linearVerifyAc, mySpotPager, mySpotTabLayout,
          binding_privateSpotBookings, binding_privateSpotView, profileTitle,
          binding_streetSpotBooking, binding_streetSpotView, toolbarLayout, tvBookingCount,
          tvMySpotHeading, tvReviewCount, tvSpotBookingCount, tvSpotReviewCount, txtVerification,
          viewBackground);
    }
    // id still holds the value from the lookup that failed, so the resource name in the message
    // points at the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException, with the resource name appended to a
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
