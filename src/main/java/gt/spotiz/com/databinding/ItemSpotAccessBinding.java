/*
 * Holds the three text views of the item_spot_access layout under a ConstraintLayout root: an
 * access note, its extra information and a note count. bind looks each one up by id in order and
 * builds the holder only when all are present. inflate creates the layout first and then calls
 * bind.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class ItemSpotAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvAccessNote;

  @NonNull
  public final MaterialTextView tvAccessNoteInfo;

  @NonNull
  public final MaterialTextView tvNoteCount;

  private ItemSpotAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView tvAccessNote, @NonNull MaterialTextView tvAccessNoteInfo,
      @NonNull MaterialTextView tvNoteCount) {
    this.rootView = rootView;
    this.tvAccessNote = tvAccessNote;
    this.tvAccessNoteInfo = tvAccessNoteInfo;
    this.tvNoteCount = tvNoteCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Works the same as the three-argument overload with no parent, so the result is never attached
   * and its root has no layout parameters from a parent.
   */
  @NonNull
  public static ItemSpotAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spot_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpotAccessBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_access_note;
      MaterialTextView tvAccessNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessNote == null) {
        break missingId;
      }

      id = R.id.tv_access_note_info;
      MaterialTextView tvAccessNoteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessNoteInfo == null) {
        break missingId;
      }

      id = R.id.tv_note_count;
      MaterialTextView tvNoteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three lookups; a root of another
      // type fails at this point with ClassCastException rather than the missing-view exception.
      return new ItemSpotAccessBinding((ConstraintLayout) rootView, tvAccessNote, tvAccessNoteInfo,
          tvNoteCount);
    }
    // For example, with tv_access_note present but tv_access_note_info missing, id is
    // R.id.tv_access_note_info here, and tv_note_count is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
