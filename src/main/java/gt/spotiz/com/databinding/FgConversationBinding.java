/*
 * Ties the fg_conversation layout to a binding object whose nine public fields reach its required
 * views, one of which is itself a nested binding. inflate builds the tree and then delegates to
 * bind. bind looks each ID up in order and aborts with an exception on the first missing one. The
 * included progress bar is wrapped through ProgressBarBinding.bind before the remaining lookups
 * continue.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class FgConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnReply;

  @NonNull
  public final RecyclerView conversationRecycler;

  /**
   * Holds a ProgressBarBinding rather than a plain View. The included layout's own children are
   * reached through this object.
   */
  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final MaterialCardView cvReply;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final MaterialTextView tvTicketName;

  @NonNull
  public final View view4;

  @NonNull
  public final View viewBackground;

  /**
   * Private and called only from bind once every view, including the nested binding, has been
   * obtained.
   */
  private FgConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnReply, @NonNull RecyclerView conversationRecycler,
      @NonNull ProgressBarBinding customProgressBar, @NonNull MaterialCardView cvReply,
      @NonNull TextInputEditText etMessage, @NonNull MaterialTextView tvHeading,
      @NonNull MaterialTextView tvTicketName, @NonNull View view4, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.btnReply = btnReply;
    this.conversationRecycler = conversationRecycler;
    this.customProgressBar = customProgressBar;
    this.cvReply = cvReply;
    this.etMessage = etMessage;
    this.tvHeading = tvHeading;
    this.tvTicketName = tvTicketName;
    this.view4 = view4;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for LayoutParams but not attached. The attach happens manually, and
    // only when requested, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgConversationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null breaks here, leaving id set to that view's ID for the
    // error message below.
    missingId: {
      id = R.id.btn_reply;
      FloatingActionButton btnReply = ViewBindings.findChildViewById(rootView, id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.conversation_recycler;
      RecyclerView conversationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (conversationRecycler == null) {
        break missingId;
      }

      // The included layout is first located as a plain View, so the null check covers the include
      // itself before it is wrapped in its own binding.
      id = R.id.custom_progress_bar;
      View customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }
      // Called only after the null check passed. The resulting binding is what the
      // customProgressBar field stores.
      ProgressBarBinding binding_customProgressBar = ProgressBarBinding.bind(customProgressBar);

      id = R.id.cv_reply;
      MaterialCardView cvReply = ViewBindings.findChildViewById(rootView, id);
      if (cvReply == null) {
        break missingId;
      }

      id = R.id.et_message;
      TextInputEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_ticket_name;
      MaterialTextView tvTicketName = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketName == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child check has passed.
      return new FgConversationBinding((ConstraintLayout) rootView, btnReply, conversationRecycler,
          binding_customProgressBar, cvReply, etMessage, tvHeading, tvTicketName, view4,
          viewBackground);
    }
    // Example: if btn_reply exists but conversation_recycler does not, the thrown message names
    // conversation_recycler, because id was updated just before that failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
