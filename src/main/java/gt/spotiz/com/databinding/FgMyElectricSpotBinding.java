/*
 * Binds a layout with a CoordinatorLayout root that holds a button, a RecyclerView inside a
 * SwipeRefreshLayout-typed field, image and text views, a LinearLayout, and an included progress
 * bar layout wrapped in its own binding. inflate builds the layout and forwards its root to bind.
 * bind looks up all eight ids in a fixed order, turning the included root into a
 * ProgressBarBinding as soon as it is found. It then either returns a holder whose fields are all
 * non-null or throws naming the first missing id. Callers get typed access but set adapters,
 * listeners and visibility themselves.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class FgMyElectricSpotBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnAddSpot;

  /**
   * Unlike the other fields, this holds a binding object for an included layout rather than a
   * view, so the include's own views are reached through it.
   */
  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final RecyclerView electricSpotRecycler;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout linearEmptyView;

  /**
   * Held as its own field even though other views may sit inside it, so callers can reach the
   * refresh layout's methods without a cast.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvHint;

  private FgMyElectricSpotBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnAddSpot, @NonNull ProgressBarBinding customProgressBar,
      @NonNull RecyclerView electricSpotRecycler, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout linearEmptyView, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull MaterialTextView tvEmpty, @NonNull MaterialTextView tvHint) {
    this.rootView = rootView;
    this.btnAddSpot = btnAddSpot;
    this.customProgressBar = customProgressBar;
    this.electricSpotRecycler = electricSpotRecycler;
    this.ivEmpty = ivEmpty;
    this.linearEmptyView = linearEmptyView;
    this.swipeLayout = swipeLayout;
    this.tvEmpty = tvEmpty;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgMyElectricSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgMyElectricSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params; attaching happens below and only if
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.fg_my_electric_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgMyElectricSpotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add_spot;
      MaterialButton btnAddSpot = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSpot == null) {
        break missingId;
      }

      // The include is found as a plain View first, because only its id is known at this level.
      id = R.id.custom_progress_bar;
      View customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }
      // Runs right after the include is found, before the remaining lookups, so if the nested bind
      // throws, any later missing id here goes unreported.
      ProgressBarBinding bindcustomProgressBar = ProgressBarBinding.bind(customProgressBar);

      id = R.id.electric_spot_recycler;
      RecyclerView electricSpotRecycler = ViewBindings.findChildViewById(rootView, id);
      if (electricSpotRecycler == null) {
        break missingId;
      }

      // Each lookup still requires its view to exist, so removing any of these views from the
      // layout makes every bind call fail, not just the code that uses it.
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

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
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

      // The cast requires a CoordinatorLayout root; the nested ProgressBarBinding is passed in
      // place of the raw included view.
      return new FgMyElectricSpotBinding((CoordinatorLayout) rootView, btnAddSpot,
          bindcustomProgressBar, electricSpotRecycler, ivEmpty, linearEmptyView, swipeLayout,
          tvEmpty, tvHint);
    }
    // id holds the id of the lookup that broke out of the block, so for example a missing tv_hint,
    // the last one checked, is reported only after the other seven were all found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of that missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
