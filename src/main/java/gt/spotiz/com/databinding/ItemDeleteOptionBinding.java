/*
 * Binds the item_delete_option layout, a LinearLayout row with a check icon and a reason text, to
 * typed final fields. Both inflate overloads build the view tree and end in bind, which is the
 * only place the views are found. A caller holding a view already inflated from this layout can
 * call bind directly. The root also fills linearDelete, so getRoot() and linearDelete are the same
 * object.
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

public final class ItemDeleteOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout linearDelete;

  @NonNull
  public final MaterialTextView tvReasons;

  private ItemDeleteOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout linearDelete, @NonNull MaterialTextView tvReasons) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.linearDelete = linearDelete;
    this.tvReasons = tvReasons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeleteOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeleteOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false, so parent, when given, only supplies layout params.
    // Attaching happens below through addView, which is why attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_delete_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeleteOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // No id lookup here: the row itself is linearDelete. A root of any other type throws
      // ClassCastException, not the missing-view error.
      LinearLayout linearDelete = (LinearLayout) rootView;

      id = R.id.tv_reasons;
      MaterialTextView tvReasons = ViewBindings.findChildViewById(rootView, id);
      if (tvReasons == null) {
        break missingId;
      }

      return new ItemDeleteOptionBinding((LinearLayout) rootView, ivCheck, linearDelete, tvReasons);
    }
    // Converts the failing id to its resource name, so a layout without the reason text gives a
    // message ending in id/tv_reasons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
