/*
 * Binds a layout with a ConstraintLayout root that holds a ViewPager2, a TabLayout, a heading text
 * view and two plain views. inflate builds the layout and passes its root to bind. bind looks up
 * all five ids in a fixed order and either returns a holder whose fields are all non-null or
 * throws naming the first id that is missing. Linking the tabs to the pager is left to callers;
 * the binding only supplies typed references to both.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class FgMyBookingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 bookingPager;

  @NonNull
  public final TabLayout bookingTabLayout;

  @NonNull
  public final MaterialTextView tvHeading;

  /**
   * Typed only as View because the layout gives it no more specific class; callers that need a
   * subtype must cast it themselves.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewBackground;

  private FgMyBookingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 bookingPager, @NonNull TabLayout bookingTabLayout,
      @NonNull MaterialTextView tvHeading, @NonNull View view, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.bookingPager = bookingPager;
    this.bookingTabLayout = bookingTabLayout;
    this.tvHeading = tvHeading;
    this.view = view;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgMyBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgMyBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fg_my_bookings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgMyBookingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first missing id in this order, pager, tabs, heading, view, then background, is the
      // one the exception names.
      id = R.id.booking_pager;
      ViewPager2 bookingPager = ViewBindings.findChildViewById(rootView, id);
      if (bookingPager == null) {
        break missingId;
      }

      id = R.id.booking_tab_layout;
      TabLayout bookingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingTabLayout == null) {
        break missingId;
      }

      // Resource ids are app-wide ints, so tv_heading can share its name with a view in another
      // layout; the lookup is scoped to this rootView, so it finds only this layout's copy.
      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; a different root type throws ClassCastException
      // even when all five child ids were found.
      return new FgMyBookingsBinding((ConstraintLayout) rootView, bookingPager, bookingTabLayout,
          tvHeading, view, viewBackground);
    }
    // Converting the failed id with getResourceName yields its full resource name for the message,
    // not the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
