/*
 * Wraps the fg_my_street_spot layout so callers reach its views through typed, final fields
 * instead of looking each one up by id. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up every required child, wraps the included progress bar in a nested
 * ProgressBarBinding, and only then calls the private constructor. Because the constructor is
 * private and bind returns only after every lookup succeeds, each field of an instance is
 * non-null. The root is kept as the CoordinatorLayout that getRoot returns.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class FgMyStreetSpotBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnAddSpot;

  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout linearEmptyView;

  @NonNull
  public final RecyclerView myStreetSpotRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvHint;

  private FgMyStreetSpotBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnAddSpot, @NonNull ProgressBarBinding customProgressBar,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout linearEmptyView,
      @NonNull RecyclerView myStreetSpotRecycler, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull MaterialTextView tvEmpty, @NonNull MaterialTextView tvHint) {
    this.rootView = rootView;
    this.btnAddSpot = btnAddSpot;
    this.customProgressBar = customProgressBar;
    this.ivEmpty = ivEmpty;
    this.linearEmptyView = linearEmptyView;
    this.myStreetSpotRecycler = myStreetSpotRecycler;
    this.swipeLayout = swipeLayout;
    this.tvEmpty = tvEmpty;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgMyStreetSpotBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout attributes on the XML root are not turned into
    // LayoutParams and the view is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgMyStreetSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes yield matching LayoutParams.
    // Attaching is always left false here and done by addView instead, so parent must be non-null
    // whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fg_my_street_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgMyStreetSpotBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.btn_add_spot;
      // The lookup searches the descendants of rootView. The generic result is cast to the
      // declared type, so a view with this id but a different class fails with a
      // ClassCastException instead of breaking out.
      MaterialButton btnAddSpot = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSpot == null) {
        break missingId;
      }

      id = R.id.custom_progress_bar;
      View customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }
      // Runs only after the include itself is found. Any checks on the views inside it happen in
      // ProgressBarBinding.bind.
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

      id = R.id.my_street_spot_recycler;
      RecyclerView myStreetSpotRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myStreetSpotRecycler == null) {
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

      // The cast needs the layout root to be a CoordinatorLayout. Any other view that holds all
      // these ids fails here with a ClassCastException.
      return new FgMyStreetSpotBinding((CoordinatorLayout) rootView, btnAddSpot,
          binding_customProgressBar, ivEmpty, linearEmptyView, myStreetSpotRecycler, swipeLayout,
          tvEmpty, tvHint);
    }
    // Only the first missing id in lookup order is named. For example, if tv_empty and tv_hint are
    // both absent, id still holds tv_empty when the block is left, so the message ends with a name
    // of the form package:id/tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
