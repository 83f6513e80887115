/*
 * Holds typed references to the views of the fg_privacy_policy layout, whose root is a
 * ConstraintLayout. The inflate methods inflate that layout and pass its root to bind, which finds
 * each required child by id and builds the binding. bind stops at the first missing view and
 * throws instead. The custom_progress_bar child is not stored as a view: it is passed to
 * ProgressBarBinding.bind and that nested binding is kept.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class FgPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding built from the custom_progress_bar view, so callers reach that view's
   * contents through ProgressBarBinding rather than through a raw view.
   */
  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivShield;

  @NonNull
  public final MaterialTextView tvBack;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final MaterialTextView tvHint;

  @NonNull
  public final MaterialTextView tvPrivacyPolicy;

  /**
   * Typed as plain View, so the lookup accepts any view class with this id and no cast can fail.
   */
  @NonNull
  public final View viewBackground;

  private FgPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBarBinding customProgressBar, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivShield, @NonNull MaterialTextView tvBack,
      @NonNull MaterialTextView tvEmpty, @NonNull MaterialTextView tvHeading,
      @NonNull MaterialTextView tvHint, @NonNull MaterialTextView tvPrivacyPolicy,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.customProgressBar = customProgressBar;
    this.ivEmpty = ivEmpty;
    this.ivShield = ivShield;
    this.tvBack = tvBack;
    this.tvEmpty = tvEmpty;
    this.tvHeading = tvHeading;
    this.tvHint = tvHint;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root itself; the view is added only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fg_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the return statement throws
   * ClassCastException.
   */
  @NonNull
  public static FgPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.custom_progress_bar;
      // Looked up as a plain View because only ProgressBarBinding.bind, called next, needs its
      // concrete contents.
      View customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown by ProgressBarBinding.bind
      // surfaces before a missing iv_empty or later view is checked.
      ProgressBarBinding binding_customProgressBar = ProgressBarBinding.bind(customProgressBar);

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_shield;
      ImageView ivShield = ViewBindings.findChildViewById(rootView, id);
      if (ivShield == null) {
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

      id = R.id.tv_privacy_policy;
      MaterialTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw custom_progress_bar view, as the second constructor
      // argument.
      return new FgPrivacyPolicyBinding((ConstraintLayout) rootView, binding_customProgressBar,
          ivEmpty, ivShield, tvBack, tvEmpty, tvHeading, tvHint, tvPrivacyPolicy, viewBackground);
    }
    // id still holds the first failed lookup's id; for example, a missing tv_hint is reported by
    // its full resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
