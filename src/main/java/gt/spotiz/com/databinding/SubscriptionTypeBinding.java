/*
 * Binds the subscription-type layout, a linear-layout root with one required checkbox. bind looks
 * up the checkbox by ID and throws a NullPointerException naming it if it is absent.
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

public final class SubscriptionTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox ivCheck;

  /**
   * This is the root view itself, assigned in bind by casting, so it and getRoot return the same
   * layout.
   */
  @NonNull
  public final LinearLayout linearTime;

  private SubscriptionTypeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox ivCheck, @NonNull LinearLayout linearTime) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.linearTime = linearTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root for bind. Attaching is left to addView,
    // and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.subscription_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_check;
      MaterialCheckBox ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      LinearLayout linearTime = (LinearLayout) rootView;

      return new SubscriptionTypeBinding((LinearLayout) rootView, ivCheck, linearTime);
    }
    // Only iv_check is looked up before a break can occur, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
