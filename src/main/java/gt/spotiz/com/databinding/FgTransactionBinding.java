/*
 * Wraps the fg_transaction layout, whose top element is a CoordinatorLayout, and exposes its
 * twenty child views as typed final fields. inflate creates the tree, attaches it to a parent only
 * when asked, and passes it to bind. bind resolves each id in field order and builds the binding
 * through the private constructor. The first id not found stops the process with a
 * NullPointerException naming that id. No nested bindings are involved, so every field holds a
 * view found directly under the root.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class FgTransactionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting its argument, so only a CoordinatorLayout root
   * is accepted.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnAddMoney;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final MaterialButton btnWithdrawMoney;

  /**
   * The pager and the tab layout are found independently. Nothing in this class links them, so any
   * connection between them must be made by the code that uses the binding.
   */
  @NonNull
  public final ViewPager2 creditPager;

  @NonNull
  public final TabLayout creditTabLayout;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final ImageView ivCredit;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ConstraintLayout paymentDetails;

  @NonNull
  public final Toolbar profileTitle;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final MaterialTextView tvCredit;

  @NonNull
  public final MaterialTextView tvFgHeading;

  @NonNull
  public final MaterialTextView tvSearchHint;

  /**
   * Declared as plain View, like viewBackground and viewTabLine, so only View methods are
   * reachable without a cast, whatever the layout declares.
   */
  @NonNull
  public final View tvSearchHintView;

  @NonNull
  public final MaterialTextView tvTransactionDesc;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewTabLine;

  /**
   * Private and called only from bind after all twenty null checks have passed, so every instance
   * holds non-null views.
   */
  private FgTransactionBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton btnAddMoney, @NonNull MaterialButton btnSearch,
      @NonNull MaterialButton btnWithdrawMoney, @NonNull ViewPager2 creditPager,
      @NonNull TabLayout creditTabLayout, @NonNull ImageView ivClearText,
      @NonNull ImageView ivCredit, @NonNull ImageView ivWallet, @NonNull LinearLayout linearLayout3,
      @NonNull ConstraintLayout paymentDetails, @NonNull Toolbar profileTitle,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull MaterialTextView tvCredit,
      @NonNull MaterialTextView tvFgHeading, @NonNull MaterialTextView tvSearchHint,
      @NonNull View tvSearchHintView, @NonNull MaterialTextView tvTransactionDesc,
      @NonNull View viewBackground, @NonNull View viewTabLine) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAddMoney = btnAddMoney;
    this.btnSearch = btnSearch;
    this.btnWithdrawMoney = btnWithdrawMoney;
    this.creditPager = creditPager;
    this.creditTabLayout = creditTabLayout;
    this.ivClearText = ivClearText;
    this.ivCredit = ivCredit;
    this.ivWallet = ivWallet;
    this.linearLayout3 = linearLayout3;
    this.paymentDetails = paymentDetails;
    this.profileTitle = profileTitle;
    this.toolbarLayout = toolbarLayout;
    this.tvCredit = tvCredit;
    this.tvFgHeading = tvFgHeading;
    this.tvSearchHint = tvSearchHint;
    this.tvSearchHintView = tvSearchHintView;
    this.tvTransactionDesc = tvTransactionDesc;
    this.viewBackground = viewBackground;
    this.viewTabLine = viewTabLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false. The caller must attach getRoot() itself.
   */
  @NonNull
  public static FgTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflater uses it only to build layout params, because attachment
    // is done separately below.
    View root = inflater.inflate(R.layout.fg_transaction, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose tree contains the twenty ids, whether from inflate or from another
   * inflation.
   */
  @NonNull
  public static FgTransactionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Each step first stores the id, then looks it up, so when a lookup returns null the break
    // leaves id set to that exact resource.
    missingId: {
      id = R.id.app_bar;
      // ViewBindings.findChildViewById searches the views under rootView for the id and returns
      // null when nothing matches, which triggers the break.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_add_money;
      MaterialButton btnAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoney == null) {
        break missingId;
      }

      id = R.id.btn_search;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_withdraw_money;
      MaterialButton btnWithdrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawMoney == null) {
        break missingId;
      }

      id = R.id.credit_pager;
      ViewPager2 creditPager = ViewBindings.findChildViewById(rootView, id);
      if (creditPager == null) {
        break missingId;
      }

      id = R.id.credit_tab_layout;
      TabLayout creditTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditTabLayout == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.iv_credit;
      ImageView ivCredit = ViewBindings.findChildViewById(rootView, id);
      if (ivCredit == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      // The id keeps its layout name linearLayout3, so renaming it in the layout changes both the
      // R constant and this field.
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.payment_details;
      ConstraintLayout paymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetails == null) {
        break missingId;
      }

      id = R.id.profile_title;
      Toolbar profileTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      MaterialTextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_fg_heading;
      MaterialTextView tvFgHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvFgHeading == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      MaterialTextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.tv_search_hint_view;
      View tvSearchHintView = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHintView == null) {
        break missingId;
      }

      id = R.id.tv_transaction_desc;
      MaterialTextView tvTransactionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDesc == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_tab_line;
      View viewTabLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTabLine == null) {
        break missingId;
      }

      // The cast is the last check. A root of another type throws ClassCastException here, not the
      // missing-view error below.
      return new FgTransactionBinding((CoordinatorLayout) rootView, appBar, btnAddMoney, btnSearch,
          btnWithdrawMoney, creditPager, creditTabLayout, ivClearText, ivCredit, ivWallet,
          linearLayout3, paymentDetails, profileTitle, toolbarLayout, tvCredit, tvFgHeading,
          tvSearchHint, tvSearchHintView, tvTransactionDesc, viewBackground, viewTabLine);
    }
    // Only a break gets here. For example, if credit_pager is absent but the earlier five are
    // present, id holds R.id.credit_pager and the message ends in id/credit_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
