/*
 * Wraps the custom_current_location layout, whose root must be a LinearLayout, and exposes its
 * ImageView and cost text view as fields checked once in bind. Both inflate overloads end in bind,
 * so every instance holds non-null views.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class CustomCurrentLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final MaterialTextView tvCost;

  private CustomCurrentLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVehicle, @NonNull MaterialTextView tvCost) {
    this.rootView = rootView;
    this.ivVehicle = ivVehicle;
    this.tvCost = tvCost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCurrentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCurrentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the returned view is the layout root, not parent, which is what bind
    // expects. Attaching happens next and requires parent to be non-null when requested.
    View root = inflater.inflate(R.layout.custom_current_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCurrentLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block leaves id holding the lookup that returned null, for example
    // R.id.tv_cost if only the image was found. That id becomes the exception message.
    missingId: {
      id = R.id.iv_vehicle;
      // The assignment casts the found view to ImageView, so a view of another class under
      // iv_vehicle throws ClassCastException rather than breaking out.
      ImageView ivVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      MaterialTextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new CustomCurrentLocationBinding((LinearLayout) rootView, ivVehicle, tvCost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
