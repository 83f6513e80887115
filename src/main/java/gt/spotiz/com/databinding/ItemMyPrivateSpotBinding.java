/*
 * Wraps the item_my_private_spot layout so callers reach its card root and ten child views through
 * typed final fields instead of repeated id lookups. Either inflate method builds the view tree
 * and hands it to bind, and bind can also take a tree inflated elsewhere. bind resolves each child
 * once, in a fixed order, and passes them all to the private constructor, so a returned binding
 * never holds a null field. A layout that lacks any required id makes bind throw rather than
 * return a partly filled object.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ItemMyPrivateSpotBinding implements ViewBinding {
  /**
   * Top of the inflated tree, handed out by getRoot; bind casts the given view to
   * MaterialCardView, so the layout's root must be that type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton ivBtnMenu;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final MaterialTextView tvAddress;

  @NonNull
  public final MaterialTextView tvSpotType;

  @NonNull
  public final MaterialTextView tvStatus;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvTotalBooking;

  @NonNull
  public final MaterialTextView tvTotalRating;

  /**
   * Private, so instances come only from bind, which has already checked every child for null
   * before calling it.
   */
  private ItemMyPrivateSpotBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton ivBtnMenu, @NonNull ImageView ivVehicle, @NonNull RatingBar ratingBar,
      @NonNull ConstraintLayout rootConstraint, @NonNull MaterialTextView tvAddress,
      @NonNull MaterialTextView tvSpotType, @NonNull MaterialTextView tvStatus,
      @NonNull MaterialTextView tvTitle, @NonNull MaterialTextView tvTotalBooking,
      @NonNull MaterialTextView tvTotalRating) {
    this.rootView = rootView;
    this.ivBtnMenu = ivBtnMenu;
    this.ivVehicle = ivVehicle;
    this.ratingBar = ratingBar;
    this.rootConstraint = rootConstraint;
    this.tvAddress = tvAddress;
    this.tvSpotType = tvSpotType;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTotalBooking = tvTotalBooking;
    this.tvTotalRating = tvTotalRating;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPrivateSpotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere;
    // the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPrivateSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is always deferred here and done by hand below.
    View root = inflater.inflate(R.layout.item_my_private_spot, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPrivateSpotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, it still names the view that
      // came back null.
      id = R.id.iv_btn_menu;
      ImageButton ivBtnMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnMenu == null) {
        break missingId;
      }

      id = R.id.iv_vehicle;
      ImageView ivVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.root_constraint;
      ConstraintLayout rootConstraint = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraint == null) {
        break missingId;
      }

      id = R.id.tv_address;
      MaterialTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_spot_type;
      MaterialTextView tvSpotType = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotType == null) {
        break missingId;
      }

      id = R.id.tv_status;
      MaterialTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_booking;
      MaterialTextView tvTotalBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBooking == null) {
        break missingId;
      }

      id = R.id.tv_total_rating;
      MaterialTextView tvTotalRating = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRating == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a MaterialCardView.
      return new ItemMyPrivateSpotBinding((MaterialCardView) rootView, ivBtnMenu, ivVehicle,
          ratingBar, rootConstraint, tvAddress, tvSpotType, tvStatus, tvTitle, tvTotalBooking,
          tvTotalRating);
    }
    // Converts the numeric id into its full resource name for the message; for example, if both
    // tv_status and tv_title are absent, tv_status is checked first and is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
