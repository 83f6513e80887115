/*
 * Gives typed access to a dialog layout containing a WebView, a download button, a back row with
 * its label, a background view and an included progress-bar layout. inflate builds the tree from
 * R.layout.dialog_webview and passes the root to bind, which resolves six child views by ID. The
 * included layout is wrapped in its own ProgressBarBinding before construction, so callers reach
 * its views through customProgressBar.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDownload;

  /**
   * Holds the nested binding of the included layout rather than its View; the included views are
   * reached through this object.
   */
  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final MaterialTextView tvBack;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final WebView webView;

  private DialogWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDownload, @NonNull ProgressBarBinding customProgressBar,
      @NonNull LinearLayout linearBack, @NonNull MaterialTextView tvBack,
      @NonNull View viewBackground, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.customProgressBar = customProgressBar;
    this.linearBack = linearBack;
    this.tvBack = tvBack;
    this.viewBackground = viewBackground;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the layout root, not the parent. When attachToParent is true
    // the root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_download;
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.custom_progress_bar;
      // Looked up as a plain View so a missing include is reported under custom_progress_bar
      // before any nested binding is attempted.
      View customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }
      // If ProgressBarBinding.bind throws, the lookups from linear_back onward never run.
      ProgressBarBinding binding_customProgressBar = ProgressBarBinding.bind(customProgressBar);

      id = R.id.linear_back;
      LinearLayout linearBack = ViewBindings.findChildViewById(rootView, id);
      if (linearBack == null) {
        break missingId;
      }

      id = R.id.tv_back;
      MaterialTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException; the nested
      // binding is stored, not the found View.
      return new DialogWebviewBinding((ConstraintLayout) rootView, btnDownload,
          binding_customProgressBar, linearBack, tvBack, viewBackground, webView);
    }
    // getResourceName renders the failed ID as package:type/entry, such as
    // gt.spotiz.com:id/web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
