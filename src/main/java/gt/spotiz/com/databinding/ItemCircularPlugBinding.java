/*
 * Binds the circular plug item layout, whose root is a LinearLayout, to a check image, a plug-name
 * text and the root itself, exposed as plugLinear. inflate turns the layout into views and passes
 * the root to bind. bind returns a complete binding, or throws naming the first missing id.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ItemCircularPlugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * The same object as rootView, reachable either through this field or through getRoot().
   */
  @NonNull
  public final LinearLayout plugLinear;

  @NonNull
  public final MaterialTextView tvPlugName;

  private ItemCircularPlugBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout plugLinear, @NonNull MaterialTextView tvPlugName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.plugLinear = plugLinear;
    this.tvPlugName = tvPlugName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircularPlugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircularPlugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The addView below attaches it when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_circular_plug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircularPlugBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // Taken by casting the root instead of by id lookup, so it is never reported missing. A root
      // that is not a LinearLayout throws ClassCastException here, between the iv_check and
      // tv_plug_name checks.
      LinearLayout plugLinear = (LinearLayout) rootView;

      id = R.id.tv_plug_name;
      MaterialTextView tvPlugName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlugName == null) {
        break missingId;
      }

      return new ItemCircularPlugBinding((LinearLayout) rootView, ivCheck, plugLinear, tvPlugName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
