/*
 * Inflates item_tickets and holds typed references to its card root, a LinearLayout and five text
 * views. inflate creates the view tree and hands it to bind, which looks up the children by ID in
 * order. If any lookup fails, bind throws and names the first missing ID. The root card is stored
 * twice, as rootView and as rootCardView, and both fields point to the same object.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ItemTicketsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final MaterialCardView rootCardView;

  @NonNull
  public final LinearLayout rootConstraint;

  @NonNull
  public final MaterialTextView tvTicketDate;

  @NonNull
  public final MaterialTextView tvTicketHeading;

  @NonNull
  public final MaterialTextView tvTicketId;

  @NonNull
  public final MaterialTextView tvTicketMsgCount;

  @NonNull
  public final MaterialTextView tvTicketStatus;

  private ItemTicketsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView rootCardView, @NonNull LinearLayout rootConstraint,
      @NonNull MaterialTextView tvTicketDate, @NonNull MaterialTextView tvTicketHeading,
      @NonNull MaterialTextView tvTicketId, @NonNull MaterialTextView tvTicketMsgCount,
      @NonNull MaterialTextView tvTicketStatus) {
    this.rootView = rootView;
    this.rootCardView = rootCardView;
    this.rootConstraint = rootConstraint;
    this.tvTicketDate = tvTicketDate;
    this.tvTicketHeading = tvTicketHeading;
    this.tvTicketId = tvTicketId;
    this.tvTicketMsgCount = tvTicketMsgCount;
    this.tvTicketStatus = tvTicketStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the row's root keeps no container layout
   * params.
   */
  @NonNull
  public static ItemTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself fills rootCardView, so it needs no lookup or null check. A root of another
      // type throws ClassCastException here, before any child is searched.
      MaterialCardView rootCardView = (MaterialCardView) rootView;

      // Children are checked in this order, so the exception names the earliest ID in this
      // sequence that is absent.
      id = R.id.root_constraint;
      LinearLayout rootConstraint = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraint == null) {
        break missingId;
      }

      id = R.id.tv_ticket_date;
      MaterialTextView tvTicketDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketDate == null) {
        break missingId;
      }

      id = R.id.tv_ticket_heading;
      MaterialTextView tvTicketHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketHeading == null) {
        break missingId;
      }

      id = R.id.tv_ticket_id;
      MaterialTextView tvTicketId = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketId == null) {
        break missingId;
      }

      id = R.id.tv_ticket_msg_count;
      MaterialTextView tvTicketMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_ticket_status;
      MaterialTextView tvTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketStatus == null) {
        break missingId;
      }

      return new ItemTicketsBinding((MaterialCardView) rootView, rootCardView, rootConstraint,
          tvTicketDate, tvTicketHeading, tvTicketId, tvTicketMsgCount, tvTicketStatus);
    }
    // Reached only after a break. id still holds the failed lookup, and its resource name becomes
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
