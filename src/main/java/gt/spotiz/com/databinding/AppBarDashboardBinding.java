/*
 * Gives typed access to the dashboard app bar layout: its CoordinatorLayout root, twenty-six
 * directly held views and three nested bindings for sub-layouts included inside it. inflate builds
 * the tree and hands it to bind. bind looks up all twenty-nine ids in a fixed order, wraps the
 * three sub-layout roots in their own binding classes, and only then runs the private constructor.
 * Any absent id stops bind before construction and raises a NullPointerException naming that id,
 * so no instance holds a null field.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class AppBarDashboardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout appBarCvMainConstraint;

  /**
   * Typed as a plain View, so callers get only base View methods unless they cast it themselves.
   */
  @NonNull
  public final View appBarDashboardFilterBesideViewLine;

  @NonNull
  public final LinearLayout appBarDashboardTimingLinear;

  @NonNull
  public final ImageView appBarIvCredit;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout appBarTransaction;

  @NonNull
  public final MaterialTextView appBarTvAmount;

  /**
   * Holds a binding object built from the view found under bm_sheet_add_your_sheet, not that view
   * itself; the sub-layout's inner views are reached through this object's own fields.
   */
  @NonNull
  public final BmSheetAddYourSpotBinding bmSheetAddYourSheet;

  @NonNull
  public final BmSheetNoSpotBinding bmSheetNoSpot;

  /**
   * Named after the bm_sheet_spots id while its type comes from the multiple-spot binding class,
   * so the field name and the type name differ.
   */
  @NonNull
  public final BmSheetMultipleSpotBinding bmSheetSpots;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolBarLayout;

  @NonNull
  public final MaterialCardView cvSearchSpot;

  @NonNull
  public final ConstraintLayout cvSubs;

  @NonNull
  public final MaterialCardView cvVehicleType;

  @NonNull
  public final ImageView ivExitTime;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final ImageView ivSelectedVehicle;

  @NonNull
  public final ImageView ivStartTime;

  @NonNull
  public final LinearLayout linearSearchSpot;

  /**
   * Only the container view is bound here; any fragment shown inside it is not reachable through
   * this binding.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final SwitchCompat swSubscription;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvExitTime;

  @NonNull
  public final MaterialTextView tvHintSubs;

  @NonNull
  public final MaterialTextView tvParkTime;

  @NonNull
  public final MaterialTextView tvSearchHint;

  @NonNull
  public final MaterialTextView tvSelectedSubsType;

  @NonNull
  public final RecyclerView vehicleRecycler;

  /**
   * Takes nested bindings, not raw views, for the three sub-layout slots; the argument order must
   * match the single call at the end of bind.
   */
  private AppBarDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout appBarCvMainConstraint,
      @NonNull View appBarDashboardFilterBesideViewLine,
      @NonNull LinearLayout appBarDashboardTimingLinear, @NonNull ImageView appBarIvCredit,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout appBarTransaction,
      @NonNull MaterialTextView appBarTvAmount,
      @NonNull BmSheetAddYourSpotBinding bmSheetAddYourSheet,
      @NonNull BmSheetNoSpotBinding bmSheetNoSpot,
      @NonNull BmSheetMultipleSpotBinding bmSheetSpots,
      @NonNull CollapsingToolbarLayout collapsingToolBarLayout,
      @NonNull MaterialCardView cvSearchSpot, @NonNull ConstraintLayout cvSubs,
      @NonNull MaterialCardView cvVehicleType, @NonNull ImageView ivExitTime,
      @NonNull ImageView ivFilter, @NonNull ImageView ivRedDot,
      @NonNull ImageView ivSelectedVehicle, @NonNull ImageView ivStartTime,
      @NonNull LinearLayout linearSearchSpot, @NonNull FragmentContainerView navHostFragment,
      @NonNull SwitchCompat swSubscription, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView tvExitTime, @NonNull MaterialTextView tvHintSubs,
      @NonNull MaterialTextView tvParkTime, @NonNull MaterialTextView tvSearchHint,
      @NonNull MaterialTextView tvSelectedSubsType, @NonNull RecyclerView vehicleRecycler) {
    this.rootView = rootView;
    this.appBarCvMainConstraint = appBarCvMainConstraint;
    this.appBarDashboardFilterBesideViewLine = appBarDashboardFilterBesideViewLine;
    this.appBarDashboardTimingLinear = appBarDashboardTimingLinear;
    this.appBarIvCredit = appBarIvCredit;
    this.appBarLayout = appBarLayout;
    this.appBarTransaction = appBarTransaction;
    this.appBarTvAmount = appBarTvAmount;
    this.bmSheetAddYourSheet = bmSheetAddYourSheet;
    this.bmSheetNoSpot = bmSheetNoSpot;
    this.bmSheetSpots = bmSheetSpots;
    this.collapsingToolBarLayout = collapsingToolBarLayout;
    this.cvSearchSpot = cvSearchSpot;
    this.cvSubs = cvSubs;
    this.cvVehicleType = cvVehicleType;
    this.ivExitTime = ivExitTime;
    this.ivFilter = ivFilter;
    this.ivRedDot = ivRedDot;
    this.ivSelectedVehicle = ivSelectedVehicle;
    this.ivStartTime = ivStartTime;
    this.linearSearchSpot = linearSearchSpot;
    this.navHostFragment = navHostFragment;
    this.swSubscription = swSubscription;
    this.toolbar = toolbar;
    this.tvExitTime = tvExitTime;
    this.tvHintSubs = tvHintSubs;
    this.tvParkTime = tvParkTime;
    this.tvSearchHint = tvSearchHint;
    this.tvSelectedSubsType = tvSelectedSubsType;
    this.vehicleRecycler = vehicleRecycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the parent, when given, is used only to build
    // the root's layout params.
    View root = inflater.inflate(R.layout.app_bar_dashboard, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attachment, so a failed lookup leaves the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static AppBarDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, so the error message names the earliest
      // absent id in that list.
      id = R.id.appBar_cvMain_Constraint;
      ConstraintLayout appBarCvMainConstraint = ViewBindings.findChildViewById(rootView, id);
      if (appBarCvMainConstraint == null) {
        break missingId;
      }

      id = R.id.appBar_dashboard_filterBesideViewLine;
      // findChildViewById returns whatever type the receiving variable declares, so a wrongly
      // declared type would fail with ClassCastException at an assignment like this rather than
      // inside the lookup.
      View appBarDashboardFilterBesideViewLine = ViewBindings.findChildViewById(rootView, id);
      if (appBarDashboardFilterBesideViewLine == null) {
        break missingId;
      }

      id = R.id.appBar_dashboard_timingLinear;
      LinearLayout appBarDashboardTimingLinear = ViewBindings.findChildViewById(rootView, id);
      if (appBarDashboardTimingLinear == null) {
        break missingId;
      }

      id = R.id.appBar_ivCredit;
      ImageView appBarIvCredit = ViewBindings.findChildViewById(rootView, id);
      if (appBarIvCredit == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.app_bar_transaction;
      LinearLayout appBarTransaction = ViewBindings.findChildViewById(rootView, id);
      if (appBarTransaction == null) {
        break missingId;
      }

      id = R.id.app_bar_tv_amount;
      MaterialTextView appBarTvAmount = ViewBindings.findChildViewById(rootView, id);
      if (appBarTvAmount == null) {
        break missingId;
      }

      id = R.id.bm_sheet_add_your_sheet;
      // The included sub-layout is fetched as a plain View because only its root is needed here;
      // its inner views are resolved by the nested bind call below.
      View bmSheetAddYourSheet = ViewBindings.findChildViewById(rootView, id);
      if (bmSheetAddYourSheet == null) {
        break missingId;
      }
      // The nested bind runs right after the null check, so a missing include still reports
      // bm_sheet_add_your_sheet, and whatever that bind does with its own children happens before
      // the remaining ids below are examined.
      BmSheetAddYourSpotBinding bmSheetAddYourSheet_binding = BmSheetAddYourSpotBinding.bind(bmSheetAddYourSheet);

      id = R.id.bm_sheet_no_spot;
      View bmSheetNoSpot = ViewBindings.findChildViewById(rootView, id);
      if (bmSheetNoSpot == null) {
        break missingId;
      }
      // Same pattern as above: only the found view is passed on, and the resulting binding is what
      // gets stored.
      BmSheetNoSpotBinding bmSheetNoSpot_binding = BmSheetNoSpotBinding.bind(bmSheetNoSpot);

      id = R.id.bm_sheet_spots;
      View bmSheetSpots = ViewBindings.findChildViewById(rootView, id);
      if (bmSheetSpots == null) {
        break missingId;
      }
      // The id is bm_sheet_spots, but the view is wrapped by the multiple-spot binding class.
      BmSheetMultipleSpotBinding bmSheetSpots_binding = BmSheetMultipleSpotBinding.bind(bmSheetSpots);

      id = R.id.collapsing_toolBarLayout;
      CollapsingToolbarLayout collapsingToolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolBarLayout == null) {
        break missingId;
      }

      id = R.id.cv_search_spot;
      MaterialCardView cvSearchSpot = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchSpot == null) {
        break missingId;
      }

      id = R.id.cv_subs;
      ConstraintLayout cvSubs = ViewBindings.findChildViewById(rootView, id);
      if (cvSubs == null) {
        break missingId;
      }

      id = R.id.cv_vehicle_type;
      MaterialCardView cvVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (cvVehicleType == null) {
        break missingId;
      }

      id = R.id.iv_exit_time;
      ImageView ivExitTime = ViewBindings.findChildViewById(rootView, id);
      if (ivExitTime == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_red_dot;
      ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.iv_selected_vehicle;
      ImageView ivSelectedVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedVehicle == null) {
        break missingId;
      }

      id = R.id.iv_start_time;
      ImageView ivStartTime = ViewBindings.findChildViewById(rootView, id);
      if (ivStartTime == null) {
        break missingId;
      }

      id = R.id.linearSearchSpot;
      LinearLayout linearSearchSpot = ViewBindings.findChildViewById(rootView, id);
      if (linearSearchSpot == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      // Only the presence of the container view is checked here; whether it hosts a fragment does
      // not affect bind.
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.sw_subscription;
      SwitchCompat swSubscription = ViewBindings.findChildViewById(rootView, id);
      if (swSubscription == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_exit_time;
      MaterialTextView tvExitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExitTime == null) {
        break missingId;
      }

      id = R.id.tv_hint_subs;
      MaterialTextView tvHintSubs = ViewBindings.findChildViewById(rootView, id);
      if (tvHintSubs == null) {
        break missingId;
      }

      id = R.id.tv_park_time;
      MaterialTextView tvParkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvParkTime == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      MaterialTextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.tv_selected_subs_type;
      MaterialTextView tvSelectedSubsType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSubsType == null) {
        break missingId;
      }

      id = R.id.vehicle_recycler;
      RecyclerView vehicleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vehicleRecycler == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned non-null; the root cast throws
      // ClassCastException if the tree was not built from a CoordinatorLayout root.
      return new AppBarDashboardBinding((CoordinatorLayout) rootView, appBarCvMainConstraint,
          appBarDashboardFilterBesideViewLine, appBarDashboardTimingLinear, appBarIvCredit,
          appBarLayout, appBarTransaction, appBarTvAmount, bmSheetAddYourSheet_binding,
          bmSheetNoSpot_binding, bmSheetSpots_binding, collapsingToolBarLayout, cvSearchSpot,
          cvSubs, cvVehicleType, ivExitTime, ivFilter, ivRedDot, ivSelectedVehicle, ivStartTime,
          linearSearchSpot, navHostFragment, swSubscription, toolbar, tvExitTime, tvHintSubs,
          tvParkTime, tvSearchHint, tvSelectedSubsType, vehicleRecycler);
    }
    // For a missing toolbar, id equals R.id.toolbar here and the message ends with a resource name
    // of the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
