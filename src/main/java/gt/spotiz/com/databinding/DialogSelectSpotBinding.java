/*
 * Gathers the required views of layout dialog_select_spot under a CoordinatorLayout root into an
 * immutable holder: a button, a RecyclerView, an ImageView, a LinearLayout, three text views, a
 * plain background view and an embedded progress bar. The inflate overloads build the tree and
 * delegate to bind, which may also be used on a tree inflated elsewhere. bind checks nine ids in a
 * fixed order, wraps the progress-bar view in a ProgressBarBinding, casts the root and calls the
 * private constructor. Any null lookup instead throws a NullPointerException naming the missing
 * id.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogSelectSpotBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnAddSpot;

  /**
   * A nested binding built from the included view, so this field is never the raw progress-bar
   * View.
   */
  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout linearEmptyView;

  @NonNull
  public final RecyclerView spotRecycler;

  @NonNull
  public final MaterialTextView tvBack;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvHint;

  @NonNull
  public final View viewBackground;

  private DialogSelectSpotBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnAddSpot, @NonNull ProgressBarBinding customProgressBar,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout linearEmptyView,
      @NonNull RecyclerView spotRecycler, @NonNull MaterialTextView tvBack,
      @NonNull MaterialTextView tvEmpty, @NonNull MaterialTextView tvHint,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.btnAddSpot = btnAddSpot;
    this.customProgressBar = customProgressBar;
    this.ivEmpty = ivEmpty;
    this.linearEmptyView = linearEmptyView;
    this.spotRecycler = spotRecycler;
    this.tvBack = tvBack;
    this.tvEmpty = tvEmpty;
    this.tvHint = tvHint;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSpotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so layout params from the root's own attributes are not
    // created here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root and not parent; attachToParent true
    // then adds it by hand and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_select_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSpotBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // A missing view breaks out of this block and skips the rest; order matters, so if
    // btn_add_spot and spot_recycler are both absent only btn_add_spot is reported.
    missingId: {
      id = R.id.btn_add_spot;
      MaterialButton btnAddSpot = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSpot == null) {
        break missingId;
      }

      id = R.id.custom_progress_bar;
      View customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so ProgressBarBinding.bind never receives null
      // from here.
      ProgressBarBinding binding_customProgressBar = ProgressBarBinding.bind(customProgressBar);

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

      id = R.id.spot_recycler;
      RecyclerView spotRecycler = ViewBindings.findChildViewById(rootView, id);
      if (spotRecycler == null) {
        break missingId;
      }

      id = R.id.tv_back;
      MaterialTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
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

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new DialogSelectSpotBinding((CoordinatorLayout) rootView, btnAddSpot,
          binding_customProgressBar, ivEmpty, linearEmptyView, spotRecycler, tvBack, tvEmpty, tvHint,
          viewBackground);
    }
    // Only reached via a break, when id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
