/*
 * Wraps the fg_verification layout, whose only bound child is a WebView. inflate builds and
 * optionally attaches the tree, then bind finds the WebView or throws a NullPointerException
 * naming its id.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gt.spotiz.com.R;

public final class FgVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the root by id in bind. Any loading or settings for it are left to the caller.
   */
  @NonNull
  public final WebView verificationWebView;

  private FgVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView verificationWebView) {
    this.rootView = rootView;
    this.verificationWebView = verificationWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attachment happens in the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fg_verification, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgVerificationBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.verification_web_view;
      WebView verificationWebView = ViewBindings.findChildViewById(rootView, id);
      if (verificationWebView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and otherwise throws
      // ClassCastException.
      return new FgVerificationBinding((ConstraintLayout) rootView, verificationWebView);
    }
    // Reached only when verification_web_view is absent, so the message names that id in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
