/*
 * Binds the navigation-apps dialog layout to typed fields: a nested progress-bar binding, a close
 * icon, a RecyclerView, two headings and the RelativeLayout root. bind resolves the children by id
 * in sequence and wraps the progress-bar child with ProgressBarBinding.bind before continuing. Any
 * missing id aborts with a NullPointerException naming it. The root appears both as getRoot and as
 * rlDirection, which are the same object.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogNavappsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcvNavApps;

  /**
   * Same object as the root; bind fills it by a cast, not a lookup.
   */
  @NonNull
  public final RelativeLayout rlDirection;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final MaterialTextView tvHeading2;

  private DialogNavappsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBarBinding customProgressBar, @NonNull ImageView ivClose,
      @NonNull RecyclerView rcvNavApps, @NonNull RelativeLayout rlDirection,
      @NonNull MaterialTextView tvHeading, @NonNull MaterialTextView tvHeading2) {
    this.rootView = rootView;
    this.customProgressBar = customProgressBar;
    this.ivClose = ivClose;
    this.rcvNavApps = rcvNavApps;
    this.rlDirection = rlDirection;
    this.tvHeading = tvHeading;
    this.tvHeading2 = tvHeading2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNavappsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNavappsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_navapps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNavappsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The progress bar is checked first, so its id is the one reported when it and later views
      // are all absent.
      id = R.id.custom_progress_bar;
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

      id = R.id.rcv_navApps;
      RecyclerView rcvNavApps = ViewBindings.findChildViewById(rootView, id);
      if (rcvNavApps == null) {
        break missingId;
      }

      // The root carries this id itself, so it is taken by a cast instead of being searched for.
      // The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlDirection = (RelativeLayout) rootView;

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_heading2;
      MaterialTextView tvHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading2 == null) {
        break missingId;
      }

      // rootView and rlDirection are passed as two arguments but refer to one view.
      return new DialogNavappsBinding((RelativeLayout) rootView, binding_customProgressBar, ivClose,
          rcvNavApps, rlDirection, tvHeading, tvHeading2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
