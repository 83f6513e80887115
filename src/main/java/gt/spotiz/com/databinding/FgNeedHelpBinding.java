/*
 * Binds the fg_need_help layout, whose root is a CoordinatorLayout, to fourteen typed fields
 * covering buttons, text views, a recycler, two linear layouts, a ConstraintLayout and a nested
 * progress-bar binding. Control always runs through bind: the inflate overloads create the tree
 * and pass it there. bind checks each id in turn and builds the instance only once all of them are
 * present, so a partly bound object is never returned. Callers then use the fields directly, with
 * no further lookups or null checks.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class FgNeedHelpBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnCreateTicket;

  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final MaterialButton emptyBtnCreateTicket;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout linearEmptyView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView rcvTickets;

  @NonNull
  public final MaterialTextView tvDesc;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final MaterialTextView tvHint;

  @NonNull
  public final MaterialTextView tvWebsiteHeading;

  @NonNull
  public final MaterialTextView tvWebsiteLink;

  @NonNull
  public final ConstraintLayout viewBackground;

  private FgNeedHelpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnCreateTicket, @NonNull ProgressBarBinding customProgressBar,
      @NonNull MaterialButton emptyBtnCreateTicket, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout linearEmptyView, @NonNull LinearLayout linearLayout2,
      @NonNull RecyclerView rcvTickets, @NonNull MaterialTextView tvDesc,
      @NonNull MaterialTextView tvEmpty, @NonNull MaterialTextView tvHeading,
      @NonNull MaterialTextView tvHint, @NonNull MaterialTextView tvWebsiteHeading,
      @NonNull MaterialTextView tvWebsiteLink, @NonNull ConstraintLayout viewBackground) {
    // Each argument is stored as given. The parameter order follows the order in which bind looks
    // the views up, with the root first.
    this.rootView = rootView;
    this.btnCreateTicket = btnCreateTicket;
    this.customProgressBar = customProgressBar;
    this.emptyBtnCreateTicket = emptyBtnCreateTicket;
    this.ivEmpty = ivEmpty;
    this.linearEmptyView = linearEmptyView;
    this.linearLayout2 = linearLayout2;
    this.rcvTickets = rcvTickets;
    this.tvDesc = tvDesc;
    this.tvEmpty = tvEmpty;
    this.tvHeading = tvHeading;
    this.tvHint = tvHint;
    this.tvWebsiteHeading = tvWebsiteHeading;
    this.tvWebsiteLink = tvWebsiteLink;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgNeedHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout attributes from the XML are not
    // applied until some caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgNeedHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, which always gets false. When it is true,
    // the root is added with addView instead, and parent must not be null.
    View root = inflater.inflate(R.layout.fg_need_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgNeedHelpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.btn_create_ticket;
      // Each lookup searches only the descendants of rootView, and its result is cast to the
      // declared type. A view of the wrong class throws a ClassCastException rather than taking
      // the missing-view path.
      MaterialButton btnCreateTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTicket == null) {
        break missingId;
      }

      id = R.id.custom_progress_bar;
      View customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }
      // Wraps the included layout only after its root is confirmed to exist. Checks on its inner
      // views are left to ProgressBarBinding.bind.
      ProgressBarBinding binding_customProgressBar = ProgressBarBinding.bind(customProgressBar);

      id = R.id.empty_btn_create_ticket;
      MaterialButton emptyBtnCreateTicket = ViewBindings.findChildViewById(rootView, id);
      if (emptyBtnCreateTicket == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.linear_empty_view;
      LinearLayout linearEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (linearEmptyView == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.rcv_tickets;
      RecyclerView rcvTickets = ViewBindings.findChildViewById(rootView, id);
      if (rcvTickets == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      MaterialTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      MaterialTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      MaterialTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_website_heading;
      MaterialTextView tvWebsiteHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteHeading == null) {
        break missingId;
      }

      id = R.id.tv_website_link;
      MaterialTextView tvWebsiteLink = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteLink == null) {
        break missingId;
      }

      id = R.id.view_background;
      // Must be found as a ConstraintLayout. The same id is bound as a plain View in the
      // notifications layout binding.
      ConstraintLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The cast requires the XML root to be a CoordinatorLayout, which matches the type returned
      // by getRoot.
      return new FgNeedHelpBinding((CoordinatorLayout) rootView, btnCreateTicket,
          binding_customProgressBar, emptyBtnCreateTicket, ivEmpty, linearEmptyView, linearLayout2,
          rcvTickets, tvDesc, tvEmpty, tvHeading, tvHint, tvWebsiteHeading, tvWebsiteLink,
          viewBackground);
    }
    // Names only the first absent view in lookup order. With both tv_heading and tv_hint missing,
    // id still holds tv_heading, so the message ends with a name like package:id/tv_heading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
