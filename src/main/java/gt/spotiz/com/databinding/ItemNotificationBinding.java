/*
 * Binds the item_notification layout to typed fields. The inflate methods build the view tree from
 * that layout and pass its root to bind. bind looks up eight required child views by ID and packs
 * them, with the root, into one immutable holder. Callers then read the public final fields
 * instead of calling findViewById. A layout without one of those IDs makes bind fail at once with
 * a NullPointerException naming the missing ID, not later at first use.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ItemNotificationBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is private and reached only through getRoot, which returns it
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvHeading;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final MaterialTextView tvDateTime;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final MaterialTextView tvSpotType;

  @NonNull
  public final MaterialTextView tvType;

  @NonNull
  public final View viewBackground;

  private ItemNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvHeading, @NonNull ImageView ivLine, @NonNull ImageView ivTime,
      @NonNull MaterialTextView tvDateTime, @NonNull MaterialTextView tvHeading,
      @NonNull MaterialTextView tvSpotType, @NonNull MaterialTextView tvType,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.cvHeading = cvHeading;
    this.ivLine = ivLine;
    this.ivTime = ivTime;
    this.tvDateTime = tvDateTime;
    this.tvHeading = tvHeading;
    this.tvSpotType = tvSpotType;
    this.tvType = tvType;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true the root is added by hand
    // below, so parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id on the first view that
    // was not found and skips construction.
    missingId: {
      id = R.id.cv_heading;
      MaterialCardView cvHeading = ViewBindings.findChildViewById(rootView, id);
      if (cvHeading == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      MaterialTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_spot_type;
      MaterialTextView tvSpotType = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotType == null) {
        break missingId;
      }

      id = R.id.tv_type;
      MaterialTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new ItemNotificationBinding((ConstraintLayout) rootView, cvHeading, ivLine, ivTime,
          tvDateTime, tvHeading, tvSpotType, tvType, viewBackground);
    }
    // For example, if cv_heading and iv_line are found but iv_time is not, id still holds
    // R.id.iv_time and the message ends with its full resource name, of the form
    // package:id/iv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
