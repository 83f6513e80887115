/*
 * Binds the parking-options dialog, a ConstraintLayout holding a single RecyclerView, so the list
 * can be reached as rvOptions. bind looks the list up by id and builds the binding only if it
 * exists; otherwise it throws a NullPointerException naming rv_options.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gt.spotiz.com.R;

public final class DialogParkingOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvOptions;

  private DialogParkingOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvOptions) {
    this.rootView = rootView;
    this.rvOptions = rvOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParkingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout detached and without a parent; the caller must attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParkingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_parking_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParkingOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // With a single lookup, the only id the message can ever name is rv_options.
    missingId: {
      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other type.
      return new DialogParkingOptionsBinding((ConstraintLayout) rootView, rvOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
