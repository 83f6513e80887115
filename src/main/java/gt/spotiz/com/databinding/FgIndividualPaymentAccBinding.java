/*
 * Binds a layout rooted in a NestedScrollView that holds a continue button, a text view, and an
 * included sub-layout that is wrapped in its own binding object. inflate builds the layout and
 * forwards its root to bind; bind looks up the three ids in order and returns a populated object
 * or throws naming the first missing id. The nested binding gives callers typed access to the
 * included layout's views through userData.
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
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class FgIndividualPaymentAccBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialTextView tvTermsAndConditionsPg;

  /**
   * A binding for an included layout rather than a raw view. It is built by passing the included
   * root found under user_data to FgCommonIndividualBinding.bind, so its fields come from that
   * class's own lookups.
   */
  @NonNull
  public final FgCommonIndividualBinding userData;

  private FgIndividualPaymentAccBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnContinue, @NonNull MaterialTextView tvTermsAndConditionsPg,
      @NonNull FgCommonIndividualBinding userData) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.tvTermsAndConditionsPg = tvTermsAndConditionsPg;
    this.userData = userData;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FgIndividualPaymentAccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgIndividualPaymentAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings here, the inflater gets the parent for layout params but does not
    // attach; attaching is done by hand only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fg_individual_payment_acc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgIndividualPaymentAccBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_conditions_pg;
      MaterialTextView tvTermsAndConditionsPg = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditionsPg == null) {
        break missingId;
      }

      id = R.id.user_data;
      View userData = ViewBindings.findChildViewById(rootView, id);
      if (userData == null) {
        break missingId;
      }
      // This call runs only after user_data has been found, so a missing include reports user_data
      // through the block below rather than failing inside the nested bind.
      FgCommonIndividualBinding binduserData = FgCommonIndividualBinding.bind(userData);

      // The cast requires the top-level element to be a NestedScrollView.
      return new FgIndividualPaymentAccBinding((NestedScrollView) rootView, btnContinue,
          tvTermsAndConditionsPg, binduserData);
    }
    // id holds whichever of the three ids was being looked up when the block was left, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
