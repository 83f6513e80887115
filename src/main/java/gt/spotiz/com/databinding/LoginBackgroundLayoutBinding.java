/*
 * Inflates login_background_layout and wraps its LinearLayout root, exposing no child views, so
 * bind only checks and casts the root.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gt.spotiz.com.R;

public final class LoginBackgroundLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LoginBackgroundLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching happens below, when attachToParent is
    // true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.login_background_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBackgroundLayoutBinding bind(@NonNull View rootView) {
    // There is no child lookup that could fail, so a null root is rejected explicitly with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new LoginBackgroundLayoutBinding((LinearLayout) rootView);
  }
}
