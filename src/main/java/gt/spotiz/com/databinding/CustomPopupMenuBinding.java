/*
 * Wraps the custom_popup_menu layout, whose root must be a ConstraintLayout, and exposes eleven
 * child views: four icon and title pairs named booking, edit, settings and view, plus three plain
 * views, view1 to view3. bind searches for them in declaration order and throws on the first
 * absent id, so construction only succeeds when all eleven exist. Both inflate overloads feed the
 * newly inflated root into bind.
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

public final class CustomPopupMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bookingIcon;

  @NonNull
  public final MaterialTextView bookingTitle;

  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final MaterialTextView editTitle;

  @NonNull
  public final AppCompatImageView settingsIcon;

  @NonNull
  public final MaterialTextView settingsTitle;

  /**
   * Typed as plain View, like view2 and view3, so these three accept a view of any class with
   * their ids.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * viewIcon and viewTitle form the pair named view; they are separate from the view1 to view3
   * fields above.
   */
  @NonNull
  public final AppCompatImageView viewIcon;

  @NonNull
  public final MaterialTextView viewTitle;

  /**
   * Argument order matches field order. Because several parameters share a type, swapping two of
   * them in the call from bind would compile and bind the wrong views.
   */
  private CustomPopupMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bookingIcon, @NonNull MaterialTextView bookingTitle,
      @NonNull AppCompatImageView editIcon, @NonNull MaterialTextView editTitle,
      @NonNull AppCompatImageView settingsIcon, @NonNull MaterialTextView settingsTitle,
      @NonNull View view1, @NonNull View view2, @NonNull View view3,
      @NonNull AppCompatImageView viewIcon, @NonNull MaterialTextView viewTitle) {
    this.rootView = rootView;
    this.bookingIcon = bookingIcon;
    this.bookingTitle = bookingTitle;
    this.editIcon = editIcon;
    this.editTitle = editTitle;
    this.settingsIcon = settingsIcon;
    this.settingsTitle = settingsTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewIcon = viewIcon;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root, not parent. addView attaches it
    // afterwards when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.custom_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPopupMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first assigns id, so the break carries the id of whichever view was not found.
    missingId: {
      id = R.id.booking_icon;
      // The assignment casts the found view to AppCompatImageView, so a view of another class
      // under booking_icon throws ClassCastException here instead of breaking out.
      AppCompatImageView bookingIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookingIcon == null) {
        break missingId;
      }

      id = R.id.booking_title;
      MaterialTextView bookingTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingTitle == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      AppCompatImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.edit_title;
      MaterialTextView editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.settings_icon;
      AppCompatImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.settings_title;
      MaterialTextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_icon;
      AppCompatImageView viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      id = R.id.view_title;
      MaterialTextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views; the root cast fails if it
      // is not a ConstraintLayout.
      return new CustomPopupMenuBinding((ConstraintLayout) rootView, bookingIcon, bookingTitle,
          editIcon, editTitle, settingsIcon, settingsTitle, view1, view2, view3, viewIcon,
          viewTitle);
    }
    // Example: if the first eight views exist but view3 does not, id is R.id.view3 when the break
    // happens. view_icon and view_title are skipped, and the message ends with the name id/view3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
