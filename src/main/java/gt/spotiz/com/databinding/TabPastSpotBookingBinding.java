/*
 * Gives typed access to the views of the tab_past_spot_booking layout: a FrameLayout root with a
 * nested progress bar binding, an empty-state image, a RecyclerView and two text views. inflate
 * creates the view tree and hands it to bind. bind can also be called directly on an existing
 * tree, and it returns a binding only when every required id is found. Otherwise it throws
 * NullPointerException that names the first missing id in lookup order.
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

public final class TabPastSpotBookingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Built by wrapping the custom_progress_bar child in its own binding, so its inner views are
   * reached through this field.
   */
  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView pastSpotBookingRecycler;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvHint;

  private TabPastSpotBookingBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBarBinding customProgressBar, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView pastSpotBookingRecycler, @NonNull MaterialTextView tvEmpty,
      @NonNull MaterialTextView tvHint) {
    this.rootView = rootView;
    this.customProgressBar = customProgressBar;
    this.ivEmpty = ivEmpty;
    this.pastSpotBookingRecycler = pastSpotBookingRecycler;
    this.tvEmpty = tvEmpty;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPastSpotBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPastSpotBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the returned view is the layout root itself; the parent,
    // if given, only shapes its layout params until addView below attaches it, and that step needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.tab_past_spot_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPastSpotBookingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss, so if both iv_empty and tv_hint are
    // absent only iv_empty is reported, because id still holds it when control leaves the block.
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

      id = R.id.past_spot_booking_recycler;
      RecyclerView pastSpotBookingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pastSpotBookingRecycler == null) {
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

      // Reached only after every lookup succeeded; the root is cast to FrameLayout, so a different
      // root type fails here with ClassCastException.
      return new TabPastSpotBookingBinding((FrameLayout) rootView, binding_customProgressBar,
          ivEmpty, pastSpotBookingRecycler, tvEmpty, tvHint);
    }
    // getResourceName turns the numeric id left in id into a readable package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
