/*
 * Binds the fg_private_subs_spot_pricing layout to typed final fields: a FrameLayout root with a
 * save button, a root constraint container, two text views and a nested prices section. The two
 * inflate methods build the view tree and pass it to bind, which can also be called on a tree
 * inflated elsewhere. bind resolves every child by ID and either returns a finished object or
 * throws, naming the missing view.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class FgPrivateSubsSpotPricingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSavePricing;

  /**
   * Wraps the included prices section; its views are reached through this nested binding rather
   * than directly on this class.
   */
  @NonNull
  public final SubscriptionPricingBinding prices;

  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final MaterialTextView tvMySpotHeading;

  @NonNull
  public final MaterialTextView tvSettingNotice;

  private FgPrivateSubsSpotPricingBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSavePricing, @NonNull SubscriptionPricingBinding prices,
      @NonNull ConstraintLayout rootConstraint, @NonNull MaterialTextView tvMySpotHeading,
      @NonNull MaterialTextView tvSettingNotice) {
    this.rootView = rootView;
    this.btnSavePricing = btnSavePricing;
    this.prices = prices;
    this.rootConstraint = rootConstraint;
    this.tvMySpotHeading = tvMySpotHeading;
    this.tvSettingNotice = tvSettingNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPrivateSubsSpotPricingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPrivateSubsSpotPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches there; attaching is the
    // explicit addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fg_private_subs_spot_pricing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPrivateSubsSpotPricingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that leaving this block early tells the code after it
    // which ID was missing; only the first missing view is reported, even if several are absent.
    missingId: {
      id = R.id.btn_save_pricing;
      MaterialButton btnSavePricing = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePricing == null) {
        break missingId;
      }

      id = R.id.prices;
      View prices = ViewBindings.findChildViewById(rootView, id);
      if (prices == null) {
        break missingId;
      }
      // Can throw on its own if a required view inside the prices section is missing, and then the
      // later lookups here never run.
      SubscriptionPricingBinding binding_prices = SubscriptionPricingBinding.bind(prices);

      id = R.id.root_constraint;
      ConstraintLayout rootConstraint = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraint == null) {
        break missingId;
      }

      id = R.id.tv_my_spot_heading;
      MaterialTextView tvMySpotHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvMySpotHeading == null) {
        break missingId;
      }

      id = R.id.tv_setting_notice;
      MaterialTextView tvSettingNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingNotice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FgPrivateSubsSpotPricingBinding((FrameLayout) rootView, btnSavePricing,
          binding_prices, rootConstraint, tvMySpotHeading, tvSettingNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
