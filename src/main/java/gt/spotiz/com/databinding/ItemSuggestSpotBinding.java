/*
 * Inflates the item_suggest_spot layout and holds typed references to its card root and eight
 * child views, so callers reach them through fields instead of repeated lookups. Both inflate
 * overloads end in bind, which looks up each child by ID in a fixed order and builds the instance
 * only when all of them are found. If the layout lacks any of them, bind throws and names the
 * first ID it could not find, so no field is ever null once an instance exists.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ItemSuggestSpotBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the card under its concrete type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final MaterialTextView tvAddress;

  @NonNull
  public final MaterialButton tvBtnSuggest;

  @NonNull
  public final MaterialTextView tvStatus;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvTotalBooking;

  @NonNull
  public final MaterialTextView tvTotalRating;

  private ItemSuggestSpotBinding(@NonNull MaterialCardView rootView, @NonNull RatingBar ratingBar,
      @NonNull ConstraintLayout rootConstraint, @NonNull MaterialTextView tvAddress,
      @NonNull MaterialButton tvBtnSuggest, @NonNull MaterialTextView tvStatus,
      @NonNull MaterialTextView tvTitle, @NonNull MaterialTextView tvTotalBooking,
      @NonNull MaterialTextView tvTotalRating) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.rootConstraint = rootConstraint;
    this.tvAddress = tvAddress;
    this.tvBtnSuggest = tvBtnSuggest;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTotalBooking = tvTotalBooking;
    this.tvTotalRating = tvTotalRating;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static ItemSuggestSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then adds the view
   * itself when asked. Passing attachToParent true with a null parent fails at addView, so a
   * parent is required in that case.
   */
  @NonNull
  public static ItemSuggestSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_suggest_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestSpotBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this block to the error path, so reaching the return means
    // all eight views were found.
    missingId: {
      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.root_constraint;
      ConstraintLayout rootConstraint = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraint == null) {
        break missingId;
      }

      id = R.id.tv_address;
      MaterialTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_btn_suggest;
      MaterialButton tvBtnSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSuggest == null) {
        break missingId;
      }

      id = R.id.tv_status;
      MaterialTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_booking;
      MaterialTextView tvTotalBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBooking == null) {
        break missingId;
      }

      id = R.id.tv_total_rating;
      MaterialTextView tvTotalRating = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRating == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is not a MaterialCardView
      // throws ClassCastException here.
      return new ItemSuggestSpotBinding((MaterialCardView) rootView, ratingBar, rootConstraint,
          tvAddress, tvBtnSuggest, tvStatus, tvTitle, tvTotalBooking, tvTotalRating);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. If
    // tv_status and tv_title are both absent, only tv_status is reported because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
