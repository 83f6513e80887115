/*
 * Wraps the progress_bar layout, a MaterialCardView root holding one required text view. inflate
 * builds the tree and bind checks for tv_loader, throwing a NullPointerException with its resource
 * name if it is absent. Otherwise bind passes the root and the text view to the private
 * constructor.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ProgressBarBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as the root: bind stores the cast root view here instead of looking it up.
   */
  @NonNull
  public final MaterialCardView cvProgressBar;

  @NonNull
  public final MaterialTextView tvLoader;

  private ProgressBarBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvProgressBar, @NonNull MaterialTextView tvLoader) {
    this.rootView = rootView;
    this.cvProgressBar = cvProgressBar;
    this.tvLoader = tvLoader;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarBinding bind(@NonNull View rootView) {
    // Cast before the lookup, so a root of the wrong type fails with ClassCastException before
    // tv_loader is checked.
    MaterialCardView cvProgressBar = (MaterialCardView) rootView;

    // With a single lookup, no labeled block is needed, and the exception is thrown straight from
    // the check.
    int id = R.id.tv_loader;
    MaterialTextView tvLoader = ViewBindings.findChildViewById(rootView, id);
    if (tvLoader == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ProgressBarBinding((MaterialCardView) rootView, cvProgressBar, tvLoader);
  }
}
