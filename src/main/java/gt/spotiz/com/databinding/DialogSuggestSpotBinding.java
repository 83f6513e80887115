/*
 * Binds the dialog_suggest_spot layout. inflate creates the view tree, and bind collects the
 * progress-bar include, two images, the empty-state container, the list and three text views into
 * final fields. The included progress bar is wrapped in its own ProgressBarBinding rather than
 * exposed as a raw view, so callers reach its children through customProgressBar. bind needs a
 * CoordinatorLayout root and throws NullPointerException naming the first id it cannot find.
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

import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogSuggestSpotBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout linearEmptyView;

  @NonNull
  public final RecyclerView rcvSuggestSpot;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final MaterialTextView tvPrivateHeading;

  private DialogSuggestSpotBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBarBinding customProgressBar, @NonNull ImageView ivClose,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout linearEmptyView,
      @NonNull RecyclerView rcvSuggestSpot, @NonNull MaterialTextView tvEmpty,
      @NonNull MaterialTextView tvHeading, @NonNull MaterialTextView tvPrivateHeading) {
    this.rootView = rootView;
    this.customProgressBar = customProgressBar;
    this.ivClose = ivClose;
    this.ivEmpty = ivEmpty;
    this.linearEmptyView = linearEmptyView;
    this.rcvSuggestSpot = rcvSuggestSpot;
    this.tvEmpty = tvEmpty;
    this.tvHeading = tvHeading;
    this.tvPrivateHeading = tvPrivateHeading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuggestSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that parent only supplies layout parameters, then adds the root
   * when attachToParent is true. With a true flag, parent must not be null.
   */
  @NonNull
  public static DialogSuggestSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_suggest_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuggestSpotBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId:
    {
      id = R.id.custom_progress_bar;
      // Found as a plain View because it is the root of an included layout.
      // ProgressBarBinding.bind then resolves that subtree, so any failure it raises happens
      // before iv_close and the later ids are checked.
      View customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }
      ProgressBarBinding binding_customProgressBar = ProgressBarBinding.bind(customProgressBar);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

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

      // Only the RecyclerView instance is resolved here; no adapter or layout manager is set on
      // it.
      id = R.id.rcv_suggest_spot;
      RecyclerView rcvSuggestSpot = ViewBindings.findChildViewById(rootView, id);
      if (rcvSuggestSpot == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      MaterialTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_private_heading;
      MaterialTextView tvPrivateHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateHeading == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all lookups pass, so a wrong root type shows up
      // as ClassCastException only when every id is present.
      return new DialogSuggestSpotBinding((CoordinatorLayout) rootView, binding_customProgressBar,
          ivClose, ivEmpty, linearEmptyView, rcvSuggestSpot, tvEmpty, tvHeading, tvPrivateHeading);
    }
    // Reached only through a break, with id holding the first missing resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
