/*
 * Binds the bm_sheet_multiple_spot layout, a RecyclerView plus several text views, a frame and a
 * linear layout, to typed view references. inflate builds the tree and calls bind. bind looks up
 * seven children by id and aborts on the first absent one with a NullPointerException that names
 * it. Otherwise it returns a binding whose fields are all non-null.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class BmSheetMultipleSpotBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored in rootCoordinator; both are the same view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bmSheetAddStreetSpotDetailRootLinear;

  @NonNull
  public final FrameLayout frameTopView;

  @NonNull
  public final RecyclerView rcvSpots;

  /**
   * Filled by casting the root view, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final View shadow;

  @NonNull
  public final MaterialTextView tvHintSpot;

  @NonNull
  public final MaterialTextView tvLocAddress;

  @NonNull
  public final MaterialTextView tvSubsType;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private BmSheetMultipleSpotBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bmSheetAddStreetSpotDetailRootLinear, @NonNull FrameLayout frameTopView,
      @NonNull RecyclerView rcvSpots, @NonNull CoordinatorLayout rootCoordinator,
      @NonNull View shadow, @NonNull MaterialTextView tvHintSpot,
      @NonNull MaterialTextView tvLocAddress, @NonNull MaterialTextView tvSubsType) {
    this.rootView = rootView;
    this.bmSheetAddStreetSpotDetailRootLinear = bmSheetAddStreetSpotDetailRootLinear;
    this.frameTopView = frameTopView;
    this.rcvSpots = rcvSpots;
    this.rootCoordinator = rootCoordinator;
    this.shadow = shadow;
    this.tvHintSpot = tvHintSpot;
    this.tvLocAddress = tvLocAddress;
    this.tvSubsType = tvSubsType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmSheetMultipleSpotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must put getRoot() into the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmSheetMultipleSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the sheet's own root for bind while parent, if
    // given, still shapes its layout params; the addView below attaches it only on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bm_sheet_multiple_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmSheetMultipleSpotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field-name order, and the first null breaks out with id naming that view; a
    // layout lacking both rcv_spots and tv_hint_spot reports rcv_spots only.
    missingId: {
      id = R.id.bmSheet_add_street_spot_detail_rootLinear;
      LinearLayout bmSheetAddStreetSpotDetailRootLinear = ViewBindings.findChildViewById(rootView, id);
      if (bmSheetAddStreetSpotDetailRootLinear == null) {
        break missingId;
      }

      id = R.id.frame_top_view;
      FrameLayout frameTopView = ViewBindings.findChildViewById(rootView, id);
      if (frameTopView == null) {
        break missingId;
      }

      id = R.id.rcv_spots;
      RecyclerView rcvSpots = ViewBindings.findChildViewById(rootView, id);
      if (rcvSpots == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a CoordinatorLayout; id is not
      // read on that path.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_hint_spot;
      MaterialTextView tvHintSpot = ViewBindings.findChildViewById(rootView, id);
      if (tvHintSpot == null) {
        break missingId;
      }

      id = R.id.tv_loc_address;
      MaterialTextView tvLocAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocAddress == null) {
        break missingId;
      }

      id = R.id.tv_subs_type;
      MaterialTextView tvSubsType = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsType == null) {
        break missingId;
      }

      return new BmSheetMultipleSpotBinding((CoordinatorLayout) rootView,
          bmSheetAddStreetSpotDetailRootLinear, frameTopView, rcvSpots, rootCoordinator, shadow,
          tvHintSpot, tvLocAddress, tvSubsType);
    }
    // Reached only through a break; getResourceName gives a readable name for the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
