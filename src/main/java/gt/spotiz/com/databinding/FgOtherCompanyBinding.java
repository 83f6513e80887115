/*
 * Binds the fg_other_company layout, whose root is a NestedScrollView, to a button, a text input
 * and its layout, a text view, and a nested FgCommonIndividualBinding. The inflate overloads build
 * the tree and pass it to bind. bind checks the four plain views before the included user_data
 * layout and returns an instance only when all five are present.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class FgOtherCompanyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnContinuePg;

  @NonNull
  public final TextInputEditText etCompanyName;

  @NonNull
  public final TextInputLayout tlCompanyName;

  @NonNull
  public final MaterialTextView tvTermsAndConditionsPg;

  @NonNull
  public final FgCommonIndividualBinding userData;

  private FgOtherCompanyBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnContinuePg, @NonNull TextInputEditText etCompanyName,
      @NonNull TextInputLayout tlCompanyName, @NonNull MaterialTextView tvTermsAndConditionsPg,
      @NonNull FgCommonIndividualBinding userData) {
    this.rootView = rootView;
    this.btnContinuePg = btnContinuePg;
    this.etCompanyName = etCompanyName;
    this.tlCompanyName = tlCompanyName;
    this.tvTermsAndConditionsPg = tvTermsAndConditionsPg;
    this.userData = userData;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FgOtherCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root's XML layout attributes are not applied, and the caller
    // decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgOtherCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. When attachToParent is true, parent must be
    // non-null for addView to succeed.
    View root = inflater.inflate(R.layout.fg_other_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgOtherCompanyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.btn_continue_pg;
      MaterialButton btnContinuePg = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuePg == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      // The edit text and its TextInputLayout are looked up on their own, so each id must exist on
      // its own. A layout holding only one of them fails on the other.
      TextInputEditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.tl_company_name;
      TextInputLayout tlCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tlCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_conditions_pg;
      MaterialTextView tvTermsAndConditionsPg = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditionsPg == null) {
        break missingId;
      }

      id = R.id.user_data;
      // Looked up last, so when one of the four earlier views is also absent, the message names
      // that view rather than user_data.
      View userData = ViewBindings.findChildViewById(rootView, id);
      if (userData == null) {
        break missingId;
      }
      // Checks on the views inside the included layout happen in FgCommonIndividualBinding.bind.
      FgCommonIndividualBinding binding_userData = FgCommonIndividualBinding.bind(userData);

      // The cast requires the XML root to be a NestedScrollView, which matches getRoot.
      return new FgOtherCompanyBinding((NestedScrollView) rootView, btnContinuePg, etCompanyName,
          tlCompanyName, tvTermsAndConditionsPg, binding_userData);
    }
    // Only the first missing view in lookup order is reported, by a name of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
