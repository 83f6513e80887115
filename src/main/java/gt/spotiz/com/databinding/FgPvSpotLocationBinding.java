/*
 * Binds the five required children of the fg_pv_spot_location layout, along with its card root, to
 * final fields. The flow is the same as the other bindings: inflate builds the tree, bind finds
 * each child by id in a fixed order and throws at the first one missing, and the private
 * constructor stores the views for getRoot and for direct field access.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class FgPvSpotLocationBinding implements ViewBinding {
  /**
   * bind casts the given view to MaterialCardView, so the layout's root must itself be a card;
   * cvMap below is a separate card found inside it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialCardView cvMap;

  @NonNull
  public final TextInputEditText etCountry;

  @NonNull
  public final TextInputLayout tlCountry;

  @NonNull
  public final MaterialTextView tvSearchHint;

  /**
   * Only bind calls this, after every view has been found, so no field can be null; the argument
   * order in bind must match this parameter list.
   */
  private FgPvSpotLocationBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnContinue, @NonNull MaterialCardView cvMap,
      @NonNull TextInputEditText etCountry, @NonNull TextInputLayout tlCountry,
      @NonNull MaterialTextView tvSearchHint) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cvMap = cvMap;
    this.etCountry = etCountry;
    this.tlCountry = tlCountry;
    this.tvSearchHint = tvSearchHint;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPvSpotLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPvSpotLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the root to it happens on the next lines
    // and only when asked for, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fg_pv_spot_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPvSpotLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so at a break id holds the id that was just not found; for
    // example, if cv_map is absent, id is left as R.id.cv_map and the message names it.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cv_map;
      MaterialCardView cvMap = ViewBindings.findChildViewById(rootView, id);
      if (cvMap == null) {
        break missingId;
      }

      id = R.id.et_country;
      TextInputEditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.tl_country;
      TextInputLayout tlCountry = ViewBindings.findChildViewById(rootView, id);
      if (tlCountry == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      MaterialTextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a card fails at this cast
      // with a ClassCastException.
      return new FgPvSpotLocationBinding((MaterialCardView) rootView, btnContinue, cvMap,
          etCountry, tlCountry, tvSearchHint);
    }
    // The numeric id is turned into its resource name so that the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
