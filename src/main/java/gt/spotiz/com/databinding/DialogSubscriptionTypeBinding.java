/*
 * Binds the dialog_subscription_type layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up twelve descendant views by id and
 * passes them, together with the root, to the private constructor. Callers either call inflate or
 * call bind on a view they inflated themselves; in both cases the root must be a ConstraintLayout.
 * A missing id stops construction with a NullPointerException naming the resource, so a built
 * binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogSubscriptionTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMonth;

  @NonNull
  public final ImageView ivWeek;

  @NonNull
  public final ImageView ivYear;

  @NonNull
  public final LinearLayout linearHeading;

  @NonNull
  public final LinearLayout linearMonth;

  @NonNull
  public final LinearLayout linearWeek;

  @NonNull
  public final LinearLayout linearYear;

  /**
   * This is the same object as rootView, cast from the root in bind, so this field and getRoot()
   * return one view.
   */
  @NonNull
  public final ConstraintLayout rootCoordinator;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final MaterialTextView tvMonth;

  @NonNull
  public final MaterialTextView tvWeek;

  @NonNull
  public final MaterialTextView tvYear;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private DialogSubscriptionTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivMonth, @NonNull ImageView ivWeek,
      @NonNull ImageView ivYear, @NonNull LinearLayout linearHeading,
      @NonNull LinearLayout linearMonth, @NonNull LinearLayout linearWeek,
      @NonNull LinearLayout linearYear, @NonNull ConstraintLayout rootCoordinator,
      @NonNull MaterialTextView tvHeading, @NonNull MaterialTextView tvMonth,
      @NonNull MaterialTextView tvWeek, @NonNull MaterialTextView tvYear) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivMonth = ivMonth;
    this.ivWeek = ivWeek;
    this.ivYear = ivYear;
    this.linearHeading = linearHeading;
    this.linearMonth = linearMonth;
    this.linearWeek = linearWeek;
    this.linearYear = linearYear;
    this.rootCoordinator = rootCoordinator;
    this.tvHeading = tvHeading;
    this.tvMonth = tvMonth;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscriptionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout parameters from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that parent can supply layout parameters without
   * attaching. The root is then added by hand when attachToParent is true. A true flag with a null
   * parent throws NullPointerException at addView.
   */
  @NonNull
  public static DialogSubscriptionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_subscription_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscriptionTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still set to
    // the failing resource; running through the whole block returns the binding. Lookups run in
    // field order, so when several views are missing only the first is reported, for example
    // iv_close before tv_year.
    missingId:
    {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_month;
      ImageView ivMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivMonth == null) {
        break missingId;
      }

      id = R.id.iv_week;
      ImageView ivWeek = ViewBindings.findChildViewById(rootView, id);
      if (ivWeek == null) {
        break missingId;
      }

      id = R.id.iv_year;
      ImageView ivYear = ViewBindings.findChildViewById(rootView, id);
      if (ivYear == null) {
        break missingId;
      }

      id = R.id.linear_heading;
      LinearLayout linearHeading = ViewBindings.findChildViewById(rootView, id);
      if (linearHeading == null) {
        break missingId;
      }

      id = R.id.linear_month;
      LinearLayout linearMonth = ViewBindings.findChildViewById(rootView, id);
      if (linearMonth == null) {
        break missingId;
      }

      id = R.id.linear_week;
      LinearLayout linearWeek = ViewBindings.findChildViewById(rootView, id);
      if (linearWeek == null) {
        break missingId;
      }

      id = R.id.linear_year;
      LinearLayout linearYear = ViewBindings.findChildViewById(rootView, id);
      if (linearYear == null) {
        break missingId;
      }

      // The root doubles as rootCoordinator. This cast throws ClassCastException when the layout
      // root is not a ConstraintLayout, before tv_heading is checked.
      ConstraintLayout rootCoordinator = (ConstraintLayout) rootView;

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_month;
      MaterialTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_week;
      MaterialTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_year;
      MaterialTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new DialogSubscriptionTypeBinding((ConstraintLayout) rootView, ivClose, ivMonth,
          ivWeek, ivYear, linearHeading, linearMonth, linearWeek, linearYear, rootCoordinator,
          tvHeading, tvMonth, tvWeek, tvYear);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
