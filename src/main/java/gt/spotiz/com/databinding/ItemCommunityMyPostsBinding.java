/*
 * Holds typed references to the views of the item_community_my_posts layout. The inflate overloads
 * inflate that layout and hand its root to bind, which searches for 18 child views by id, one
 * after another, and either builds the binding or throws a NullPointerException naming the first
 * missing id. The constructor is private and reached only from bind, so every public field of an
 * instance refers to a view that was found under getRoot.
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

public final class ItemCommunityMyPostsBinding implements ViewBinding {
  /**
   * The same view object passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final fields are assigned once in the constructor; since bind stops at any null
   * lookup, each is non-null once an instance exists.
   */
  @NonNull
  public final MaterialButton btnViewSpot;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView featureRecycler;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final ImageView ivOptionBlack;

  @NonNull
  public final ImageView ivSuggestPerson;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearSuggestedDetails;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final LinearLayout linearViewShare;

  @NonNull
  public final RecyclerView spotImageRecycler;

  @NonNull
  public final MaterialTextView tvCommunityMsg;

  @NonNull
  public final MaterialTextView tvFeatureHeading;

  @NonNull
  public final MaterialTextView tvNoSuggestion;

  @NonNull
  public final MaterialTextView tvShare;

  @NonNull
  public final MaterialTextView tvSuggestDesc;

  @NonNull
  public final MaterialTextView tvSuggestPersonName;

  @NonNull
  public final MaterialTextView tvTimeAgo;

  /**
   * Only bind calls this, after all 18 lookups succeeded; the constructor copies references and
   * adds no checks.
   */
  private ItemCommunityMyPostsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnViewSpot, @NonNull View dividerView,
      @NonNull RecyclerView featureRecycler, @NonNull ImageView ivOption,
      @NonNull ImageView ivOptionBlack, @NonNull ImageView ivSuggestPerson,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearSuggestedDetails,
      @NonNull LinearLayout linearTop, @NonNull LinearLayout linearViewShare,
      @NonNull RecyclerView spotImageRecycler, @NonNull MaterialTextView tvCommunityMsg,
      @NonNull MaterialTextView tvFeatureHeading, @NonNull MaterialTextView tvNoSuggestion,
      @NonNull MaterialTextView tvShare, @NonNull MaterialTextView tvSuggestDesc,
      @NonNull MaterialTextView tvSuggestPersonName, @NonNull MaterialTextView tvTimeAgo) {
    this.rootView = rootView;
    this.btnViewSpot = btnViewSpot;
    this.dividerView = dividerView;
    this.featureRecycler = featureRecycler;
    this.ivOption = ivOption;
    this.ivOptionBlack = ivOptionBlack;
    this.ivSuggestPerson = ivSuggestPerson;
    this.linearBottom = linearBottom;
    this.linearSuggestedDetails = linearSuggestedDetails;
    this.linearTop = linearTop;
    this.linearViewShare = linearViewShare;
    this.spotImageRecycler = spotImageRecycler;
    this.tvCommunityMsg = tvCommunityMsg;
    this.tvFeatureHeading = tvFeatureHeading;
    this.tvNoSuggestion = tvNoSuggestion;
    this.tvShare = tvShare;
    this.tvSuggestDesc = tvSuggestDesc;
    this.tvSuggestPersonName = tvSuggestPersonName;
    this.tvTimeAgo = tvTimeAgo;
  }

  /**
   * Narrowed to LinearLayout so callers get the layout type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes produce no LayoutParams and the view stays
   * detached.
   */
  @NonNull
  public static ItemCommunityMyPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; parent is passed only for LayoutParams. When attachToParent is true
   * the view is added with addView, which requires parent to be non-null.
   */
  @NonNull
  public static ItemCommunityMyPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community_my_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so on a missing view the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all 18 ids; a missing id gives NullPointerException, a
   * root of another type gives ClassCastException.
   */
  @NonNull
  public static ItemCommunityMyPostsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so whichever lookup breaks out of this block leaves its
    // own id in id for the error path.
    missingId: {
      // Order decides which id is reported: if iv_option and iv_option_black are both absent, the
      // search stops at iv_option, fourth in line, and iv_option_black is never looked up.
      id = R.id.btn_view_spot;
      MaterialButton btnViewSpot = ViewBindings.findChildViewById(rootView, id);
      if (btnViewSpot == null) {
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

      id = R.id.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.iv_option_black;
      ImageView ivOptionBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionBlack == null) {
        break missingId;
      }

      id = R.id.iv_suggest_person;
      ImageView ivSuggestPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivSuggestPerson == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linear_suggested_details;
      LinearLayout linearSuggestedDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearSuggestedDetails == null) {
        break missingId;
      }

      id = R.id.linear_top;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.linear_view_share;
      LinearLayout linearViewShare = ViewBindings.findChildViewById(rootView, id);
      if (linearViewShare == null) {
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

      id = R.id.tv_feature_heading;
      MaterialTextView tvFeatureHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureHeading == null) {
        break missingId;
      }

      id = R.id.tv_no_suggestion;
      MaterialTextView tvNoSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSuggestion == null) {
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

      // Reached only with all 18 views found; the LinearLayout cast happens only here, after every
      // search.
      return new ItemCommunityMyPostsBinding((LinearLayout) rootView, btnViewSpot, dividerView,
          featureRecycler, ivOption, ivOptionBlack, ivSuggestPerson, linearBottom,
          linearSuggestedDetails, linearTop, linearViewShare, spotImageRecycler, tvCommunityMsg,
          tvFeatureHeading, tvNoSuggestion, tvShare, tvSuggestDesc, tvSuggestPersonName, tvTimeAgo);
    }
    // Converts the id of the failing lookup to a name such as package:id/tv_no_suggestion when
    // that view, fourteenth in order, was the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly built binding ever escapes; the method returns only from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
