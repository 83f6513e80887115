/*
 * Wraps the item_navapps layout: a constraint-layout root with an image and two text views. bind
 * looks up the three children by id, stopping at the first one missing, and stores the root in two
 * fields, rootView and navappsFrame.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ItemNavappsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNavapp;

  /**
   * The root view itself, not a child; it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout navappsFrame;

  @NonNull
  public final MaterialTextView tvNavappDesc;

  @NonNull
  public final MaterialTextView tvNavappName;

  private ItemNavappsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNavapp, @NonNull ConstraintLayout navappsFrame,
      @NonNull MaterialTextView tvNavappDesc, @NonNull MaterialTextView tvNavappName) {
    this.rootView = rootView;
    this.ivNavapp = ivNavapp;
    this.navappsFrame = navappsFrame;
    this.tvNavappDesc = tvNavappDesc;
    this.tvNavappName = tvNavappName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavappsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavappsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout parameters only; attaching is left to the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_navapps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavappsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_navapp;
      AppCompatImageView ivNavapp = ViewBindings.findChildViewById(rootView, id);
      if (ivNavapp == null) {
        break missingId;
      }

      // Cast rather than looked up, and placed after the iv_navapp check, so a missing iv_navapp
      // is reported before a root of the wrong type raises ClassCastException.
      ConstraintLayout navappsFrame = (ConstraintLayout) rootView;

      // Setting id before each lookup keeps the error message pointing at the view that was not
      // found.
      id = R.id.tv_navapp_desc;
      MaterialTextView tvNavappDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNavappDesc == null) {
        break missingId;
      }

      id = R.id.tv_navapp_name;
      MaterialTextView tvNavappName = ViewBindings.findChildViewById(rootView, id);
      if (tvNavappName == null) {
        break missingId;
      }

      return new ItemNavappsBinding((ConstraintLayout) rootView, ivNavapp, navappsFrame,
          tvNavappDesc, tvNavappName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
