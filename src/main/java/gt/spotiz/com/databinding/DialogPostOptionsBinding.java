/*
 * Holds typed references into the dialog_post_options layout: a ConstraintLayout root, an arrow
 * image, a LinearLayout and two text views for the edit and delete entries. The constructor is
 * private, so instances come only from inflate or bind. bind checks that all four views exist
 * before building the holder, so every public field is non-null once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogPostOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout linearOptionMenu;

  @NonNull
  public final MaterialTextView tvMenuDelete;

  @NonNull
  public final MaterialTextView tvMenuEdit;

  private DialogPostOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgArrow,
      @NonNull LinearLayout linearOptionMenu, @NonNull MaterialTextView tvMenuDelete,
      @NonNull MaterialTextView tvMenuEdit) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.linearOptionMenu = linearOptionMenu;
    this.tvMenuDelete = tvMenuDelete;
    this.tvMenuEdit = tvMenuEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the returned root is detached and carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root that bind
    // expects; attaching, when asked for, happens through addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_post_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order imgArrow, linear_option_menu, tv_menu_delete, tv_menu_edit. If
      // only tv_menu_edit is missing, the first three succeed and the exception names
      // tv_menu_edit.
      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.linear_option_menu;
      LinearLayout linearOptionMenu = ViewBindings.findChildViewById(rootView, id);
      if (linearOptionMenu == null) {
        break missingId;
      }

      id = R.id.tv_menu_delete;
      MaterialTextView tvMenuDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuDelete == null) {
        break missingId;
      }

      id = R.id.tv_menu_edit;
      MaterialTextView tvMenuEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuEdit == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless bind was given a ConstraintLayout root.
      return new DialogPostOptionsBinding((ConstraintLayout) rootView, imgArrow, linearOptionMenu,
          tvMenuDelete, tvMenuEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
