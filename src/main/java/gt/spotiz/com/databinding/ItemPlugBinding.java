/*
 * Holds typed references to the views of the item_plug layout under a FrameLayout root. inflate
 * builds the tree and passes its root to bind, which finds five required children by ID in a fixed
 * order. If any is absent, the first such view aborts binding with a NullPointerException carrying
 * its resource name. Otherwise all five and the root go into an immutable instance.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ItemPlugBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivPlug;

  /**
   * A ConstraintLayout child found by R.id.linear; it is a separate view from the FrameLayout
   * root.
   */
  @NonNull
  public final ConstraintLayout linear;

  @NonNull
  public final MaterialTextView tvPlugDesc;

  @NonNull
  public final MaterialTextView tvPlugName;

  private ItemPlugBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivPlug, @NonNull ConstraintLayout linear,
      @NonNull MaterialTextView tvPlugDesc, @NonNull MaterialTextView tvPlugName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivPlug = ivPlug;
    this.linear = linear;
    this.tvPlugDesc = tvPlugDesc;
    this.tvPlugName = tvPlugName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, supplies layout params during inflation. Attaching is done with addView
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_plug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlugBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so on a break it names the first missing view and later
    // IDs are never checked.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_plug;
      ImageView ivPlug = ViewBindings.findChildViewById(rootView, id);
      if (ivPlug == null) {
        break missingId;
      }

      id = R.id.linear;
      ConstraintLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.tv_plug_desc;
      MaterialTextView tvPlugDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlugDesc == null) {
        break missingId;
      }

      id = R.id.tv_plug_name;
      MaterialTextView tvPlugName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlugName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException for a root
      // that is not a FrameLayout.
      return new ItemPlugBinding((FrameLayout) rootView, ivCheck, ivPlug, linear, tvPlugDesc,
          tvPlugName);
    }
    // If only tv_plug_name is missing, the first four lookups pass, id ends as R.id.tv_plug_name,
    // and that name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
