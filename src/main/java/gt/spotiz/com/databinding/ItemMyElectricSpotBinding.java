/*
 * Binds the item_my_electric_spot card layout to typed fields for its menu, navigation and vehicle
 * icons, a status text and a title. inflate builds the view tree and bind looks up each of the six
 * children by id. A missing view raises a NullPointerException naming its id, so a successfully
 * built binding always holds all six. Unlike the other card bindings, the root here is not exposed
 * as a separate field.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ItemMyElectricSpotBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivBookingsMenu;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final MaterialTextView tvSpotStatus1;

  @NonNull
  public final MaterialTextView tvTitle;

  private ItemMyElectricSpotBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivBookingsMenu, @NonNull ImageView ivMenu,
      @NonNull ImageView ivNavigation, @NonNull ImageView ivVehicle,
      @NonNull MaterialTextView tvSpotStatus1, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivBookingsMenu = ivBookingsMenu;
    this.ivMenu = ivMenu;
    this.ivNavigation = ivNavigation;
    this.ivVehicle = ivVehicle;
    this.tvSpotStatus1 = tvSpotStatus1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyElectricSpotBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload returns a view with no parent and no attachment, leaving placement to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyElectricSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so parent only shapes the layout params.
    // The next lines attach it when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_electric_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyElectricSpotBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a lookup returns null and breaks out, id still names
    // that view.
    missingId: {
      id = R.id.iv_bookings_menu;
      ImageView ivBookingsMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivBookingsMenu == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_navigation;
      ImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.iv_vehicle;
      ImageView ivVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.tv_spot_status1;
      MaterialTextView tvSpotStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotStatus1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only here, after all six lookups succeed. A root of
      // another type therefore fails with ClassCastException at this point.
      return new ItemMyElectricSpotBinding((MaterialCardView) rootView, ivBookingsMenu, ivMenu,
          ivNavigation, ivVehicle, tvSpotStatus1, tvTitle);
    }
    // Example: if iv_navigation is missing, the two earlier lookups have passed, id holds
    // R.id.iv_navigation, and that resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
