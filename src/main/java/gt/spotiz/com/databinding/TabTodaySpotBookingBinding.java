/*
 * Binds the tab_today_spot_booking layout to typed fields: a FrameLayout root, a nested progress
 * bar binding, an empty-state image, a RecyclerView and two text views. inflate builds the tree
 * and calls bind. bind can also wrap a tree the caller already has, and it checks each required id
 * in order. If any is missing it throws NullPointerException naming the first absent one, and no
 * binding is returned.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class TabTodaySpotBookingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The custom_progress_bar child is found as a plain view and wrapped in its own binding before
   * being stored here.
   */
  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView todaySpotBookingRecycler;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvHint;

  private TabTodaySpotBookingBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBarBinding customProgressBar, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView todaySpotBookingRecycler, @NonNull MaterialTextView tvEmpty,
      @NonNull MaterialTextView tvHint) {
    this.rootView = rootView;
    this.customProgressBar = customProgressBar;
    this.ivEmpty = ivEmpty;
    this.todaySpotBookingRecycler = todaySpotBookingRecycler;
    this.tvEmpty = tvEmpty;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTodaySpotBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTodaySpotBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, not the parent; with attachToParent true
    // the root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.tab_today_spot_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTodaySpotBookingBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that fails breaks out with id still holding the searched id. If both iv_empty and
    // tv_empty are absent, only iv_empty is reported because it is checked first.
    missingId: {
      id = R.id.custom_progress_bar;
      View customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }
      ProgressBarBinding binding_customProgressBar = ProgressBarBinding.bind(customProgressBar);

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.today_spot_booking_recycler;
      RecyclerView todaySpotBookingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (todaySpotBookingRecycler == null) {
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

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new TabTodaySpotBookingBinding((FrameLayout) rootView, binding_customProgressBar,
          ivEmpty, todaySpotBookingRecycler, tvEmpty, tvHint);
    }
    // getResourceName gives the failing id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
