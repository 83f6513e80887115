/*
 * Binds the future-booking tab layout: a frame-layout root holding an included progress bar, an
 * empty-state image, two text views and the upcoming-booking list. inflate produces the tree and
 * calls bind, which resolves the five children in a fixed order and builds a nested
 * ProgressBarBinding for the included progress bar. bind returns the holder only if every child is
 * present. Otherwise it stops with a NullPointerException naming the first ID not found.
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

public final class TabFutureMyBookingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a plain view, built in bind from the view found under
   * custom_progress_bar.
   */
  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvHint;

  @NonNull
  public final RecyclerView upComingBookingRecycler;

  private TabFutureMyBookingBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBarBinding customProgressBar, @NonNull ImageView ivEmpty,
      @NonNull MaterialTextView tvEmpty, @NonNull MaterialTextView tvHint,
      @NonNull RecyclerView upComingBookingRecycler) {
    this.rootView = rootView;
    this.customProgressBar = customProgressBar;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
    this.tvHint = tvHint;
    this.upComingBookingRecycler = upComingBookingRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFutureMyBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFutureMyBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root for bind. Attachment, when asked for, is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_future_my_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFutureMyBookingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_progress_bar;
      // Looked up as a plain View because it is the root of an included layout; it is then handed
      // to ProgressBarBinding.bind.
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

      id = R.id.up_coming_booking_recycler;
      RecyclerView upComingBookingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (upComingBookingRecycler == null) {
        break missingId;
      }

      return new TabFutureMyBookingBinding((FrameLayout) rootView, binding_customProgressBar,
          ivEmpty, tvEmpty, tvHint, upComingBookingRecycler);
    }
    // Because the progress bar is checked first, a layout lacking both it and the list reports
    // custom_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
