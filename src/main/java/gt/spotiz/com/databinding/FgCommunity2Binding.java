/*
 * Builds a typed handle on the fg_community2 layout, whose root is a CoordinatorLayout, so callers
 * can reach its thirteen named child views without looking each one up themselves. The inflate
 * overloads create the view tree and pass it to bind. bind finds each required child by ID in a
 * fixed order and throws on the first one that is absent. Only when every lookup succeeds does it
 * call the private constructor. The binding therefore never holds a null field, and getRoot
 * returns the same tree the fields were taken from.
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

public final class FgCommunity2Binding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to it. A layout whose root is some
   * other view type fails in bind with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnNewCommunity;

  @NonNull
  public final ConstraintLayout clMySpotTabs;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivMySpot;

  @NonNull
  public final LinearLayout linearEmptyView;

  @NonNull
  public final Toolbar profileTitle;

  @NonNull
  public final RecyclerView rvCommunity;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final MaterialTextView tvCommunityHeading;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvLocation;

  @NonNull
  public final View viewBackground;

  /**
   * Private, so the only way in is bind, which passes each argument only after checking it is not
   * null.
   */
  private FgCommunity2Binding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton btnNewCommunity, @NonNull ConstraintLayout clMySpotTabs,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivMySpot,
      @NonNull LinearLayout linearEmptyView, @NonNull Toolbar profileTitle,
      @NonNull RecyclerView rvCommunity, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull MaterialTextView tvCommunityHeading, @NonNull MaterialTextView tvEmpty,
      @NonNull MaterialTextView tvLocation, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnNewCommunity = btnNewCommunity;
    this.clMySpotTabs = clMySpotTabs;
    this.ivEmpty = ivEmpty;
    this.ivMySpot = ivMySpot;
    this.linearEmptyView = linearEmptyView;
    this.profileTitle = profileTitle;
    this.rvCommunity = rvCommunity;
    this.toolbarLayout = toolbarLayout;
    this.tvCommunityHeading = tvCommunityHeading;
    this.tvEmpty = tvEmpty;
    this.tvLocation = tvLocation;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgCommunity2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's
    // layout_width and layout_height attributes are not applied until some caller adds the view to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgCommunity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams fitted to that container, but with false
    // so it is not attached yet. It is attached on the next line only when asked. If
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fg_community2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgCommunity2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each lookup stores its ID in id before searching, and the first null result
    // breaks out. On exit, id therefore names the first missing view, not the last one checked.
    missingId: {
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

      id = R.id.iv_my_spot;
      ImageView ivMySpot = ViewBindings.findChildViewById(rootView, id);
      if (ivMySpot == null) {
        break missingId;
      }

      id = R.id.linear_empty_view;
      LinearLayout linearEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (linearEmptyView == null) {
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

      id = R.id.tv_community_heading;
      MaterialTextView tvCommunityHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityHeading == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      MaterialTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_location;
      MaterialTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view. The root cast happens here, after
      // the child checks, so a missing child is reported before a root of the wrong type.
      return new FgCommunity2Binding((CoordinatorLayout) rootView, appBar, btnNewCommunity,
          clMySpotTabs, ivEmpty, ivMySpot, linearEmptyView, profileTitle, rvCommunity,
          toolbarLayout, tvCommunityHeading, tvEmpty, tvLocation, viewBackground);
    }
    // Example: if app_bar is found but btn_new_community is not, id still holds
    // R.id.btn_new_community. The message then ends with the resource's full name in
    // package:id/btn_new_community form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
