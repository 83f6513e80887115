/*
 * Binds the current spot-booking tab layout, a linear-layout root with one required RecyclerView.
 * Both inflate overloads end in bind, which resolves the list by ID and throws a
 * NullPointerException naming current_spot_booking_recycler when it is not found.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gt.spotiz.com.R;

public final class TabCurrentSpotBookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView currentSpotBookingRecycler;

  private TabCurrentSpotBookingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView currentSpotBookingRecycler) {
    this.rootView = rootView;
    this.currentSpotBookingRecycler = currentSpotBookingRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCurrentSpotBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCurrentSpotBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs; attachment is done by addView instead.
    View root = inflater.inflate(R.layout.tab_current_spot_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCurrentSpotBookingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.current_spot_booking_recycler;
      RecyclerView currentSpotBookingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (currentSpotBookingRecycler == null) {
        break missingId;
      }

      return new TabCurrentSpotBookingBinding((LinearLayout) rootView, currentSpotBookingRecycler);
    }
    // Reached only after a break, when the single lookup failed, so id is always
    // current_spot_booking_recycler here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
