/*
 * Binds the tab-background layout, a constraint-layout root holding two image views and a name
 * text view. inflate creates the view tree and hands it to bind. bind looks up each of the three
 * children by ID in turn and builds the holder only when all are present; otherwise it throws a
 * NullPointerException naming the first ID not found.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class TabBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTabBackground;

  @NonNull
  public final ImageView ivTabVehicle;

  @NonNull
  public final MaterialTextView tvTabName;

  private TabBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTabBackground, @NonNull ImageView ivTabVehicle,
      @NonNull MaterialTextView tvTabName) {
    this.rootView = rootView;
    this.ivTabBackground = ivTabBackground;
    this.ivTabVehicle = ivTabVehicle;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but with false the inflater neither attaches
    // to it nor returns it. The optional addView below does the attaching and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.tab_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBackgroundBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error after the labeled block names the right view.
    int id;
    missingId: {
      id = R.id.iv_tab_background;
      ImageView ivTabBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBackground == null) {
        break missingId;
      }

      id = R.id.iv_tab_vehicle;
      ImageView ivTabVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivTabVehicle == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      MaterialTextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found, so a missing child
      // is reported before a wrong root type would be.
      return new TabBackgroundBinding((ConstraintLayout) rootView, ivTabBackground, ivTabVehicle,
          tvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
