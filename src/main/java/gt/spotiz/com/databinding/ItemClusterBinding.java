/*
 * Binds the cluster item layout, rooted in a MaterialCardView, to an inner ConstraintLayout, a
 * credit-price text and the card root, exposed as itemClusterRootCv. Both inflate overloads funnel
 * into bind. bind finds the two children by id, takes the card by casting the root, and returns
 * the binding, or throws naming the first missing id.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ItemClusterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout itemClusterRootConstraint;

  /**
   * The same object as rootView, so this field and getRoot() can be used interchangeably.
   */
  @NonNull
  public final MaterialCardView itemClusterRootCv;

  @NonNull
  public final MaterialTextView itemClusterTvCreditPrice;

  private ItemClusterBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout itemClusterRootConstraint,
      @NonNull MaterialCardView itemClusterRootCv,
      @NonNull MaterialTextView itemClusterTvCreditPrice) {
    this.rootView = rootView;
    this.itemClusterRootConstraint = itemClusterRootConstraint;
    this.itemClusterRootCv = itemClusterRootCv;
    this.itemClusterTvCreditPrice = itemClusterTvCreditPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClusterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent. parent only supplies layout params, and
    // the addView below attaches, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cluster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClusterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_cluster_root_constraint;
      ConstraintLayout itemClusterRootConstraint = ViewBindings.findChildViewById(rootView, id);
      if (itemClusterRootConstraint == null) {
        break missingId;
      }

      // Not looked up by id because it is the root itself, so it cannot be missing. A root of
      // another type throws ClassCastException here, before item_cluster_tvCreditPrice is checked.
      MaterialCardView itemClusterRootCv = (MaterialCardView) rootView;

      id = R.id.item_cluster_tvCreditPrice;
      MaterialTextView itemClusterTvCreditPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemClusterTvCreditPrice == null) {
        break missingId;
      }

      return new ItemClusterBinding((MaterialCardView) rootView, itemClusterRootConstraint,
          itemClusterRootCv, itemClusterTvCreditPrice);
    }
    // For example, with the price text absent, id still holds R.id.item_cluster_tvCreditPrice, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
