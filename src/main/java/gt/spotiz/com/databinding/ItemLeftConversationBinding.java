/*
 * Binds the item_left_conversation layout to typed view fields. inflate builds the view tree, and
 * bind then finds each required child by id. The private constructor stores what bind found, so an
 * instance exists only when every required view is present. The root FrameLayout is also exposed
 * as linerUser, so both fields point at the same view object.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ItemLeftConversationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvImage;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final FrameLayout linerUser;

  @NonNull
  public final MaterialTextView tvChat;

  @NonNull
  public final MaterialTextView tvDateTime;

  private ItemLeftConversationBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cvImage, @NonNull ImageView ivChat,
      @NonNull FrameLayout linerUser, @NonNull MaterialTextView tvChat,
      @NonNull MaterialTextView tvDateTime) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.ivChat = ivChat;
    this.linerUser = linerUser;
    this.tvChat = tvChat;
    this.tvDateTime = tvDateTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeftConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeftConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params here. The view is added separately
    // below, and only when attachToParent is true, so it is attached at most once.
    View root = inflater.inflate(R.layout.item_left_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeftConversationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this labeled block therefore
    // leaves id naming the first required view that was not found.
    missingId: {
      id = R.id.cv_image;
      MaterialCardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      // No lookup is needed because the root itself serves as linerUser. The cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout linerUser = (FrameLayout) rootView;

      id = R.id.tv_chat;
      MaterialTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      MaterialTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      return new ItemLeftConversationBinding((FrameLayout) rootView, cvImage, ivChat, linerUser,
          tvChat, tvDateTime);
    }
    // Example: if cv_image is found but iv_chat is not, id still holds R.id.iv_chat, and the
    // exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
