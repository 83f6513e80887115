/*
 * Gives typed access to the dashboard layout's views. inflate inflates ac_dashboard without
 * attaching it, adds it to the parent only if asked, and passes the root to bind. bind looks up
 * each required child by id, binds the two included layouts through their own bind methods, and
 * builds the instance only when every lookup succeeds. Otherwise it throws NullPointerException
 * naming the missing id. All fields are set once in the private constructor.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import gt.spotiz.com.R;

/**
 * Binding for ac_dashboard: a DrawerLayout root holding the included app bar and, in the drawer,
 * the included navigation header.
 */
public final class AcDashboardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppBarDashboardBinding includeAppBarLayout;

  @NonNull
  public final NavHeaderDashboardBinding navHeader;

  @NonNull
  public final NavigationView navView;

  private AcDashboardBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull AppBarDashboardBinding includeAppBarLayout,
      @NonNull NavHeaderDashboardBinding navHeader, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.includeAppBarLayout = includeAppBarLayout;
    this.navHeader = navHeader;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets the parent supply layout params without
    // attaching. With attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.ac_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root itself, taken by cast rather than by lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.include_app_bar_layout;
      // Finds the include by its include id, searching below the root.
      View includeAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeAppBarLayout == null) {
        break missingId;
      }
      // The included binding's own bind throws if one of its views is missing.
      AppBarDashboardBinding binding_includeAppBarLayout = AppBarDashboardBinding.bind(includeAppBarLayout);

      id = R.id.nav_header;
      View navHeader = ViewBindings.findChildViewById(rootView, id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderDashboardBinding binding_navHeader = NavHeaderDashboardBinding.bind(navHeader);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new AcDashboardBinding((DrawerLayout) rootView, drawerLayout,
          binding_includeAppBarLayout, binding_navHeader, navView);
    }
    // getResourceName gives the full form, for example "gt.spotiz.com:id/nav_view", so the message
    // names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
