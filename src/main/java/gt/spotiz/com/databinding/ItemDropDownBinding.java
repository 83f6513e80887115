/*
 * Binds the item_drop_down layout, whose root is a lone MaterialTextView, so getRoot() and
 * tvHeading return the same view. The inflate overloads pass the new view to bind, which does no
 * id lookups and only casts the root.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ItemDropDownBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView tvHeading;

  private ItemDropDownBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView tvHeading) {
    this.rootView = rootView;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here. addView below attaches the view when
    // asked.
    View root = inflater.inflate(R.layout.item_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropDownBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and leave both fields null, so this explicit check is
    // what rejects a null root. A non-null root that is not a MaterialTextView fails at the cast
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialTextView tvHeading = (MaterialTextView) rootView;
    return new ItemDropDownBinding((MaterialTextView) rootView, tvHeading);
  }
}
