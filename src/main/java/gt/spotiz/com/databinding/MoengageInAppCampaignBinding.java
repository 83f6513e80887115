/*
 * Inflates moengage_in_app_campaign, whose root is a NudgeView, and exposes that root through both
 * getRoot and the nudge field. bind rejects a null root, then casts it once for each reference, so
 * both fields point to the same object.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.moengage.widgets.NudgeView;

import gt.spotiz.com.R;

public final class MoengageInAppCampaignBinding implements ViewBinding {
  @NonNull
  private final NudgeView rootView;

  /**
   * Same instance as rootView; no child lookup is done for it.
   */
  @NonNull
  public final NudgeView nudge;

  private MoengageInAppCampaignBinding(@NonNull NudgeView rootView, @NonNull NudgeView nudge) {
    this.rootView = rootView;
    this.nudge = nudge;
  }

  @Override
  @NonNull
  public NudgeView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoengageInAppCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoengageInAppCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is added to it below, only on request, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.moengage_in_app_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoengageInAppCampaignBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here, before the binding is constructed.
    NudgeView nudge = (NudgeView) rootView;

    return new MoengageInAppCampaignBinding((NudgeView) rootView, nudge);
  }
}
