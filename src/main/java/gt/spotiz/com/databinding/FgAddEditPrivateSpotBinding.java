/*
 * Gives typed access to a fragment layout with a ViewPager2, a heading, four LinearLayout
 * containers, three numbered text views, location, spot-details and price-details label texts, and
 * a background view. The inflate overloads build the tree from R.layout.fg_add_edit_private_spot
 * and pass its root to bind. bind resolves thirteen child views by ID in a fixed order and passes
 * them, with the root, to the private constructor. Either every field is set or bind throws,
 * naming the first missing ID.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class FgAddEditPrivateSpotBinding implements ViewBinding {
  /**
   * Only reachable through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields, constructor parameters and the lookups in bind follow one shared order. A view added
   * to or removed from the layout must be changed in all three places at the same position.
   */
  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linearPriceDet;

  @NonNull
  public final LinearLayout linearSpotDet;

  @NonNull
  public final LinearLayout linearSpotLoc;

  /**
   * The binding only stores the pager and sets no adapter, so the pager shows nothing until a
   * caller attaches one.
   */
  @NonNull
  public final ViewPager2 pvViewPager;

  @NonNull
  public final MaterialTextView tvNoOne;

  @NonNull
  public final MaterialTextView tvNoThree;

  @NonNull
  public final MaterialTextView tvNoTwo;

  @NonNull
  public final MaterialTextView tvPriceDetails;

  @NonNull
  public final MaterialTextView tvPvSpotHeading;

  @NonNull
  public final MaterialTextView tvSelectLocation;

  @NonNull
  public final MaterialTextView tvSpotDetails;

  /**
   * A plain View, so the ID check passes for any view class.
   */
  @NonNull
  public final View viewBackground;

  /**
   * Private; only bind constructs instances, after all thirteen lookups succeed.
   */
  private FgAddEditPrivateSpotBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linear1, @NonNull LinearLayout linearPriceDet,
      @NonNull LinearLayout linearSpotDet, @NonNull LinearLayout linearSpotLoc,
      @NonNull ViewPager2 pvViewPager, @NonNull MaterialTextView tvNoOne,
      @NonNull MaterialTextView tvNoThree, @NonNull MaterialTextView tvNoTwo,
      @NonNull MaterialTextView tvPriceDetails, @NonNull MaterialTextView tvPvSpotHeading,
      @NonNull MaterialTextView tvSelectLocation, @NonNull MaterialTextView tvSpotDetails,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.linear1 = linear1;
    this.linearPriceDet = linearPriceDet;
    this.linearSpotDet = linearSpotDet;
    this.linearSpotLoc = linearSpotLoc;
    this.pvViewPager = pvViewPager;
    this.tvNoOne = tvNoOne;
    this.tvNoThree = tvNoThree;
    this.tvNoTwo = tvNoTwo;
    this.tvPriceDetails = tvPriceDetails;
    this.tvPvSpotHeading = tvPvSpotHeading;
    this.tvSelectLocation = tvSelectLocation;
    this.tvSpotDetails = tvSpotDetails;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgAddEditPrivateSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgAddEditPrivateSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout root, which bind needs; the
    // requested attach happens below.
    View root = inflater.inflate(R.layout.fg_add_edit_private_spot, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgAddEditPrivateSpotBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in this order, so with linear1 and view_background both absent the error names
      // linear1.
      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear_price_det;
      LinearLayout linearPriceDet = ViewBindings.findChildViewById(rootView, id);
      if (linearPriceDet == null) {
        break missingId;
      }

      // Resource IDs are case-sensitive, so this name, with its capital D, must match the layout's
      // ID exactly.
      id = R.id.linear_spot_Det;
      LinearLayout linearSpotDet = ViewBindings.findChildViewById(rootView, id);
      if (linearSpotDet == null) {
        break missingId;
      }

      id = R.id.linear_spot_loc;
      LinearLayout linearSpotLoc = ViewBindings.findChildViewById(rootView, id);
      if (linearSpotLoc == null) {
        break missingId;
      }

      id = R.id.pv_view_pager;
      ViewPager2 pvViewPager = ViewBindings.findChildViewById(rootView, id);
      if (pvViewPager == null) {
        break missingId;
      }

      id = R.id.tv_no_one;
      MaterialTextView tvNoOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOne == null) {
        break missingId;
      }

      id = R.id.tv_no_three;
      MaterialTextView tvNoThree = ViewBindings.findChildViewById(rootView, id);
      if (tvNoThree == null) {
        break missingId;
      }

      id = R.id.tv_no_two;
      MaterialTextView tvNoTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTwo == null) {
        break missingId;
      }

      id = R.id.tv_price_details;
      MaterialTextView tvPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDetails == null) {
        break missingId;
      }

      id = R.id.tv_pv_spot_heading;
      MaterialTextView tvPvSpotHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvPvSpotHeading == null) {
        break missingId;
      }

      id = R.id.tv_select_location;
      MaterialTextView tvSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLocation == null) {
        break missingId;
      }

      id = R.id.tv_spot_details;
      MaterialTextView tvSpotDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotDetails == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type throws ClassCastException
      // here after all lookups have passed.
      return new FgAddEditPrivateSpotBinding((ConstraintLayout) rootView, linear1, linearPriceDet,
          linearSpotDet, linearSpotLoc, pvViewPager, tvNoOne, tvNoThree, tvNoTwo, tvPriceDetails,
          tvPvSpotHeading, tvSelectLocation, tvSpotDetails, viewBackground);
    }
    // id holds the failed ID, and getResourceName renders it for the exception message as
    // package:type/entry, such as gt.spotiz.com:id/pv_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
