/*
 * Wraps the language dialog layout, which has a CoordinatorLayout root, in typed fields. Inflating
 * goes through bind, which resolves each child by id in a fixed order and only then calls the
 * constructor, so a returned binding never has a null field. The progress-bar child is wrapped in
 * its own ProgressBarBinding, so callers reach it through customProgressBar rather than as a plain
 * View. A missing child ends bind with a NullPointerException carrying the id's resource name.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogLanguageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * Holds a nested binding for the progress-bar child, not the view itself.
   */
  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcvLanguage;

  @NonNull
  public final MaterialTextView tvHeading;

  private DialogLanguageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull ProgressBarBinding customProgressBar,
      @NonNull ImageView ivClose, @NonNull RecyclerView rcvLanguage,
      @NonNull MaterialTextView tvHeading) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.customProgressBar = customProgressBar;
    this.ivClose = ivClose;
    this.rcvLanguage = rcvLanguage;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given but attachToParent is false, so the root gets layout params from the
    // parent without being added to it. A true flag then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.custom_progress_bar;
      // Found as a plain View and handed to ProgressBarBinding.bind only after the null check, so
      // that call never receives null.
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

      id = R.id.rcv_language;
      RecyclerView rcvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rcvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      return new DialogLanguageBinding((CoordinatorLayout) rootView, btnSubmit,
          binding_customProgressBar, ivClose, rcvLanguage, tvHeading);
    }
    // Here id still holds the lookup that failed; getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
