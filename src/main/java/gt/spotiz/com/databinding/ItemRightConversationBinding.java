/*
 * Binds the item_right_conversation layout, a FrameLayout holding an image card, an image, a
 * message text and a date-time text. Both inflate overloads end in bind, which resolves four
 * children by id and reuses the root as linerUser. bind then either returns the filled holder or
 * throws, naming the first id it could not find.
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

public final class ItemRightConversationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvImage;

  @NonNull
  public final ImageView ivChat;

  /**
   * This is not a child view: bind stores the cast root here, so linerUser and getRoot() refer to
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout linerUser;

  @NonNull
  public final MaterialTextView tvChat;

  @NonNull
  public final MaterialTextView tvDateTime;

  private ItemRightConversationBinding(@NonNull FrameLayout rootView,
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

  /**
   * A null parent is passed, so the inflated root takes no layout parameters from a parent and is
   * left unattached for the caller to place.
   */
  @NonNull
  public static ItemRightConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRightConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_right_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRightConversationBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first required view that is missing.
    int id;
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

      return new ItemRightConversationBinding((FrameLayout) rootView, cvImage, ivChat, linerUser,
          tvChat, tvDateTime);
    }
    // For example, with cv_image and iv_chat found but tv_chat missing, id equals R.id.tv_chat
    // here and the exception message carries its resource name; tv_date_time is left unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
