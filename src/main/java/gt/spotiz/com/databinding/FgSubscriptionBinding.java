/*
 * Wraps the fg_subscription layout so callers reach its views through typed final fields instead
 * of repeated lookups. Both inflate overloads build the view tree, optionally add it to a parent,
 * and pass the root to bind. bind looks up each of the fourteen required ids in a fixed order and
 * wraps the monthly, weekly and yearly sub-views in SubscriptionOptionBinding. It then hands
 * everything to the private constructor. If any id is not found, bind throws instead of returning,
 * so a binding object exists only when every field could be filled.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class FgSubscriptionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBookMySpot;

  @NonNull
  public final MaterialCheckBox chkBoxAgreeTerms;

  @NonNull
  public final LinearLayout linearTermsConditions;

  /**
   * Holds a nested binding built from the included view with id monthly, not the view itself. The
   * weekly and yearly fields are built the same way.
   */
  @NonNull
  public final SubscriptionOptionBinding monthly;

  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final RadioGroup rootLinear;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final MaterialTextView tvSubscriptionStart;

  @NonNull
  public final MaterialTextView tvTermsAndConditions;

  @NonNull
  public final MaterialTextView tvTotalPayable;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final SubscriptionOptionBinding weekly;

  @NonNull
  public final SubscriptionOptionBinding yearly;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only after every
   * lookup has returned non-null.
   */
  private FgSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBookMySpot, @NonNull MaterialCheckBox chkBoxAgreeTerms,
      @NonNull LinearLayout linearTermsConditions, @NonNull SubscriptionOptionBinding monthly,
      @NonNull ConstraintLayout rootConstraint, @NonNull RadioGroup rootLinear,
      @NonNull NestedScrollView scrollView, @NonNull MaterialTextView tvHeading,
      @NonNull MaterialTextView tvSubscriptionStart, @NonNull MaterialTextView tvTermsAndConditions,
      @NonNull MaterialTextView tvTotalPayable, @NonNull View viewBackground,
      @NonNull SubscriptionOptionBinding weekly, @NonNull SubscriptionOptionBinding yearly) {
    this.rootView = rootView;
    this.btnBookMySpot = btnBookMySpot;
    this.chkBoxAgreeTerms = chkBoxAgreeTerms;
    this.linearTermsConditions = linearTermsConditions;
    this.monthly = monthly;
    this.rootConstraint = rootConstraint;
    this.rootLinear = rootLinear;
    this.scrollView = scrollView;
    this.tvHeading = tvHeading;
    this.tvSubscriptionStart = tvSubscriptionStart;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvTotalPayable = tvTotalPayable;
    this.viewBackground = viewBackground;
    this.weekly = weekly;
    this.yearly = yearly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The tree has no parent, so the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static FgSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attachment is
    // left to the explicit addView below, so the returned root is always this layout's own top
    // view.
    View root = inflater.inflate(R.layout.fg_subscription, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains the required ids, whether it came from inflate or from a
   * layout inflated elsewhere.
   */
  @NonNull
  public static FgSubscriptionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups stop at the first null. If several views are missing, only the first in this order
    // is reported, so btn_book_my_spot is named before tv_heading.
    missingId: {
      id = R.id.btn_book_my_spot;
      MaterialButton btnBookMySpot = ViewBindings.findChildViewById(rootView, id);
      if (btnBookMySpot == null) {
        break missingId;
      }

      id = R.id.chkBox_agree_terms;
      MaterialCheckBox chkBoxAgreeTerms = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxAgreeTerms == null) {
        break missingId;
      }

      id = R.id.linear_terms_conditions;
      LinearLayout linearTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (linearTermsConditions == null) {
        break missingId;
      }

      id = R.id.monthly;
      View monthly = ViewBindings.findChildViewById(rootView, id);
      if (monthly == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before the remaining lookups
      // run.
      SubscriptionOptionBinding binding_monthly = SubscriptionOptionBinding.bind(monthly);

      id = R.id.root_constraint;
      ConstraintLayout rootConstraint = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraint == null) {
        break missingId;
      }

      id = R.id.root_linear;
      RadioGroup rootLinear = ViewBindings.findChildViewById(rootView, id);
      if (rootLinear == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_subscription_start;
      MaterialTextView tvSubscriptionStart = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionStart == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_conditions;
      MaterialTextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.tv_total_payable;
      MaterialTextView tvTotalPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayable == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.weekly;
      View weekly = ViewBindings.findChildViewById(rootView, id);
      if (weekly == null) {
        break missingId;
      }
      SubscriptionOptionBinding binding_weekly = SubscriptionOptionBinding.bind(weekly);

      id = R.id.yearly;
      View yearly = ViewBindings.findChildViewById(rootView, id);
      if (yearly == null) {
        break missingId;
      }
      SubscriptionOptionBinding binding_yearly = SubscriptionOptionBinding.bind(yearly);

      // The cast requires rootView itself to be a ConstraintLayout. Another type fails here with
      // ClassCastException, even after all lookups succeeded.
      return new FgSubscriptionBinding((ConstraintLayout) rootView, btnBookMySpot,
          chkBoxAgreeTerms, linearTermsConditions, binding_monthly, rootConstraint, rootLinear,
          scrollView, tvHeading, tvSubscriptionStart, tvTermsAndConditions, tvTotalPayable,
          viewBackground, binding_weekly, binding_yearly);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns it into the package:type/entry form, so a missing tv_heading yields a name ending in
    // id/tv_heading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
