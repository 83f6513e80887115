/*
 * Binds the required views of layout dialog_select_vehicle, rooted in a CoordinatorLayout, to
 * final fields: a button, an ImageView, a LinearLayout, three text views, a RecyclerView, a plain
 * background view and an embedded progress bar. Both inflate overloads create the tree and end in
 * bind, which also accepts a tree inflated elsewhere. bind checks nine ids in a fixed order,
 * replaces the progress-bar view with its own ProgressBarBinding, casts the root and calls the
 * private constructor, so a returned instance has every field non-null. Otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

/**
 * Only bind builds instances and all fields are final, so the references stay fixed for the life
 * of the binding.
 */
public final class DialogSelectVehicleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnAddNewVehicle;

  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout linearEmptyView;

  @NonNull
  public final MaterialTextView tvBack;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvHint;

  @NonNull
  public final RecyclerView vehicleRecycler;

  @NonNull
  public final View viewBackground;

  private DialogSelectVehicleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnAddNewVehicle, @NonNull ProgressBarBinding customProgressBar,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout linearEmptyView,
      @NonNull MaterialTextView tvBack, @NonNull MaterialTextView tvEmpty,
      @NonNull MaterialTextView tvHint, @NonNull RecyclerView vehicleRecycler,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.btnAddNewVehicle = btnAddNewVehicle;
    this.customProgressBar = customProgressBar;
    this.ivEmpty = ivEmpty;
    this.linearEmptyView = linearEmptyView;
    this.tvBack = tvBack;
    this.tvEmpty = tvEmpty;
    this.tvHint = tvHint;
    this.vehicleRecycler = vehicleRecycler;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, and its own layout attributes have no
    // params until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so the inflater returns the inflated root rather than parent; a true
    // attachToParent adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectVehicleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out of this block; with btn_add_new_vehicle present but
    // iv_empty and vehicle_recycler missing, the message names iv_empty.
    missingId: {
      id = R.id.btn_add_new_vehicle;
      MaterialButton btnAddNewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewVehicle == null) {
        break missingId;
      }

      id = R.id.custom_progress_bar;
      View customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }
      // The found include is wrapped only after its null check, and the nested binding, not the
      // raw View, goes into the customProgressBar field.
      ProgressBarBinding binding_customProgressBar = ProgressBarBinding.bind(customProgressBar);

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.linear_empty_view;
      LinearLayout linearEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (linearEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      MaterialTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      MaterialTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      MaterialTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.vehicle_recycler;
      RecyclerView vehicleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vehicleRecycler == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for any root that is not a CoordinatorLayout.
      return new DialogSelectVehicleBinding((CoordinatorLayout) rootView, btnAddNewVehicle,
          binding_customProgressBar, ivEmpty, linearEmptyView, tvBack, tvEmpty, tvHint,
          vehicleRecycler, viewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
