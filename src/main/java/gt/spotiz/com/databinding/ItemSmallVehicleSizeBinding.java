/*
 * Binds the item_small_vehicle_size layout, a LinearLayout with a radio button for choosing a size
 * and two texts for the size name and its height and width. inflate creates the layout and passes
 * the root to bind. bind finds the three children by id in order and builds the holder, or throws
 * naming the first one missing.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ItemSmallVehicleSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton rBtnSelectSize;

  @NonNull
  public final MaterialTextView tvHeightWidth;

  @NonNull
  public final MaterialTextView tvSizeName;

  private ItemSmallVehicleSizeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton rBtnSelectSize, @NonNull MaterialTextView tvHeightWidth,
      @NonNull MaterialTextView tvSizeName) {
    this.rootView = rootView;
    this.rBtnSelectSize = rBtnSelectSize;
    this.tvHeightWidth = tvHeightWidth;
    this.tvSizeName = tvSizeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallVehicleSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached, using any parent only for layout parameters, and is added to
   * the parent afterwards only when attachToParent is true. bind runs on the root either way.
   */
  @NonNull
  public static ItemSmallVehicleSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_small_vehicle_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallVehicleSizeBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.r_btn_select_size;
      MaterialRadioButton rBtnSelectSize = ViewBindings.findChildViewById(rootView, id);
      if (rBtnSelectSize == null) {
        break missingId;
      }

      id = R.id.tv_height_width;
      MaterialTextView tvHeightWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightWidth == null) {
        break missingId;
      }

      id = R.id.tv_size_name;
      MaterialTextView tvSizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeName == null) {
        break missingId;
      }

      return new ItemSmallVehicleSizeBinding((LinearLayout) rootView, rBtnSelectSize, tvHeightWidth,
          tvSizeName);
    }
    // If r_btn_select_size is missing, the very first lookup breaks, the message names it, and
    // neither text view is searched. The resource name is resolved through the root's own
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
