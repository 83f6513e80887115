/*
 * Holds typed references to the views of the item_community layout, so callers reach each child
 * without their own findViewById calls. Both inflate overloads inflate that layout and pass its
 * root to bind. bind looks up all 22 child views by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only bind calls the private
 * constructor, so an instance exists only when every lookup succeeded, and each public field then
 * points at a view inside the tree returned by getRoot.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ItemCommunityBinding implements ViewBinding {
  /**
   * Root of the item, the same object given to bind and cast to LinearLayout there; kept private
   * and reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once by the constructor; bind rejects any null lookup, so
   * none of them is null in a built instance.
   */
  @NonNull
  public final MaterialButton btnBookNow;

  @NonNull
  public final MaterialButton btnCreateSpot;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView featureRecycler;

  @NonNull
  public final ImageView ivSuggestPerson;

  @NonNull
  public final ImageView ivUserProfile;

  @NonNull
  public final LinearLayout linearBookShare;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearCreateSuggestSpot;

  @NonNull
  public final LinearLayout linearSuggestedDetails;

  @NonNull
  public final LinearLayout linearTypeSize;

  @NonNull
  public final LinearLayout linearUserDetails;

  @NonNull
  public final RecyclerView spotImageRecycler;

  @NonNull
  public final MaterialTextView tvCommunityMsg;

  @NonNull
  public final MaterialTextView tvDistance;

  @NonNull
  public final MaterialTextView tvFeatureHeading;

  @NonNull
  public final MaterialTextView tvShare;

  @NonNull
  public final MaterialTextView tvSuggestDesc;

  @NonNull
  public final MaterialTextView tvSuggestMySpot;

  @NonNull
  public final MaterialTextView tvSuggestPersonName;

  @NonNull
  public final MaterialTextView tvTimeAgo;

  @NonNull
  public final MaterialTextView tvUserName;

  /**
   * Private, so bind is the only way to build a binding; it stores the arguments as given and
   * checks nothing itself, relying on bind to have found each view.
   */
  private ItemCommunityBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnBookNow,
      @NonNull MaterialButton btnCreateSpot, @NonNull View dividerView,
      @NonNull RecyclerView featureRecycler, @NonNull ImageView ivSuggestPerson,
      @NonNull ImageView ivUserProfile, @NonNull LinearLayout linearBookShare,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearCreateSuggestSpot,
      @NonNull LinearLayout linearSuggestedDetails, @NonNull LinearLayout linearTypeSize,
      @NonNull LinearLayout linearUserDetails, @NonNull RecyclerView spotImageRecycler,
      @NonNull MaterialTextView tvCommunityMsg, @NonNull MaterialTextView tvDistance,
      @NonNull MaterialTextView tvFeatureHeading, @NonNull MaterialTextView tvShare,
      @NonNull MaterialTextView tvSuggestDesc, @NonNull MaterialTextView tvSuggestMySpot,
      @NonNull MaterialTextView tvSuggestPersonName, @NonNull MaterialTextView tvTimeAgo,
      @NonNull MaterialTextView tvUserName) {
    this.rootView = rootView;
    this.btnBookNow = btnBookNow;
    this.btnCreateSpot = btnCreateSpot;
    this.dividerView = dividerView;
    this.featureRecycler = featureRecycler;
    this.ivSuggestPerson = ivSuggestPerson;
    this.ivUserProfile = ivUserProfile;
    this.linearBookShare = linearBookShare;
    this.linearBottom = linearBottom;
    this.linearCreateSuggestSpot = linearCreateSuggestSpot;
    this.linearSuggestedDetails = linearSuggestedDetails;
    this.linearTypeSize = linearTypeSize;
    this.linearUserDetails = linearUserDetails;
    this.spotImageRecycler = spotImageRecycler;
    this.tvCommunityMsg = tvCommunityMsg;
    this.tvDistance = tvDistance;
    this.tvFeatureHeading = tvFeatureHeading;
    this.tvShare = tvShare;
    this.tvSuggestDesc = tvSuggestDesc;
    this.tvSuggestMySpot = tvSuggestMySpot;
    this.tvSuggestPersonName = tvSuggestPersonName;
    this.tvTimeAgo = tvTimeAgo;
    this.tvUserName = tvUserName;
  }

  /**
   * Declares LinearLayout instead of View, so callers can use LinearLayout methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater does not turn the root element's layout_ attributes into
   * LayoutParams, and the view is not attached anywhere.
   */
  @NonNull
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; the parent, when given, only lets the root's layout
   * attributes become LayoutParams of the parent's type. Attaching is done by addView instead, so
   * attachToParent true needs a non-null parent or addView is called on null.
   */
  @NonNull
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a view is missing the root has already been added to
    // parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required child is absent and ClassCastException when
   * rootView is not a LinearLayout; rootView must therefore be the root of an item_community tree
   * or one with the same ids and types.
   */
  @NonNull
  public static ItemCommunityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives one exit for every failed lookup: each step stores its id before
    // searching, so after any break, id holds exactly the id that was not found.
    missingId: {
      // Lookups run in this order and stop at the first null, so when several views are missing
      // only the earliest in this list is reported.
      id = R.id.btn_book_now;
      MaterialButton btnBookNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBookNow == null) {
        break missingId;
      }

      id = R.id.btn_create_spot;
      MaterialButton btnCreateSpot = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateSpot == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.featureRecycler;
      RecyclerView featureRecycler = ViewBindings.findChildViewById(rootView, id);
      if (featureRecycler == null) {
        break missingId;
      }

      id = R.id.iv_suggest_person;
      ImageView ivSuggestPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivSuggestPerson == null) {
        break missingId;
      }

      id = R.id.iv_user_profile;
      ImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.linear_book_share;
      LinearLayout linearBookShare = ViewBindings.findChildViewById(rootView, id);
      if (linearBookShare == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linear_create_suggest_spot;
      LinearLayout linearCreateSuggestSpot = ViewBindings.findChildViewById(rootView, id);
      if (linearCreateSuggestSpot == null) {
        break missingId;
      }

      id = R.id.linear_suggested_details;
      LinearLayout linearSuggestedDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearSuggestedDetails == null) {
        break missingId;
      }

      id = R.id.linear_type_size;
      LinearLayout linearTypeSize = ViewBindings.findChildViewById(rootView, id);
      if (linearTypeSize == null) {
        break missingId;
      }

      id = R.id.linear_user_details;
      LinearLayout linearUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearUserDetails == null) {
        break missingId;
      }

      id = R.id.spot_imageRecycler;
      RecyclerView spotImageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (spotImageRecycler == null) {
        break missingId;
      }

      id = R.id.tv_community_msg;
      MaterialTextView tvCommunityMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityMsg == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      MaterialTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_feature_heading;
      MaterialTextView tvFeatureHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureHeading == null) {
        break missingId;
      }

      id = R.id.tv_share;
      MaterialTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_suggest_desc;
      MaterialTextView tvSuggestDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestDesc == null) {
        break missingId;
      }

      id = R.id.tv_suggest_my_spot;
      MaterialTextView tvSuggestMySpot = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestMySpot == null) {
        break missingId;
      }

      id = R.id.tv_suggest_person_name;
      MaterialTextView tvSuggestPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestPersonName == null) {
        break missingId;
      }

      id = R.id.tv_time_ago;
      MaterialTextView tvTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAgo == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      MaterialTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all 22 lookups found a view; the cast to LinearLayout happens here,
      // after the searches, so a wrong root type shows up as ClassCastException only when every id
      // was present.
      return new ItemCommunityBinding((LinearLayout) rootView, btnBookNow, btnCreateSpot,
          dividerView, featureRecycler, ivSuggestPerson, ivUserProfile, linearBookShare,
          linearBottom, linearCreateSuggestSpot, linearSuggestedDetails, linearTypeSize,
          linearUserDetails, spotImageRecycler, tvCommunityMsg, tvDistance, tvFeatureHeading,
          tvShare, tvSuggestDesc, tvSuggestMySpot, tvSuggestPersonName, tvTimeAgo, tvUserName);
    }
    // Turns the failing id into its resource name, of the form package:id/entry. Example: a tree
    // in which the first seven views are found but linear_bottom is missing breaks with id equal
    // to R.id.linear_bottom, giving a message ending in id/linear_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
