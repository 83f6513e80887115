/*
 * Gives typed access to a dialog layout with three MaterialTextView buttons btnBack, btnNext and
 * btnLetsGo, three arrow views, a LinearLayout container, and end-tour, body and thank-you texts.
 * The inflate overloads build the tree from R.layout.dialog_walkthrough and pass its root to bind.
 * bind resolves ten child views by ID and passes them, with the root, to the private constructor.
 * bind either returns a binding with every field set or throws, naming the first missing ID.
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

public final class DialogWalkthroughBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView btnBack;

  @NonNull
  public final MaterialTextView btnLetsGo;

  @NonNull
  public final MaterialTextView btnNext;

  /**
   * Declared as a plain View while the other two arrows are ImageView, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View imgArrowDown;

  @NonNull
  public final ImageView imgArrowTopLeft;

  @NonNull
  public final ImageView imgArrowTopRight;

  @NonNull
  public final LinearLayout linearWalkthrough;

  @NonNull
  public final MaterialTextView tvEndTour;

  @NonNull
  public final MaterialTextView tvText;

  @NonNull
  public final MaterialTextView tvThankYou;

  /**
   * Private; only bind creates instances, after all ten lookups succeed.
   */
  private DialogWalkthroughBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView btnBack, @NonNull MaterialTextView btnLetsGo,
      @NonNull MaterialTextView btnNext, @NonNull View imgArrowDown,
      @NonNull ImageView imgArrowTopLeft, @NonNull ImageView imgArrowTopRight,
      @NonNull LinearLayout linearWalkthrough, @NonNull MaterialTextView tvEndTour,
      @NonNull MaterialTextView tvText, @NonNull MaterialTextView tvThankYou) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLetsGo = btnLetsGo;
    this.btnNext = btnNext;
    this.imgArrowDown = imgArrowDown;
    this.imgArrowTopLeft = imgArrowTopLeft;
    this.imgArrowTopRight = imgArrowTopRight;
    this.linearWalkthrough = linearWalkthrough;
    this.tvEndTour = tvEndTour;
    this.tvText = tvText;
    this.tvThankYou = tvThankYou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalkthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout root, not the parent; when
    // requested, the root is added by hand below.
    View root = inflater.inflate(R.layout.dialog_walkthrough, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalkthroughBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Checked in this order, so with both btn_back and tv_text missing the error names btn_back.
      id = R.id.btn_back;
      MaterialTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_lets_go;
      MaterialTextView btnLetsGo = ViewBindings.findChildViewById(rootView, id);
      if (btnLetsGo == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.imgArrowDown;
      // Found as a plain View, so any view class carrying this ID passes the check.
      View imgArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowDown == null) {
        break missingId;
      }

      id = R.id.imgArrowTopLeft;
      ImageView imgArrowTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowTopLeft == null) {
        break missingId;
      }

      id = R.id.imgArrowTopRight;
      ImageView imgArrowTopRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowTopRight == null) {
        break missingId;
      }

      id = R.id.linear_Walkthrough;
      LinearLayout linearWalkthrough = ViewBindings.findChildViewById(rootView, id);
      if (linearWalkthrough == null) {
        break missingId;
      }

      id = R.id.tv_end_tour;
      MaterialTextView tvEndTour = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTour == null) {
        break missingId;
      }

      id = R.id.tv_text;
      MaterialTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_thank_you;
      MaterialTextView tvThankYou = ViewBindings.findChildViewById(rootView, id);
      if (tvThankYou == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, even though every
      // child was found.
      return new DialogWalkthroughBinding((ConstraintLayout) rootView, btnBack, btnLetsGo, btnNext,
          imgArrowDown, imgArrowTopLeft, imgArrowTopRight, linearWalkthrough, tvEndTour, tvText,
          tvThankYou);
    }
    // getResourceName formats the failed ID as package:type/entry, for example
    // gt.spotiz.com:id/tv_thank_you, and that string ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
