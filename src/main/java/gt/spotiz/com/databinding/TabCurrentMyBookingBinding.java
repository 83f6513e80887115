/*
 * Binds the current-booking tab layout: a linear-layout root with a single required RecyclerView.
 * inflate builds the tree and calls bind, which finds the list by ID and throws a
 * NullPointerException naming current_booking_recycler if it is absent.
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

public final class TabCurrentMyBookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child this binding exposes. No adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView currentBookingRecycler;

  private TabCurrentMyBookingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView currentBookingRecycler) {
    this.rootView = rootView;
    this.currentBookingRecycler = currentBookingRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCurrentMyBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCurrentMyBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and false keeps the returned view the layout's
    // own root. Attachment, when requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_current_my_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCurrentMyBookingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.current_booking_recycler;
      RecyclerView currentBookingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (currentBookingRecycler == null) {
        break missingId;
      }

      // The root is cast after the lookup succeeds, so a root that is not a LinearLayout fails
      // with ClassCastException rather than the missing-ID error.
      return new TabCurrentMyBookingBinding((LinearLayout) rootView, currentBookingRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
