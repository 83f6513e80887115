/*
 * Binds the tab_upcoming_spot_booking layout to typed fields: a progress bar binding, a recycler,
 * an image and two text views. inflate builds the tree and passes it to bind. bind looks up each
 * child by id in order, wraps the progress bar include in a ProgressBarBinding, and builds the
 * instance. If a child is absent, bind throws a NullPointerException naming the first missing id.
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

public final class TabUpcomingSpotBookingBinding implements ViewBinding {
  /**
   * Backs getRoot. bind casts its argument to FrameLayout, so the layout's top element must be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final RecyclerView futureSpotBookingRecycler;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvHint;

  private TabUpcomingSpotBookingBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBarBinding customProgressBar,
      @NonNull RecyclerView futureSpotBookingRecycler, @NonNull ImageView ivEmpty,
      @NonNull MaterialTextView tvEmpty, @NonNull MaterialTextView tvHint) {
    this.rootView = rootView;
    this.customProgressBar = customProgressBar;
    this.futureSpotBookingRecycler = futureSpotBookingRecycler;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabUpcomingSpotBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabUpcomingSpotBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater set layout params without attaching. The
    // addView below attaches only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.tab_upcoming_spot_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabUpcomingSpotBookingBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first absent view. For
    // example, if only tv_hint is missing, the four earlier lookups pass and tv_hint is reported.
    missingId: {
      id = R.id.custom_progress_bar;
      View customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }
      ProgressBarBinding binding_customProgressBar = ProgressBarBinding.bind(customProgressBar);

      id = R.id.future_spot_booking_recycler;
      RecyclerView futureSpotBookingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (futureSpotBookingRecycler == null) {
        break missingId;
      }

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

      return new TabUpcomingSpotBookingBinding((FrameLayout) rootView, binding_customProgressBar,
          futureSpotBookingRecycler, ivEmpty, tvEmpty, tvHint);
    }
    // Only a break gets here. The int id is converted to its package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
