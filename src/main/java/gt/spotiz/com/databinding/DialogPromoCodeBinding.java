/*
 * Binds the dialog_promo_code layout: a ConstraintLayout root holding a promo code input, an apply
 * button, a RecyclerView, empty-state views, several text views, a background view and an included
 * progress bar. inflate creates the tree and calls bind. bind resolves fifteen ids in a fixed
 * order and either builds the holder with all of them or throws for the first one missing. The
 * progress bar is not kept as a plain view; its root is found by id and wrapped in its own
 * ProgressBarBinding.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogPromoCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  /**
   * Holds a ProgressBarBinding built from the view with id custom_progress_bar, rather than that
   * view itself.
   */
  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final TextInputEditText etPromoCode;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final LinearLayout linearEmptyView;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final RecyclerView rcvPromoCode;

  @NonNull
  public final MaterialTextView tvBack;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final MaterialTextView tvHint;

  @NonNull
  public final MaterialTextView tvLine;

  @NonNull
  public final MaterialTextView tvPromoDesc;

  /**
   * Typed only as View, so bind accepts any view class under view_background; callers needing a
   * subtype must cast.
   */
  @NonNull
  public final View viewBackground;

  private DialogPromoCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull ProgressBarBinding customProgressBar,
      @NonNull TextInputEditText etPromoCode, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout linearBack, @NonNull LinearLayout linearEmptyView,
      @NonNull LinearLayout linearLayout5, @NonNull RecyclerView rcvPromoCode,
      @NonNull MaterialTextView tvBack, @NonNull MaterialTextView tvEmpty,
      @NonNull MaterialTextView tvHeading, @NonNull MaterialTextView tvHint,
      @NonNull MaterialTextView tvLine, @NonNull MaterialTextView tvPromoDesc,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.customProgressBar = customProgressBar;
    this.etPromoCode = etPromoCode;
    this.ivEmpty = ivEmpty;
    this.linearBack = linearBack;
    this.linearEmptyView = linearEmptyView;
    this.linearLayout5 = linearLayout5;
    this.rcvPromoCode = rcvPromoCode;
    this.tvBack = tvBack;
    this.tvEmpty = tvEmpty;
    this.tvHeading = tvHeading;
    this.tvHint = tvHint;
    this.tvLine = tvLine;
    this.tvPromoDesc = tvPromoDesc;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the result is the ConstraintLayout root that bind
    // expects. The parent, if given, only supplies layout params, and attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written to id before its lookup, so a break reports exactly the view that failed.
    // For example, if rcv_promo_code and tv_hint are both absent, the search stops at
    // rcv_promo_code and only that name appears in the message.
    missingId: {
      id = R.id.btn_apply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.custom_progress_bar;
      // Looked up as a plain View because it is handed whole to ProgressBarBinding.bind rather
      // than stored.
      View customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so it never receives null, and it runs before
      // et_promo_code and the later ids are looked up.
      ProgressBarBinding binding_customProgressBar = ProgressBarBinding.bind(customProgressBar);

      id = R.id.et_promo_code;
      TextInputEditText etPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (etPromoCode == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.linear_back;
      LinearLayout linearBack = ViewBindings.findChildViewById(rootView, id);
      if (linearBack == null) {
        break missingId;
      }

      id = R.id.linear_empty_view;
      LinearLayout linearEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (linearEmptyView == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.rcv_promo_code;
      RecyclerView rcvPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (rcvPromoCode == null) {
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

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      MaterialTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_line;
      MaterialTextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_promo_desc;
      MaterialTextView tvPromoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoDesc == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // All fifteen lookups have succeeded here; the root cast throws ClassCastException if bind
      // was given a view other than a ConstraintLayout.
      return new DialogPromoCodeBinding((ConstraintLayout) rootView, btnApply,
          binding_customProgressBar, etPromoCode, ivEmpty, linearBack, linearEmptyView,
          linearLayout5, rcvPromoCode, tvBack, tvEmpty, tvHeading, tvHint, tvLine, tvPromoDesc,
          viewBackground);
    }
    // Reached only through a break, with id set to the missing view, so the message carries its
    // full resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
