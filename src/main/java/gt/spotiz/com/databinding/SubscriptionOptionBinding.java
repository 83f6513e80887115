/*
 * Holds typed references to the views of the subscription-option layout, whose root is a card.
 * Both inflate methods lead into bind, which resolves every required child by ID and builds the
 * immutable holder. If a child is absent, bind ends with a NullPointerException naming its ID, so
 * it never returns a partly filled binding.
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class SubscriptionOptionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCheckBox chkBox;

  @NonNull
  public final MaterialCardView cvPayment;

  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final MaterialTextView tvTimeTag;

  private SubscriptionOptionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCheckBox chkBox, @NonNull MaterialCardView cvPayment,
      @NonNull ConstraintLayout rootConstraint, @NonNull MaterialTextView tvPrice,
      @NonNull MaterialTextView tvTimeTag) {
    this.rootView = rootView;
    this.chkBox = chkBox;
    this.cvPayment = cvPayment;
    this.rootConstraint = rootConstraint;
    this.tvPrice = tvPrice;
    this.tvTimeTag = tvTimeTag;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root. The parent is still passed so layout params can be generated for the root.
    // Attaching is done by addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.subscription_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionOptionBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, the exception can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.chk_box;
      MaterialCheckBox chkBox = ViewBindings.findChildViewById(rootView, id);
      if (chkBox == null) {
        break missingId;
      }

      MaterialCardView cvPayment = (MaterialCardView) rootView;

      id = R.id.root_constraint;
      ConstraintLayout rootConstraint = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraint == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MaterialTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time_tag;
      MaterialTextView tvTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTag == null) {
        break missingId;
      }

      return new SubscriptionOptionBinding((MaterialCardView) rootView, chkBox, cvPayment,
          rootConstraint, tvPrice, tvTimeTag);
    }
    // Only the first missing view in lookup order is reported. For example, if both tv_price and
    // tv_time_tag are absent, the message names tv_price, as a name of the form
    // package:id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
