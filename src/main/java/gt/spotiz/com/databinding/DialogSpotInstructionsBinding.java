/*
 * Binds the four required views of layout dialog_spot_instructions, a RecyclerView, two text views
 * and a plain background view, under a ConstraintLayout root. The inflate overloads build the tree
 * and pass it to bind. bind looks each id up in a fixed order and builds the holder through the
 * private constructor, or throws a NullPointerException naming the first id not found.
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

import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogSpotInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvInstructions;

  @NonNull
  public final MaterialTextView tvBack;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final View viewBackground;

  private DialogSpotInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvInstructions, @NonNull MaterialTextView tvBack,
      @NonNull MaterialTextView tvHeading, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.rcvInstructions = rcvInstructions;
    this.tvBack = tvBack;
    this.tvHeading = tvHeading;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpotInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes yield no layout params until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpotInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the inflater returns the root rather than parent;
    // attachToParent true adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_spot_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpotInstructionsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // With rcv_instructions present and both tv_back and view_background missing, the break
    // happens at tv_back, so that is the id reported.
    missingId: {
      id = R.id.rcv_instructions;
      RecyclerView rcvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (rcvInstructions == null) {
        break missingId;
      }

      id = R.id.tv_back;
      MaterialTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogSpotInstructionsBinding((ConstraintLayout) rootView, rcvInstructions, tvBack,
          tvHeading, viewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
