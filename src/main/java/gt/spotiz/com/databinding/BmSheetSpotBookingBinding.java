/*
 * Inflates or wraps the bm_sheet_spot_booking layout and returns typed references to thirteen of
 * its views plus the root, each found once so callers avoid repeated lookups. Both inflate
 * overloads end in bind, which checks each required id in a fixed order and throws on the first
 * one that is absent, so a constructed instance never holds a null view. The root must be a
 * CoordinatorLayout, and that same object is exposed through both getRoot and the
 * bmSheetSpotBookings field.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class BmSheetSpotBookingBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the view passed to bind, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final CoordinatorLayout bmSheetSpotBookings;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final View clickableView;

  @NonNull
  public final View dashView;

  @NonNull
  public final TextInputEditText edVehicleNoDriverName;

  @NonNull
  public final View shadow;

  @NonNull
  public final ViewPager2 spotBookingPager;

  @NonNull
  public final TabLayout spotTabLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final MaterialTextView tvHeadingTitle;

  @NonNull
  public final View view;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null.
   */
  private BmSheetSpotBookingBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout bmSheetSpotBookings, @NonNull MaterialButton btnSearch,
      @NonNull View clickableView, @NonNull View dashView, @NonNull TextInputEditText edVehicleNoDriverName,
      @NonNull View shadow, @NonNull ViewPager2 spotBookingPager, @NonNull TabLayout spotTabLayout,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull MaterialTextView tvHeading,
      @NonNull MaterialTextView tvHeadingTitle, @NonNull View view) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bmSheetSpotBookings = bmSheetSpotBookings;
    this.btnSearch = btnSearch;
    this.clickableView = clickableView;
    this.dashView = dashView;
    this.edVehicleNoDriverName = edVehicleNoDriverName;
    this.shadow = shadow;
    this.spotBookingPager = spotBookingPager;
    this.spotTabLayout = spotTabLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvHeading = tvHeading;
    this.tvHeadingTitle = tvHeadingTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmSheetSpotBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmSheetSpotBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching, and makes inflate return the layout's own root. With true it would return parent,
    // and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.bm_sheet_spot_booking, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmSheetSpotBookingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first view not found. The code after the block turns that id into the exception message.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id but another class fails with ClassCastException instead of reaching the
      // null check.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root is cast without a lookup or null check; a root of any other class fails here with
      // ClassCastException.
      CoordinatorLayout bmSheetSpotBookings = (CoordinatorLayout) rootView;

      id = R.id.btn_search;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.clickable_view;
      View clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }

      id = R.id.dash_view;
      View dashView = ViewBindings.findChildViewById(rootView, id);
      if (dashView == null) {
        break missingId;
      }

      id = R.id.ed_vehicle_no_driver_name;
      TextInputEditText edVehicleNoDriverName = ViewBindings.findChildViewById(rootView, id);
      if (edVehicleNoDriverName == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.spot_booking_pager;
      ViewPager2 spotBookingPager = ViewBindings.findChildViewById(rootView, id);
      if (spotBookingPager == null) {
        break missingId;
      }

      id = R.id.spot_tab_layout;
      TabLayout spotTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (spotTabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_heading_title;
      MaterialTextView tvHeadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twelve looked-up views were found.
      return new BmSheetSpotBookingBinding((CoordinatorLayout) rootView, appBar,
          bmSheetSpotBookings, btnSearch, clickableView, dashView, edVehicleNoDriverName, shadow,
          spotBookingPager, spotTabLayout, toolbarLayout, tvHeading, tvHeadingTitle, view);
    }
    // Example: if app_bar and btn_search exist but clickable_view does not, id still holds
    // R.id.clickable_view. The message then ends with that resource name in
    // package:id/clickable_view form, and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
