/*
 * Wraps the item_non_click_plug layout: a constraint-layout root holding a plug image plus name
 * and description text views. bind finds the three children by id, throws at the first missing
 * one, and stores the root twice, as rootView and as linear.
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

public final class ItemNonClickPlugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlug;

  /**
   * The root layout itself rather than a nested child, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout linear;

  @NonNull
  public final MaterialTextView tvPlugDesc;

  @NonNull
  public final MaterialTextView tvPlugName;

  private ItemNonClickPlugBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlug,
      @NonNull ConstraintLayout linear, @NonNull MaterialTextView tvPlugDesc,
      @NonNull MaterialTextView tvPlugName) {
    this.rootView = rootView;
    this.ivPlug = ivPlug;
    this.linear = linear;
    this.tvPlugDesc = tvPlugDesc;
    this.tvPlugName = tvPlugName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNonClickPlugBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNonClickPlugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout parameters, and must be non-null if
    // attachToParent is true because the next step adds the root to it.
    View root = inflater.inflate(R.layout.item_non_click_plug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNonClickPlugBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_plug;
      ImageView ivPlug = ViewBindings.findChildViewById(rootView, id);
      if (ivPlug == null) {
        break missingId;
      }

      // This cast runs only after iv_plug is found, so a missing iv_plug is reported ahead of a
      // root of the wrong type.
      ConstraintLayout linear = (ConstraintLayout) rootView;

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

      return new ItemNonClickPlugBinding((ConstraintLayout) rootView, ivPlug, linear, tvPlugDesc,
          tvPlugName);
    }
    // For example, if tv_plug_desc and tv_plug_name are both absent, id still holds tv_plug_desc
    // when the block exits, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
