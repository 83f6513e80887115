/*
 * Binds the fg_notifications layout, whose root is a ConstraintLayout, to ten typed fields, one of
 * them a nested ProgressBarBinding. Either inflate overload creates the tree and forwards it to
 * bind. bind looks up the included progress bar first and then each remaining id in a fixed order,
 * stopping at the first id it cannot find. Only when all are found does it call the private
 * constructor, so every field of an instance refers to a view found under the root.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class FgNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final ImageView ivBell;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout linearEmptyView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView notificationRecycler;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final MaterialTextView tvHint;

  @NonNull
  public final View viewBackground;

  private FgNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBarBinding customProgressBar, @NonNull ImageView ivBell,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout linearEmptyView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView notificationRecycler,
      @NonNull MaterialTextView tvEmpty, @NonNull MaterialTextView tvHeading,
      @NonNull MaterialTextView tvHint, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.customProgressBar = customProgressBar;
    this.ivBell = ivBell;
    this.ivEmpty = ivEmpty;
    this.linearEmptyView = linearEmptyView;
    this.nestedScrollView = nestedScrollView;
    this.notificationRecycler = notificationRecycler;
    this.tvEmpty = tvEmpty;
    this.tvHeading = tvHeading;
    this.tvHint = tvHint;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and attachToParent false. The
    // returned root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, and the parent only supplies layout params. A
    // true attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fg_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgNotificationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.custom_progress_bar;
      // Checked first, so a layout that lacks both the include and later views reports
      // custom_progress_bar.
      View customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }
      // Any requirements on the included layout's own children are enforced inside
      // ProgressBarBinding.bind, after this point.
      ProgressBarBinding binding_customProgressBar = ProgressBarBinding.bind(customProgressBar);

      id = R.id.iv_bell;
      ImageView ivBell = ViewBindings.findChildViewById(rootView, id);
      if (ivBell == null) {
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

      id = R.id.nested_scroll_view;
      // Found and cast like the others. A view with this id that is not a NestedScrollView throws
      // a ClassCastException here.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.notification_recycler;
      RecyclerView notificationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notificationRecycler == null) {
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

      id = R.id.view_background;
      // Because the target type is View, this lookup fails only when the id is absent, never on
      // the view's class.
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout, which is the type that getRoot
      // declares.
      return new FgNotificationsBinding((ConstraintLayout) rootView, binding_customProgressBar,
          ivBell, ivEmpty, linearEmptyView, nestedScrollView, notificationRecycler, tvEmpty,
          tvHeading, tvHint, viewBackground);
    }
    // The message names only the first missing view. For example, if iv_bell and tv_hint are both
    // absent, id still holds iv_bell, and the message ends with a name like package:id/iv_bell.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
