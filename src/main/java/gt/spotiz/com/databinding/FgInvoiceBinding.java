/*
 * Binds a layout with a ConstraintLayout root that holds a download button and a WebView. inflate
 * builds the layout and hands its root to bind, which checks both ids in order. It then returns a
 * typed holder, or throws a NullPointerException naming the first id it did not find.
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

import com.google.android.material.button.MaterialButton;

import gt.spotiz.com.R;

public final class FgInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDownload;

  /**
   * Exposed directly, so callers set up and load content on this WebView themselves; the binding
   * only finds it.
   */
  @NonNull
  public final WebView invoiceWebView;

  private FgInvoiceBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnDownload,
      @NonNull WebView invoiceWebView) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.invoiceWebView = invoiceWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached on the next lines, and
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgInvoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_download;
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.invoice_web_view;
      WebView invoiceWebView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceWebView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new FgInvoiceBinding((ConstraintLayout) rootView, btnDownload, invoiceWebView);
    }
    // If btn_download is missing, invoice_web_view is never looked up, so only the first missing
    // id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
