/*
 * Binds the fg_profile_vehicle layout to typed fields: a FrameLayout holding an add button, an
 * included progress bar, a RecyclerView, an ImageView, a LinearLayout and two MaterialTextViews.
 * The inflate overloads build the tree and pass it to bind. bind checks seven ids in order and
 * returns a binding only when all of them are present. Otherwise it throws with the name of the
 * first missing one.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class FgProfileVehicleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAddNewVehicle;

  /**
   * Holds the included layout's binding object rather than its root view.
   */
  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout linearEmptyView;

  @NonNull
  public final RecyclerView rcvHeadingVehicle;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvHint;

  private FgProfileVehicleBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAddNewVehicle, @NonNull ProgressBarBinding customProgressBar,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout linearEmptyView,
      @NonNull RecyclerView rcvHeadingVehicle, @NonNull MaterialTextView tvEmpty,
      @NonNull MaterialTextView tvHint) {
    this.rootView = rootView;
    this.btnAddNewVehicle = btnAddNewVehicle;
    this.customProgressBar = customProgressBar;
    this.ivEmpty = ivEmpty;
    this.linearEmptyView = linearEmptyView;
    this.rcvHeadingVehicle = rcvHeadingVehicle;
    this.tvEmpty = tvEmpty;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgProfileVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgProfileVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root; the later addView attaches it
    // when asked, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_profile_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgProfileVehicleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so breaking out leaves it on the first missing view, checked
    // in order from btn_add_new_vehicle to tv_hint.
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
      // Runs right after the progress bar root is found and before the last five lookups, so
      // anything it throws comes before any later missing-id report.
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

      id = R.id.rcv_heading_vehicle;
      RecyclerView rcvHeadingVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rcvHeadingVehicle == null) {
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

      // The FrameLayout cast happens only once all seven views are found; a root of another class
      // throws ClassCastException here.
      return new FgProfileVehicleBinding((FrameLayout) rootView, btnAddNewVehicle,
          binding_customProgressBar, ivEmpty, linearEmptyView, rcvHeadingVehicle, tvEmpty, tvHint);
    }
    // Gives the package:id/entry name; for example, when btn_add_new_vehicle is absent, the first
    // check breaks at once and the message ends with id/btn_add_new_vehicle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
