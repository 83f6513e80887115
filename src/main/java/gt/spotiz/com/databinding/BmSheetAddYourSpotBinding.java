/*
 * Wraps the views of the bm_sheet_add_your_spot layout, whose root is a CoordinatorLayout, in
 * final public fields. The inflate methods build the hierarchy from the layout resource and pass
 * its root to bind. bind can also be called directly on an existing hierarchy of that layout. bind
 * searches for each required child by ID in the order of the fields and calls the private
 * constructor only if all are found. The first ID that is not found ends the search and is
 * reported by resource name in a NullPointerException, so no instance with a null field is
 * created.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class BmSheetAddYourSpotBinding implements ViewBinding {
  /**
   * This binding has no second field for the root, unlike the rootCoordinator field in
   * BmSheetAddUpdateVehicleBinding; getRoot is the only way to reach it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView bmSheetFgAddStreetSpotCv;

  @NonNull
  public final ImageView bmSheetFgIvFindParking;

  @NonNull
  public final ImageView bmSheetFgIvSpaceOnRent;

  @NonNull
  public final MaterialCardView cvElectricSpot;

  @NonNull
  public final MaterialCardView cvPrivateSpot;

  @NonNull
  public final MaterialCardView cvStreetSpot;

  @NonNull
  public final ImageView ivElectricSpot;

  /**
   * Typed as plain View, so callers need a cast to use subclass methods, and a view of any type
   * with this ID satisfies the lookup.
   */
  @NonNull
  public final View ivLine;

  @NonNull
  public final ImageView ivTopArrow;

  /**
   * Also a plain View; bind only checks that a view with this ID exists.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final MaterialTextView tvElectric;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final MaterialTextView tvPrivate;

  @NonNull
  public final MaterialTextView tvSpotQue;

  @NonNull
  public final MaterialTextView tvStreet;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Private, with bind as its only caller, so every field receives a view that bind has already
   * checked for null.
   */
  private BmSheetAddYourSpotBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView bmSheetFgAddStreetSpotCv, @NonNull ImageView bmSheetFgIvFindParking,
      @NonNull ImageView bmSheetFgIvSpaceOnRent, @NonNull MaterialCardView cvElectricSpot,
      @NonNull MaterialCardView cvPrivateSpot, @NonNull MaterialCardView cvStreetSpot,
      @NonNull ImageView ivElectricSpot, @NonNull View ivLine, @NonNull ImageView ivTopArrow,
      @NonNull View shadow, @NonNull MaterialTextView tvElectric,
      @NonNull MaterialTextView tvHeading, @NonNull MaterialTextView tvPrivate,
      @NonNull MaterialTextView tvSpotQue, @NonNull MaterialTextView tvStreet,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.bmSheetFgAddStreetSpotCv = bmSheetFgAddStreetSpotCv;
    this.bmSheetFgIvFindParking = bmSheetFgIvFindParking;
    this.bmSheetFgIvSpaceOnRent = bmSheetFgIvSpaceOnRent;
    this.cvElectricSpot = cvElectricSpot;
    this.cvPrivateSpot = cvPrivateSpot;
    this.cvStreetSpot = cvStreetSpot;
    this.ivElectricSpot = ivElectricSpot;
    this.ivLine = ivLine;
    this.ivTopArrow = ivTopArrow;
    this.shadow = shadow;
    this.tvElectric = tvElectric;
    this.tvHeading = tvHeading;
    this.tvPrivate = tvPrivate;
    this.tvSpotQue = tvSpotQue;
    this.tvStreet = tvStreet;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the CoordinatorLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attach; the caller must place the returned root
   * into a container.
   */
  @NonNull
  public static BmSheetAddYourSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmSheetAddYourSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root instead of the parent,
    // and bind needs that root. Attaching is then done by addView.
    View root = inflater.inflate(R.layout.bm_sheet_add_your_spot, parent, false);
    // A true flag needs a non-null parent; with a null parent, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must come from this layout. The cast to CoordinatorLayout happens only at the end,
   * after every lookup has passed.
   */
  @NonNull
  public static BmSheetAddYourSpotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the latest lookup, so on a break it identifies exactly the missing
    // view, and the lookups after it never run.
    missingId: {
      id = R.id.bmSheet_fg_add_street_spot_cv;
      // The result is cast to the declared type on assignment, so a view with this ID that is not
      // a MaterialCardView throws ClassCastException instead of being reported as missing.
      MaterialCardView bmSheetFgAddStreetSpotCv = ViewBindings.findChildViewById(rootView, id);
      if (bmSheetFgAddStreetSpotCv == null) {
        break missingId;
      }

      id = R.id.bmSheet_fg_ivFindParking;
      ImageView bmSheetFgIvFindParking = ViewBindings.findChildViewById(rootView, id);
      if (bmSheetFgIvFindParking == null) {
        break missingId;
      }

      id = R.id.bmSheet_fg_ivSpaceOnRent;
      ImageView bmSheetFgIvSpaceOnRent = ViewBindings.findChildViewById(rootView, id);
      if (bmSheetFgIvSpaceOnRent == null) {
        break missingId;
      }

      id = R.id.cv_electric_spot;
      MaterialCardView cvElectricSpot = ViewBindings.findChildViewById(rootView, id);
      if (cvElectricSpot == null) {
        break missingId;
      }

      id = R.id.cv_private_spot;
      MaterialCardView cvPrivateSpot = ViewBindings.findChildViewById(rootView, id);
      if (cvPrivateSpot == null) {
        break missingId;
      }

      id = R.id.cv_street_spot;
      MaterialCardView cvStreetSpot = ViewBindings.findChildViewById(rootView, id);
      if (cvStreetSpot == null) {
        break missingId;
      }

      id = R.id.iv_electric_spot;
      ImageView ivElectricSpot = ViewBindings.findChildViewById(rootView, id);
      if (ivElectricSpot == null) {
        break missingId;
      }

      id = R.id.iv_line;
      // Because the target is a plain View, no type mismatch can occur here; only absence stops
      // bind.
      View ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_top_arrow;
      ImageView ivTopArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTopArrow == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_electric;
      MaterialTextView tvElectric = ViewBindings.findChildViewById(rootView, id);
      if (tvElectric == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_private;
      MaterialTextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_spot_que;
      MaterialTextView tvSpotQue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotQue == null) {
        break missingId;
      }

      id = R.id.tv_street;
      MaterialTextView tvStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Builds the binding with the root cast to CoordinatorLayout; a ViewGroup root of another
      // type throws ClassCastException here, after all lookups succeeded.
      return new BmSheetAddYourSpotBinding((CoordinatorLayout) rootView, bmSheetFgAddStreetSpotCv,
          bmSheetFgIvFindParking, bmSheetFgIvSpaceOnRent, cvElectricSpot, cvPrivateSpot,
          cvStreetSpot, ivElectricSpot, ivLine, ivTopArrow, shadow, tvElectric, tvHeading,
          tvPrivate, tvSpotQue, tvStreet, tvTitle);
    }
    // Reached only through a break; the stored ID is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the missing view's name, so callers never hold a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
