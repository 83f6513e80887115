/*
 * Binds the item_heading layout, a LinearLayout holding a heading text and a nested RecyclerView,
 * to typed final fields. inflate creates the view, optionally attaches it, and calls bind. bind
 * locates both children by id before constructing the holder. The RecyclerView field is exposed as
 * found, so setting its adapter and layout manager is left to the caller.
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

import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ItemHeadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvVehicles;

  @NonNull
  public final MaterialTextView tvHeading;

  private ItemHeadingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvVehicles,
      @NonNull MaterialTextView tvHeading) {
    this.rootView = rootView;
    this.rcvVehicles = rcvVehicles;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView. Parent, if present, only shapes the layout params of the
    // inflated root.
    View root = inflater.inflate(R.layout.item_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The list is looked up before the heading. If both are missing, the exception names
      // rcv_vehicles.
      id = R.id.rcv_vehicles;
      RecyclerView rcvVehicles = ViewBindings.findChildViewById(rootView, id);
      if (rcvVehicles == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // Cast of the root comes last. A root not a LinearLayout throws ClassCastException despite
      // both children being present.
      return new ItemHeadingBinding((LinearLayout) rootView, rcvVehicles, tvHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
