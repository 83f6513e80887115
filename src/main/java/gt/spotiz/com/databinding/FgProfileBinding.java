/*
 * Binds the fg_profile layout, whose root is a CoordinatorLayout, to typed final fields. These
 * cover an app bar with a collapsing toolbar and toolbar, several image and text views, a linear
 * container, a background view, and a tab layout alongside a ViewPager2. The inflate methods
 * create the tree and hand it to bind, and bind may also be used on a tree that already exists.
 * bind searches for each required view in a fixed order. It either builds the object with all of
 * them or stops at the first missing one and throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class FgProfileBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the passed view to CoordinatorLayout, so
   * only a layout with that root type can be bound.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Fields are declared in the same order bind checks their IDs, so the first absent view in this
   * sequence is the one an exception reports.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivNumber;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final ViewPager2 profilePager;

  @NonNull
  public final TabLayout profileTabLayout;

  @NonNull
  public final Toolbar profileTitle;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final MaterialTextView tvUserEmail;

  @NonNull
  public final MaterialTextView tvUserName;

  @NonNull
  public final MaterialTextView tvUserNumber;

  @NonNull
  public final LinearLayout userLinear;

  /**
   * Typed as a plain View, so bind only needs some view with this ID and requires no particular
   * widget class.
   */
  @NonNull
  public final View viewBackground;

  private FgProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivCamera,
      @NonNull ImageView ivEmail, @NonNull ImageView ivNumber, @NonNull ImageView ivProfile,
      @NonNull ImageView ivView, @NonNull ViewPager2 profilePager,
      @NonNull TabLayout profileTabLayout, @NonNull Toolbar profileTitle,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull MaterialTextView tvUserEmail,
      @NonNull MaterialTextView tvUserName, @NonNull MaterialTextView tvUserNumber,
      @NonNull LinearLayout userLinear, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.constraintLayout = constraintLayout;
    this.ivCamera = ivCamera;
    this.ivEmail = ivEmail;
    this.ivNumber = ivNumber;
    this.ivProfile = ivProfile;
    this.ivView = ivView;
    this.profilePager = profilePager;
    this.profileTabLayout = profileTabLayout;
    this.profileTitle = profileTitle;
    this.toolbarLayout = toolbarLayout;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
    this.tvUserNumber = tvUserNumber;
    this.userLinear = userLinear;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the root then has no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below instead of here, and that call uses parent
    // without a null check, so true must come with a non-null parent.
    View root = inflater.inflate(R.layout.fg_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgProfileBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; id is assigned
    // before each search, so it still holds the failing ID when the block is left.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches under rootView and returns null when nothing there has the ID;
      // the result is assigned to the declared widget type, so a view of another class under this
      // ID fails with ClassCastException.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_email;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.iv_number;
      ImageView ivNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_view;
      ImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.profile_pager;
      ViewPager2 profilePager = ViewBindings.findChildViewById(rootView, id);
      if (profilePager == null) {
        break missingId;
      }

      id = R.id.profile_tab_layout;
      TabLayout profileTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileTabLayout == null) {
        break missingId;
      }

      id = R.id.profile_title;
      Toolbar profileTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_user_email;
      MaterialTextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      MaterialTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_number;
      MaterialTextView tvUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNumber == null) {
        break missingId;
      }

      id = R.id.user_linear;
      LinearLayout userLinear = ViewBindings.findChildViewById(rootView, id);
      if (userLinear == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, so every constructor argument is
      // non-null, matching the @NonNull fields.
      return new FgProfileBinding((CoordinatorLayout) rootView, appBar, constraintLayout, ivCamera,
          ivEmail, ivNumber, ivProfile, ivView, profilePager, profileTabLayout, profileTitle,
          toolbarLayout, tvUserEmail, tvUserName, tvUserNumber, userLinear, viewBackground);
    }
    // Example: if iv_view is absent, the first six lookups pass and the seventh breaks out with id
    // equal to R.id.iv_view, so the message ends with the resource name id/iv_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
