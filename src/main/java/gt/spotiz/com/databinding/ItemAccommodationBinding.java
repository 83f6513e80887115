/*
 * Binds the accommodation list item layout, with a ConstraintLayout root, to three typed children:
 * an accommodation image, a check image and a name text. Both inflate overloads end in bind, which
 * looks the children up by id and returns a filled instance, or throws naming the first missing
 * id.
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

public final class ItemAccommodationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAccommodation;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final MaterialTextView tvAccommodationName;

  private ItemAccommodationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAccommodation, @NonNull ImageView ivCheck,
      @NonNull MaterialTextView tvAccommodationName) {
    this.rootView = rootView;
    this.ivAccommodation = ivAccommodation;
    this.ivCheck = ivCheck;
    this.tvAccommodationName = tvAccommodationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccommodationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccommodationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only supplies layout params, and the addView below
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_accommodation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_accommodation, then iv_check, then tv_accommodation_name. When two are missing, only
   * the first in that order is reported.
   */
  @NonNull
  public static ItemAccommodationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_accommodation;
      ImageView ivAccommodation = ViewBindings.findChildViewById(rootView, id);
      if (ivAccommodation == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_accommodation_name;
      MaterialTextView tvAccommodationName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccommodationName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all three lookups have succeeded.
      return new ItemAccommodationBinding((ConstraintLayout) rootView, ivAccommodation, ivCheck,
          tvAccommodationName);
    }
    // getResourceName turns the integer id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
