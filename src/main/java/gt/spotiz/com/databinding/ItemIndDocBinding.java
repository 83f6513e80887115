/*
 * Binds the item_ind_doc layout, a LinearLayout row for one identity document, to eleven typed
 * final fields. The row holds a document image area, a card, an edit button, a plus icon, an
 * options dropdown inside a text input layout, two texts, a selection container and a plain view.
 * Both inflate overloads build the view tree and end in bind, which finds every child by id in a
 * fixed sequence. bind throws on the first child absent, so a binding never holds a null field.
 * The holder is immutable; callers change what the views show, not which views are held.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ItemIndDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Dropdown placed inside tlOptions. Both are bound separately, so the text field and its
   * surrounding input layout can each be set.
   */
  @NonNull
  public final MaterialAutoCompleteTextView actOptions;

  @NonNull
  public final ConstraintLayout constraintImage;

  @NonNull
  public final MaterialCardView cvView;

  @NonNull
  public final FloatingActionButton fabEdit;

  @NonNull
  public final ImageView ivIdentity;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final LinearLayout linearSelection;

  @NonNull
  public final TextInputLayout tlOptions;

  @NonNull
  public final MaterialTextView tvAction;

  @NonNull
  public final MaterialTextView tvHeadingProof;

  /**
   * Typed only as View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View view;

  private ItemIndDocBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialAutoCompleteTextView actOptions,
      @NonNull ConstraintLayout constraintImage, @NonNull MaterialCardView cvView,
      @NonNull FloatingActionButton fabEdit, @NonNull ImageView ivIdentity,
      @NonNull ImageView ivPlus, @NonNull LinearLayout linearSelection,
      @NonNull TextInputLayout tlOptions, @NonNull MaterialTextView tvAction,
      @NonNull MaterialTextView tvHeadingProof, @NonNull View view) {
    this.rootView = rootView;
    this.actOptions = actOptions;
    this.constraintImage = constraintImage;
    this.cvView = cvView;
    this.fabEdit = fabEdit;
    this.ivIdentity = ivIdentity;
    this.ivPlus = ivPlus;
    this.linearSelection = linearSelection;
    this.tlOptions = tlOptions;
    this.tvAction = tvAction;
    this.tvHeadingProof = tvHeadingProof;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent, when non-null, supplies layout params. attachToParent true with
    // a null parent fails at addView below.
    View root = inflater.inflate(R.layout.item_ind_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndDocBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.act_options;
      MaterialAutoCompleteTextView actOptions = ViewBindings.findChildViewById(rootView, id);
      if (actOptions == null) {
        break missingId;
      }

      // Looked up under the root just like the leaf widgets, so this container is typed as
      // ConstraintLayout. A view with this id of another type fails the assignment with
      // ClassCastException.
      id = R.id.constraint_image;
      ConstraintLayout constraintImage = ViewBindings.findChildViewById(rootView, id);
      if (constraintImage == null) {
        break missingId;
      }

      id = R.id.cv_view;
      MaterialCardView cvView = ViewBindings.findChildViewById(rootView, id);
      if (cvView == null) {
        break missingId;
      }

      id = R.id.fab_edit;
      FloatingActionButton fabEdit = ViewBindings.findChildViewById(rootView, id);
      if (fabEdit == null) {
        break missingId;
      }

      id = R.id.iv_identity;
      ImageView ivIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentity == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.linear_selection;
      LinearLayout linearSelection = ViewBindings.findChildViewById(rootView, id);
      if (linearSelection == null) {
        break missingId;
      }

      id = R.id.tl_options;
      TextInputLayout tlOptions = ViewBindings.findChildViewById(rootView, id);
      if (tlOptions == null) {
        break missingId;
      }

      id = R.id.tv_action;
      MaterialTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_heading_proof;
      MaterialTextView tvHeadingProof = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingProof == null) {
        break missingId;
      }

      // The id is literally view. This lookup is the last, so it runs only when the ten before it
      // succeeded.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned views. The root cast to LinearLayout is the
      // one check left.
      return new ItemIndDocBinding((LinearLayout) rootView, actOptions, constraintImage, cvView,
          fabEdit, ivIdentity, ivPlus, linearSelection, tlOptions, tvAction, tvHeadingProof, view);
    }
    // Converts the last id tried into its resource name so the exception identifies which child of
    // item_ind_doc is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
