/*
 * Binds the fg_spotiz_community layout, whose root is a ConstraintLayout, to its two required
 * children, a bottom navigation bar and a frame container. inflate builds the tree, bind finds
 * both children by id and throws if either is missing, and the constructor stores them.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import gt.spotiz.com.R;

public final class FgSpotizCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final FrameLayout container;

  /**
   * Private, so every instance comes from bind with both views already checked as non-null.
   */
  private FgSpotizCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.bottomNavView = bottomNavView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgSpotizCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgSpotizCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params for the root; adding the root to the parent
    // happens next and only if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fg_spotiz_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgSpotizCommunityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // bottomNavView is looked up first, so if both views are missing the message names
    // bottomNavView.
    missingId: {
      id = R.id.bottomNavView;
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after both lookups have
      // succeeded.
      return new FgSpotizCommunityBinding((ConstraintLayout) rootView, bottomNavView, container);
    }
    // id still holds the id of the failed lookup, which is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
