/*
 * Binds the subscription-pricing layout: a linear-layout root holding three included price
 * sections and three checkboxes for the monthly, weekly and yearly options. Each included section
 * is found by ID and then passed to PriceDistributionBinding.bind, so the nested bindings are
 * built inside this bind call before the outer holder exists. Both inflate overloads inflate the
 * layout detached, optionally attach it, and then call bind. bind throws a NullPointerException
 * naming the first missing ID.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import gt.spotiz.com.R;

public final class SubscriptionPricingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearTiming;

  @NonNull
  public final PriceDistributionBinding priceMonthly;

  @NonNull
  public final PriceDistributionBinding priceWeekly;

  @NonNull
  public final PriceDistributionBinding priceYearly;

  @NonNull
  public final MaterialCheckBox rBtnMonthly;

  @NonNull
  public final MaterialCheckBox rBtnWeekly;

  @NonNull
  public final MaterialCheckBox rBtnYearly;

  private SubscriptionPricingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearTiming, @NonNull PriceDistributionBinding priceMonthly,
      @NonNull PriceDistributionBinding priceWeekly,
      @NonNull PriceDistributionBinding priceYearly, @NonNull MaterialCheckBox rBtnMonthly,
      @NonNull MaterialCheckBox rBtnWeekly, @NonNull MaterialCheckBox rBtnYearly) {
    this.rootView = rootView;
    this.linearTiming = linearTiming;
    this.priceMonthly = priceMonthly;
    this.priceWeekly = priceWeekly;
    this.priceYearly = priceYearly;
    this.rBtnMonthly = rBtnMonthly;
    this.rBtnWeekly = rBtnWeekly;
    this.rBtnYearly = rBtnYearly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionPricingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscription_pricing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionPricingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-ID check runs.
      LinearLayout linearTiming = (LinearLayout) rootView;

      id = R.id.price_monthly;
      // Found as a plain View because it is an included layout; it is turned into a binding by the
      // nested bind call that follows.
      View priceMonthly = ViewBindings.findChildViewById(rootView, id);
      if (priceMonthly == null) {
        break missingId;
      }
      PriceDistributionBinding binding_priceMonthly = PriceDistributionBinding.bind(priceMonthly);

      id = R.id.price_weekly;
      View priceWeekly = ViewBindings.findChildViewById(rootView, id);
      if (priceWeekly == null) {
        break missingId;
      }
      PriceDistributionBinding binding_priceWeekly = PriceDistributionBinding.bind(priceWeekly);

      id = R.id.price_yearly;
      View priceYearly = ViewBindings.findChildViewById(rootView, id);
      if (priceYearly == null) {
        break missingId;
      }
      PriceDistributionBinding binding_priceYearly = PriceDistributionBinding.bind(priceYearly);

      id = R.id.r_btn_monthly;
      MaterialCheckBox rBtnMonthly = ViewBindings.findChildViewById(rootView, id);
      if (rBtnMonthly == null) {
        break missingId;
      }

      id = R.id.r_btn_weekly;
      MaterialCheckBox rBtnWeekly = ViewBindings.findChildViewById(rootView, id);
      if (rBtnWeekly == null) {
        break missingId;
      }

      id = R.id.r_btn_yearly;
      MaterialCheckBox rBtnYearly = ViewBindings.findChildViewById(rootView, id);
      if (rBtnYearly == null) {
        break missingId;
      }

      return new SubscriptionPricingBinding((LinearLayout) rootView, linearTiming,
          binding_priceMonthly, binding_priceWeekly, binding_priceYearly, rBtnMonthly, rBtnWeekly,
          rBtnYearly);
    }
    // Reached only through a break, with id still holding the last ID tried. For example, it holds
    // r_btn_weekly when the monthly checkbox was found but the weekly one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
