/*
 * Binds the views of the fg_private_spot_pricing layout to typed final fields. The layout has a
 * FrameLayout root holding a save button, a scroll view, headings, a notice and two nested
 * sections. Callers either use one of the inflate methods or call bind on a view that already
 * exists, and both paths end in bind. bind looks up every required child by ID and either builds
 * the object or throws. The nested price break-down and distribution sections are wrapped in their
 * own binding objects, so their views are reached through those fields.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class FgPrivateSpotPricingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the layout's root to FrameLayout, so
   * a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSavePricing;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Nested binding for the included break-down section; its own bind has already checked that
   * section's children, so its fields are ready once this object exists.
   */
  @NonNull
  public final PriceBreakDownBinding priceBreakDown;

  @NonNull
  public final PriceDistributionBinding priceDistribution;

  @NonNull
  public final ConstraintLayout settingConstraint;

  @NonNull
  public final MaterialTextView tvHeadingChargesAndTax;

  @NonNull
  public final MaterialTextView tvMySpotHeading;

  @NonNull
  public final MaterialTextView tvSettingNotice;

  private FgPrivateSpotPricingBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSavePricing, @NonNull NestedScrollView nestedScrollView,
      @NonNull PriceBreakDownBinding priceBreakDown,
      @NonNull PriceDistributionBinding priceDistribution,
      @NonNull ConstraintLayout settingConstraint,
      @NonNull MaterialTextView tvHeadingChargesAndTax, @NonNull MaterialTextView tvMySpotHeading,
      @NonNull MaterialTextView tvSettingNotice) {
    this.rootView = rootView;
    this.btnSavePricing = btnSavePricing;
    this.nestedScrollView = nestedScrollView;
    this.priceBreakDown = priceBreakDown;
    this.priceDistribution = priceDistribution;
    this.settingConstraint = settingConstraint;
    this.tvHeadingChargesAndTax = tvHeadingChargesAndTax;
    this.tvMySpotHeading = tvMySpotHeading;
    this.tvSettingNotice = tvSettingNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPrivateSpotPricingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPrivateSpotPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is left
    // false here and done by the addView below, so a true flag with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fg_private_spot_pricing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPrivateSpotPricingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching, so breaking out of this labeled block leaves
    // id naming the first view that was not found; lookups run in field order and stop at the
    // first miss.
    missingId: {
      id = R.id.btn_save_pricing;
      MaterialButton btnSavePricing = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePricing == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.price_break_down;
      // Looked up as a plain View because the included layout is then handed to its own binding,
      // whose bind may throw for a child missing inside it.
      View priceBreakDown = ViewBindings.findChildViewById(rootView, id);
      if (priceBreakDown == null) {
        break missingId;
      }
      PriceBreakDownBinding binding_priceBreakDown = PriceBreakDownBinding.bind(priceBreakDown);

      id = R.id.price_distribution;
      View priceDistribution = ViewBindings.findChildViewById(rootView, id);
      if (priceDistribution == null) {
        break missingId;
      }
      PriceDistributionBinding binding_priceDistribution = PriceDistributionBinding.bind(priceDistribution);

      id = R.id.setting_constraint;
      ConstraintLayout settingConstraint = ViewBindings.findChildViewById(rootView, id);
      if (settingConstraint == null) {
        break missingId;
      }

      id = R.id.tv_heading_charges_and_tax;
      MaterialTextView tvHeadingChargesAndTax = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingChargesAndTax == null) {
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

      return new FgPrivateSpotPricingBinding((FrameLayout) rootView, btnSavePricing, nestedScrollView,
          binding_priceBreakDown, binding_priceDistribution, settingConstraint,
          tvHeadingChargesAndTax, tvMySpotHeading, tvSettingNotice);
    }
    // Turns the numeric ID into its full resource name for the message; for example, a missing
    // tv_setting_notice yields a name ending in id/tv_setting_notice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
