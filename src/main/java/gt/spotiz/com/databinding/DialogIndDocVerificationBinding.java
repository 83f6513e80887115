/*
 * Gives typed access to the dialog_ind_doc_verification layout, whose root is a ConstraintLayout.
 * Most children are held as views, but three are wrapped further. The views under address_proof
 * and identification_proof are each passed to ItemIndDocBinding.bind, and the one under
 * custom_progress_bar to ProgressBarBinding.bind, so callers reach those sections through nested
 * binding objects. bind checks the eleven ids in a fixed order and builds the object only when all
 * are found; the inflate overloads inflate the layout and then call bind.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogIndDocVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view; identificationProof uses the same type, but each wraps a
   * different view, so the two are independent objects.
   */
  @NonNull
  public final ItemIndDocBinding addressProof;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * Nested binding built from the view with id custom_progress_bar.
   */
  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final ItemIndDocBinding identificationProof;

  /**
   * Found under its own id, so it is a different view from the one behind addressProof.
   */
  @NonNull
  public final FrameLayout linearAddressProof;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final FrameLayout linearIdentificationProof;

  @NonNull
  public final MaterialTextView tvBack;

  @NonNull
  public final MaterialTextView tvDocDesc;

  @NonNull
  public final MaterialTextView tvHeadingDoc;

  /**
   * Typed as plain View, so no subclass is assumed for view_background.
   */
  @NonNull
  public final View viewBackground;

  /**
   * Private; only bind calls it, passing the nested bindings rather than their raw views.
   */
  private DialogIndDocVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemIndDocBinding addressProof, @NonNull MaterialButton btnSubmit,
      @NonNull ProgressBarBinding customProgressBar,
      @NonNull ItemIndDocBinding identificationProof,
      @NonNull FrameLayout linearAddressProof, @NonNull LinearLayout linearBack,
      @NonNull FrameLayout linearIdentificationProof, @NonNull MaterialTextView tvBack,
      @NonNull MaterialTextView tvDocDesc, @NonNull MaterialTextView tvHeadingDoc,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.addressProof = addressProof;
    this.btnSubmit = btnSubmit;
    this.customProgressBar = customProgressBar;
    this.identificationProof = identificationProof;
    this.linearAddressProof = linearAddressProof;
    this.linearBack = linearBack;
    this.linearIdentificationProof = linearIdentificationProof;
    this.tvBack = tvBack;
    this.tvDocDesc = tvDocDesc;
    this.tvHeadingDoc = tvHeadingDoc;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIndDocVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIndDocVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false ensures bind receives the layout root rather than the parent; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_ind_doc_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIndDocVerificationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.address_proof;
      // Looked up as a plain View because it is only used as the root for the nested binding built
      // just below.
      View addressProof = ViewBindings.findChildViewById(rootView, id);
      if (addressProof == null) {
        break missingId;
      }
      // The nested bind runs before the next id is searched, so anything it throws surfaces ahead
      // of a later missing id in this method.
      ItemIndDocBinding binding_addressProof = ItemIndDocBinding.bind(addressProof);

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.custom_progress_bar;
      // If address_proof and btn_submit exist but custom_progress_bar does not, id holds
      // R.id.custom_progress_bar and identification_proof onward are never searched.
      View customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }
      ProgressBarBinding binding_customProgressBar = ProgressBarBinding.bind(customProgressBar);

      id = R.id.identification_proof;
      View identificationProof = ViewBindings.findChildViewById(rootView, id);
      if (identificationProof == null) {
        break missingId;
      }
      ItemIndDocBinding binding_identificationProof = ItemIndDocBinding.bind(identificationProof);

      id = R.id.linear_address_proof;
      FrameLayout linearAddressProof = ViewBindings.findChildViewById(rootView, id);
      if (linearAddressProof == null) {
        break missingId;
      }

      id = R.id.linear_back;
      LinearLayout linearBack = ViewBindings.findChildViewById(rootView, id);
      if (linearBack == null) {
        break missingId;
      }

      id = R.id.linear_identification_proof;
      FrameLayout linearIdentificationProof = ViewBindings.findChildViewById(rootView, id);
      if (linearIdentificationProof == null) {
        break missingId;
      }

      id = R.id.tv_back;
      MaterialTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_doc_desc;
      MaterialTextView tvDocDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDocDesc == null) {
        break missingId;
      }

      id = R.id.tv_heading_doc;
      MaterialTextView tvHeadingDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingDoc == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other type throws ClassCastException.
      return new DialogIndDocVerificationBinding((ConstraintLayout) rootView, binding_addressProof,
          btnSubmit, binding_customProgressBar, binding_identificationProof, linearAddressProof,
          linearBack, linearIdentificationProof, tvBack, tvDocDesc, tvHeadingDoc, viewBackground);
    }
    // getResourceName gives the package:type/entry name of the first missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
