/*
 * Inflates item_transaction and holds typed references to its ConstraintLayout root plus an image,
 * a LinearLayout and six text views. The inflate overloads create the tree and pass it to bind.
 * bind resolves all eight children by ID in a fixed order and builds the binding only if none is
 * missing. Otherwise it throws with the resource name of the first absent ID.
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

public final class ItemTransactionBinding implements ViewBinding {
  /**
   * Private so that callers use getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCreditDate;

  @NonNull
  public final LinearLayout rootLinear;

  @NonNull
  public final MaterialTextView tvCredit;

  @NonNull
  public final MaterialTextView tvCreditDateTime;

  @NonNull
  public final MaterialTextView tvCreditNote;

  @NonNull
  public final MaterialTextView tvCreditPaidBy;

  @NonNull
  public final MaterialTextView tvLine;

  @NonNull
  public final MaterialTextView tvType;

  /**
   * Only bind calls this, after every argument has passed its null check, which is why the fields
   * can be declared NonNull.
   */
  private ItemTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCreditDate, @NonNull LinearLayout rootLinear,
      @NonNull MaterialTextView tvCredit, @NonNull MaterialTextView tvCreditDateTime,
      @NonNull MaterialTextView tvCreditNote, @NonNull MaterialTextView tvCreditPaidBy,
      @NonNull MaterialTextView tvLine, @NonNull MaterialTextView tvType) {
    this.rootView = rootView;
    this.ivCreditDate = ivCreditDate;
    this.rootLinear = rootLinear;
    this.tvCredit = tvCredit;
    this.tvCreditDateTime = tvCreditDateTime;
    this.tvCreditNote = tvCreditNote;
    this.tvCreditPaidBy = tvCreditPaidBy;
    this.tvLine = tvLine;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent set layout params without adding the view.
    // The explicit addView below attaches it only on request, and a null parent there fails.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID across the labelled block so the error path knows which view
    // was not found.
    int id;
    missingId: {
      // Lookups run from iv_credit_date to tv_type. The first null result skips the remaining
      // ones, so only one missing ID is ever reported.
      id = R.id.iv_credit_date;
      ImageView ivCreditDate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditDate == null) {
        break missingId;
      }

      id = R.id.root_linear;
      LinearLayout rootLinear = ViewBindings.findChildViewById(rootView, id);
      if (rootLinear == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      MaterialTextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_credit_date_time;
      MaterialTextView tvCreditDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditDateTime == null) {
        break missingId;
      }

      id = R.id.tv_credit_note;
      MaterialTextView tvCreditNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditNote == null) {
        break missingId;
      }

      id = R.id.tv_credit_paid_by;
      MaterialTextView tvCreditPaidBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditPaidBy == null) {
        break missingId;
      }

      id = R.id.tv_line;
      MaterialTextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_type;
      MaterialTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a ConstraintLayout throws ClassCastException
      // instead of the missing-view error.
      return new ItemTransactionBinding((ConstraintLayout) rootView, ivCreditDate, rootLinear,
          tvCredit, tvCreditDateTime, tvCreditNote, tvCreditPaidBy, tvLine, tvType);
    }
    // Resolves the numeric ID to its resource name for the message. For example, a missing
    // tv_credit_note gives a name ending in id/tv_credit_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
