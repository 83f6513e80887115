/*
 * Gives typed access to the views of the bm_sheet_account_exists layout, whose root is a
 * CoordinatorLayout. Either inflate overload builds the hierarchy and passes its root to bind;
 * callers that already hold an inflated root can call bind directly. bind finds all eight required
 * child views before it builds anything. It either returns a binding with every field set or
 * throws, so the public fields are never null on a live instance.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class BmSheetAccountExistsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnEmail;

  @NonNull
  public final MaterialButton btnFacebook;

  @NonNull
  public final MaterialButton btnGoogle;

  @NonNull
  public final ImageView ivCloseChooseSheet;

  @NonNull
  public final ImageView ivUser;

  /**
   * Not found by id. bind stores the root view itself here, so this field and getRoot() always
   * return the same object.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final MaterialTextView tvDesc;

  @NonNull
  public final MaterialTextView tvEmail;

  @NonNull
  public final MaterialTextView tvName;

  /**
   * Private, so bind is the only place that creates instances, and it does so only after every
   * lookup has succeeded.
   */
  private BmSheetAccountExistsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnEmail, @NonNull MaterialButton btnFacebook,
      @NonNull MaterialButton btnGoogle, @NonNull ImageView ivCloseChooseSheet,
      @NonNull ImageView ivUser, @NonNull CoordinatorLayout rootCoordinator,
      @NonNull MaterialTextView tvDesc, @NonNull MaterialTextView tvEmail,
      @NonNull MaterialTextView tvName) {
    this.rootView = rootView;
    this.btnEmail = btnEmail;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.ivCloseChooseSheet = ivCloseChooseSheet;
    this.ivUser = ivUser;
    this.rootCoordinator = rootCoordinator;
    this.tvDesc = tvDesc;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmSheetAccountExistsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere and the caller must
    // add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmSheetAccountExistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without attaching the view. Attaching is a separate step below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bm_sheet_account_exists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmSheetAccountExistsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so breaking out of this labelled block leaves id naming the first
    // view not found. Lookups run in field order: with both btn_email and tv_name absent, the
    // error names btn_email.
    missingId: {
      id = R.id.btn_email;
      MaterialButton btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_facebook;
      MaterialButton btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_google;
      MaterialButton btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.iv_close_choose_sheet;
      ImageView ivCloseChooseSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseChooseSheet == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      // This casts the root rather than looking up a child, so it needs no null check. A root that
      // is not a CoordinatorLayout throws ClassCastException here, before tv_desc, tv_email and
      // tv_name are checked.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.tv_desc;
      MaterialTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_email;
      MaterialTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new BmSheetAccountExistsBinding((CoordinatorLayout) rootView, btnEmail, btnFacebook,
          btnGoogle, ivCloseChooseSheet, ivUser, rootCoordinator, tvDesc, tvEmail, tvName);
    }
    // getResourceName turns the int id into a name of the form package:id/entry. For example, a
    // missing tv_email gives "Missing required view with ID: gt.spotiz.com:id/tv_email". The local
    // missingId does not clash with the label of the same name, because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
