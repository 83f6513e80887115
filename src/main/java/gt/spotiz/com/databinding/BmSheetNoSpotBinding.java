/*
 * Binds the bm_sheet_no_spot layout to typed view references, so callers reach its heading,
 * message, location text, close icon and two button rows without looking up ids themselves. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up each required
 * child by id in a fixed order and only then calls the private constructor. A binding therefore
 * exists only when all eleven children are found and the root is a CoordinatorLayout; the first
 * absent id aborts with a NullPointerException that names it.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class BmSheetNoSpotBinding implements ViewBinding {
  /**
   * The same object as rootCoordinator, since both come from the view given to bind, so getRoot
   * and rootCoordinator always return one CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bmSheetAddStreetSpotDetailRootLinear;

  @NonNull
  public final FrameLayout frameTopView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearBtnAddSpot;

  @NonNull
  public final LinearLayout linearBtnAskCommunity;

  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final View shadow;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvNoSpotHeading;

  @NonNull
  public final MaterialTextView tvNoSpotLocation;

  @NonNull
  public final MaterialTextView tvOr;

  @NonNull
  public final ConstraintLayout viewBackBlue;

  private BmSheetNoSpotBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bmSheetAddStreetSpotDetailRootLinear,
      @NonNull FrameLayout frameTopView, @NonNull ImageView ivClose,
      @NonNull LinearLayout linearBtnAddSpot, @NonNull LinearLayout linearBtnAskCommunity,
      @NonNull CoordinatorLayout rootCoordinator, @NonNull View shadow,
      @NonNull MaterialTextView tvMessage, @NonNull MaterialTextView tvNoSpotHeading,
      @NonNull MaterialTextView tvNoSpotLocation, @NonNull MaterialTextView tvOr,
      @NonNull ConstraintLayout viewBackBlue) {
    this.rootView = rootView;
    this.bmSheetAddStreetSpotDetailRootLinear = bmSheetAddStreetSpotDetailRootLinear;
    this.frameTopView = frameTopView;
    this.ivClose = ivClose;
    this.linearBtnAddSpot = linearBtnAddSpot;
    this.linearBtnAskCommunity = linearBtnAskCommunity;
    this.rootCoordinator = rootCoordinator;
    this.shadow = shadow;
    this.tvMessage = tvMessage;
    this.tvNoSpotHeading = tvNoSpotHeading;
    this.tvNoSpotLocation = tvNoSpotLocation;
    this.tvOr = tvOr;
    this.viewBackBlue = viewBackBlue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmSheetNoSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmSheetNoSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false still lets a non-null parent supply layout params for the root;
    // attaching is then done by hand below, so the inflated layout, not the parent, is what
    // reaches bind.
    View root = inflater.inflate(R.layout.bm_sheet_no_spot, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException at addView, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmSheetNoSpotBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labelled block leaves id
    // holding the first missing view's id for the error below.
    missingId: {
      id = R.id.bmSheet_add_street_spot_detail_rootLinear;
      // findChildViewById searches only below the root, so a view with the same id in another
      // sheet's tree is never picked up here.
      LinearLayout bmSheetAddStreetSpotDetailRootLinear = ViewBindings.findChildViewById(rootView, id);
      if (bmSheetAddStreetSpotDetailRootLinear == null) {
        break missingId;
      }

      id = R.id.frame_top_view;
      FrameLayout frameTopView = ViewBindings.findChildViewById(rootView, id);
      if (frameTopView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linear_btn_add_spot;
      LinearLayout linearBtnAddSpot = ViewBindings.findChildViewById(rootView, id);
      if (linearBtnAddSpot == null) {
        break missingId;
      }

      id = R.id.linear_btn_ask_community;
      LinearLayout linearBtnAskCommunity = ViewBindings.findChildViewById(rootView, id);
      if (linearBtnAskCommunity == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a CoordinatorLayout throws
      // ClassCastException here, but only after the five lookups above have passed.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_no_spot_heading;
      MaterialTextView tvNoSpotHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSpotHeading == null) {
        break missingId;
      }

      id = R.id.tv_no_spot_location;
      MaterialTextView tvNoSpotLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSpotLocation == null) {
        break missingId;
      }

      id = R.id.tv_or;
      MaterialTextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.view_back_blue;
      ConstraintLayout viewBackBlue = ViewBindings.findChildViewById(rootView, id);
      if (viewBackBlue == null) {
        break missingId;
      }

      return new BmSheetNoSpotBinding((CoordinatorLayout) rootView,
          bmSheetAddStreetSpotDetailRootLinear, frameTopView, ivClose, linearBtnAddSpot,
          linearBtnAskCommunity, rootCoordinator, shadow, tvMessage, tvNoSpotHeading,
          tvNoSpotLocation, tvOr, viewBackBlue);
    }
    // Example: if tv_message is absent, id still holds R.id.tv_message at the break, so
    // getResourceName gives its full package:id/tv_message name and the exception message ends
    // with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
