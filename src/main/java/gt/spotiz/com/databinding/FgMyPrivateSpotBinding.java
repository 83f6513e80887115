/*
 * Binds the fg_my_private_spot layout, whose root is a FrameLayout, to typed fields, using the
 * same path as the other bindings: inflate, then bind, then fail on the first missing id. One
 * child differs from a plain view lookup: custom_progress_bar is found as a generic View and then
 * wrapped in its own ProgressBarBinding. The progress bar's parts are therefore reached through a
 * nested binding object, not through a field on this class.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class FgMyPrivateSpotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAddSpot;

  /**
   * Holds a nested binding, not a view; its fields come from ProgressBarBinding.bind applied to
   * the child found under custom_progress_bar.
   */
  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout linearEmptyView;

  @NonNull
  public final RecyclerView myPrivateSpotRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvHint;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded.
   */
  private FgMyPrivateSpotBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnAddSpot,
      @NonNull ProgressBarBinding customProgressBar, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout linearEmptyView, @NonNull RecyclerView myPrivateSpotRecycler,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull MaterialTextView tvEmpty,
      @NonNull MaterialTextView tvHint) {
    this.rootView = rootView;
    this.btnAddSpot = btnAddSpot;
    this.customProgressBar = customProgressBar;
    this.ivEmpty = ivEmpty;
    this.linearEmptyView = linearEmptyView;
    this.myPrivateSpotRecycler = myPrivateSpotRecycler;
    this.swipeLayout = swipeLayout;
    this.tvEmpty = tvEmpty;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgMyPrivateSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgMyPrivateSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to the attachToParent
    // check, which needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.fg_my_private_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgMyPrivateSpotBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.btn_add_spot;
      MaterialButton btnAddSpot = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSpot == null) {
        break missingId;
      }

      // Found as a plain View because its contents are reached through ProgressBarBinding rather
      // than through a specific widget type.
      id = R.id.custom_progress_bar;
      View customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }
      // Wrapping comes right after the null check, so ProgressBarBinding.bind is only ever given a
      // non-null view; any exception inside it ends this bind before the remaining ids are
      // searched.
      ProgressBarBinding binding_customProgressBar = ProgressBarBinding.bind(customProgressBar);

      // Lookups resume in their fixed order. For example, if swipe_layout were the only missing
      // id, the break would leave id equal to R.id.swipe_layout, and tv_empty and tv_hint would
      // not be searched.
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

      id = R.id.my_private_spot_recycler;
      RecyclerView myPrivateSpotRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myPrivateSpotRecycler == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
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

      // rootView is cast to FrameLayout here; a root of any other type throws ClassCastException
      // even though every child was found.
      return new FgMyPrivateSpotBinding((FrameLayout) rootView, btnAddSpot,
          binding_customProgressBar, ivEmpty, linearEmptyView, myPrivateSpotRecycler, swipeLayout,
          tvEmpty, tvHint);
    }
    // Turns the id still held from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
