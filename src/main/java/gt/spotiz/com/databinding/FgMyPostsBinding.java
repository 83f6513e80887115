/*
 * Gives typed, null-checked access to the views of the fg_my_posts layout, whose root is a
 * CoordinatorLayout. Callers either inflate the layout with one of the two inflate overloads or
 * pass an existing root to bind, and both paths end in bind. bind looks up each required child by
 * id in a fixed order and stops at the first one that is absent. Only when every lookup succeeds
 * does bind call the private constructor, so an instance never holds a null field. A missing view
 * therefore shows up as a NullPointerException naming the resource id, not as a null reference
 * somewhere later in the calling code.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class FgMyPostsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, after being cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public field below, this is final and set exactly once by the constructor, with a
   * view that bind has already found to be non-null.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnNewCommunity;

  @NonNull
  public final ConstraintLayout clMySpotTabs;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivUserProfile;

  @NonNull
  public final LinearLayout linearEmptyView;

  @NonNull
  public final LinearLayout linearUserDetails;

  @NonNull
  public final Toolbar profileTitle;

  @NonNull
  public final RecyclerView rvCommunity;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final MaterialTextView tvAskCommunity;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvMyPosts;

  @NonNull
  public final MaterialTextView tvPosts;

  @NonNull
  public final MaterialTextView tvSuggestions;

  @NonNull
  public final MaterialTextView tvUserName;

  @NonNull
  public final MaterialTextView tvUserPhone;

  @NonNull
  public final View viewBackground;

  /**
   * Private, so bind is the only way to create an instance; it stores the references in argument
   * order and does no lookups or checks of its own.
   */
  private FgMyPostsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton btnNewCommunity, @NonNull ConstraintLayout clMySpotTabs,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivUserProfile,
      @NonNull LinearLayout linearEmptyView, @NonNull LinearLayout linearUserDetails,
      @NonNull Toolbar profileTitle, @NonNull RecyclerView rvCommunity,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull MaterialTextView tvAskCommunity,
      @NonNull MaterialTextView tvEmpty, @NonNull MaterialTextView tvMyPosts,
      @NonNull MaterialTextView tvPosts, @NonNull MaterialTextView tvSuggestions,
      @NonNull MaterialTextView tvUserName, @NonNull MaterialTextView tvUserPhone,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnNewCommunity = btnNewCommunity;
    this.clMySpotTabs = clMySpotTabs;
    this.ivEmpty = ivEmpty;
    this.ivUserProfile = ivUserProfile;
    this.linearEmptyView = linearEmptyView;
    this.linearUserDetails = linearUserDetails;
    this.profileTitle = profileTitle;
    this.rvCommunity = rvCommunity;
    this.toolbarLayout = toolbarLayout;
    this.tvAskCommunity = tvAskCommunity;
    this.tvEmpty = tvEmpty;
    this.tvMyPosts = tvMyPosts;
    this.tvPosts = tvPosts;
    this.tvSuggestions = tvSuggestions;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.viewBackground = viewBackground;
  }

  /**
   * Returns the root view that bind received, typed as the CoordinatorLayout it was cast to.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Use this overload when no parent is available: with a null parent the inflated root gets no
   * layout parameters from a container and is never attached.
   */
  @NonNull
  public static FgMyPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because the root is added
   * with parent.addView and a null parent there throws NullPointerException.
   */
  @NonNull
  public static FgMyPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from the
    // parent, while the decision to attach is left to the explicit check below.
    View root = inflater.inflate(R.layout.fg_my_posts, parent, false);
    // Attaching happens after inflation but before binding, so the parent has already gained the
    // view even if the following bind throws for a missing child.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookup and validation happen in bind, so both inflate overloads and direct bind callers
    // go through the same checks.
    return bind(root);
  }

  /**
   * rootView must itself be a CoordinatorLayout, because it is cast to one when the instance is
   * built; any other type throws ClassCastException, even after all child lookups have passed.
   */
  @NonNull
  public static FgMyPostsBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // The labelled block sends every failed lookup to one error path. id is assigned before each
    // lookup, so at the jump it still holds the id that was not found.
    missingId: {
      // Lookups run in this fixed order and only the first absent view is reported. For example,
      // if tv_posts were the only missing id, the block would break with id equal to
      // R.id.tv_posts, and tv_suggestions and the later ids would never be searched.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_new_community;
      MaterialButton btnNewCommunity = ViewBindings.findChildViewById(rootView, id);
      if (btnNewCommunity == null) {
        break missingId;
      }

      id = R.id.cl_my_spot_tabs;
      ConstraintLayout clMySpotTabs = ViewBindings.findChildViewById(rootView, id);
      if (clMySpotTabs == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_user_profile;
      ImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.linear_empty_view;
      LinearLayout linearEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (linearEmptyView == null) {
        break missingId;
      }

      id = R.id.linear_user_details;
      LinearLayout linearUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearUserDetails == null) {
        break missingId;
      }

      id = R.id.profile_title;
      Toolbar profileTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileTitle == null) {
        break missingId;
      }

      id = R.id.rv_community;
      RecyclerView rvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (rvCommunity == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_ask_community;
      MaterialTextView tvAskCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvAskCommunity == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      MaterialTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_my_posts;
      MaterialTextView tvMyPosts = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPosts == null) {
        break missingId;
      }

      id = R.id.tv_posts;
      MaterialTextView tvPosts = ViewBindings.findChildViewById(rootView, id);
      if (tvPosts == null) {
        break missingId;
      }

      id = R.id.tv_suggestions;
      MaterialTextView tvSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestions == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      MaterialTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      MaterialTextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so all constructor arguments are
      // non-null here.
      return new FgMyPostsBinding((CoordinatorLayout) rootView, appBar, btnNewCommunity,
          clMySpotTabs, ivEmpty, ivUserProfile, linearEmptyView, linearUserDetails, profileTitle,
          rvCommunity, toolbarLayout, tvAskCommunity, tvEmpty, tvMyPosts, tvPosts, tvSuggestions,
          tvUserName, tvUserPhone, viewBackground);
    }
    // getResourceName turns the integer id into its full resource name, so the message names the
    // missing view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means a layout that lacks a required view fails at once instead
    // of when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
