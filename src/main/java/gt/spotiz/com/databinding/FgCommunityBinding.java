/*
 * Wraps the fg_community layout, rooted in a ConstraintLayout, in an object whose twelve public
 * fields point at its required child views. Either inflate overload builds the tree and then calls
 * bind. bind resolves each ID in turn and stops with an exception naming the first view it cannot
 * find. The fields are final and set once by the private constructor, so a binding always matches
 * the single view tree returned by getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class FgCommunityBinding implements ViewBinding {
  /**
   * bind casts the inflated root to ConstraintLayout, so the layout's top element must be one, or
   * the cast throws.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnNewCommunity;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView ivCredit;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout linearEmptyView;

  @NonNull
  public final ConstraintLayout paymentDetails;

  @NonNull
  public final RecyclerView rvCommunity;

  @NonNull
  public final MaterialTextView tvCommunityHeading;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvLocation;

  @NonNull
  public final View viewBackground;

  /**
   * Only bind calls this, and only after all twelve children were found, which is what lets the
   * fields be declared non-null.
   */
  private FgCommunityBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton btnNewCommunity, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ImageView ivCredit, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout linearEmptyView, @NonNull ConstraintLayout paymentDetails,
      @NonNull RecyclerView rvCommunity, @NonNull MaterialTextView tvCommunityHeading,
      @NonNull MaterialTextView tvEmpty, @NonNull MaterialTextView tvLocation,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnNewCommunity = btnNewCommunity;
    this.constraintLayout3 = constraintLayout3;
    this.ivCredit = ivCredit;
    this.ivEmpty = ivEmpty;
    this.linearEmptyView = linearEmptyView;
    this.paymentDetails = paymentDetails;
    this.rvCommunity = rvCommunity;
    this.tvCommunityHeading = tvCommunityHeading;
    this.tvEmpty = tvEmpty;
    this.tvLocation = tvLocation;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container. The root is left detached and without
    // parent-supplied LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attachToParent false gives the root the parent's
    // LayoutParams type while deferring the addView. Calling with a true flag and a null parent
    // ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fg_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgCommunityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup follows the same pattern: record the ID, search, and break out of the block on
    // null. Order matters only for which ID the error reports when several are missing.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_new_community;
      MaterialButton btnNewCommunity = ViewBindings.findChildViewById(rootView, id);
      if (btnNewCommunity == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.iv_credit;
      ImageView ivCredit = ViewBindings.findChildViewById(rootView, id);
      if (ivCredit == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.linear_empty_view;
      LinearLayout linearEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (linearEmptyView == null) {
        break missingId;
      }

      id = R.id.payment_details;
      ConstraintLayout paymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetails == null) {
        break missingId;
      }

      id = R.id.rv_community;
      RecyclerView rvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (rvCommunity == null) {
        break missingId;
      }

      id = R.id.tv_community_heading;
      MaterialTextView tvCommunityHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityHeading == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      MaterialTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_location;
      MaterialTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Only reachable if none of the twelve lookups broke out of the block. The unchecked cast on
      // rootView is the last thing that can fail.
      return new FgCommunityBinding((ConstraintLayout) rootView, appBar, btnNewCommunity,
          constraintLayout3, ivCredit, ivEmpty, linearEmptyView, paymentDetails, rvCommunity,
          tvCommunityHeading, tvEmpty, tvLocation, viewBackground);
    }
    // getResourceName turns the stored integer ID back into its package:id/name text for the
    // message. For example, a missing payment_details view yields a message ending in
    // id/payment_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
