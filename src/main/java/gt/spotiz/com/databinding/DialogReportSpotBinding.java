/*
 * Gives field access to the views of the dialog_report_spot layout: an ImageView, two
 * MaterialTextViews, an AppCompatEditText, a MaterialButton, and a RadioGroup with four
 * MaterialRadioButtons. inflate builds the layout and calls bind. bind looks up each child by id
 * in a fixed order and builds the binding only if all ten are found; otherwise it throws a
 * NullPointerException naming the first missing id. The root must be a ConstraintLayout.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogReportSpotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnReport;

  @NonNull
  public final AppCompatEditText etReportComment;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaterialRadioButton rbReportTypeFour;

  @NonNull
  public final MaterialRadioButton rbReportTypeOne;

  @NonNull
  public final MaterialRadioButton rbReportTypeThree;

  @NonNull
  public final MaterialRadioButton rbReportTypeTwo;

  /**
   * The group and the four radio buttons are separate fields, each found from the root by its own
   * id. bind does not check that the buttons are children of this group.
   */
  @NonNull
  public final RadioGroup rgReportType;

  @NonNull
  public final MaterialTextView tvCommentHeading;

  @NonNull
  public final MaterialTextView tvReportSpotHeading;

  /**
   * Only bind calls this. The argument order must match that call, since four parameters share the
   * MaterialRadioButton type and a swap would still type-check.
   */
  private DialogReportSpotBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnReport, @NonNull AppCompatEditText etReportComment,
      @NonNull ImageView ivClose, @NonNull MaterialRadioButton rbReportTypeFour,
      @NonNull MaterialRadioButton rbReportTypeOne, @NonNull MaterialRadioButton rbReportTypeThree,
      @NonNull MaterialRadioButton rbReportTypeTwo, @NonNull RadioGroup rgReportType,
      @NonNull MaterialTextView tvCommentHeading, @NonNull MaterialTextView tvReportSpotHeading) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.etReportComment = etReportComment;
    this.ivClose = ivClose;
    this.rbReportTypeFour = rbReportTypeFour;
    this.rbReportTypeOne = rbReportTypeOne;
    this.rbReportTypeThree = rbReportTypeThree;
    this.rbReportTypeTwo = rbReportTypeTwo;
    this.rgReportType = rgReportType;
    this.tvCommentHeading = tvCommentHeading;
    this.tvReportSpotHeading = tvReportSpotHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater in every case, using parent only for LayoutParams, so that root
    // is the new view. Attaching is done by hand on the next line.
    View root = inflater.inflate(R.layout.dialog_report_spot, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportSpotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break carries the failing id. If both et_report_comment
    // and tv_comment_heading are missing, the message names et_report_comment, because it is
    // checked first.
    missingId: {
      id = R.id.btn_report;
      MaterialButton btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.et_report_comment;
      AppCompatEditText etReportComment = ViewBindings.findChildViewById(rootView, id);
      if (etReportComment == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rb_report_type_four;
      MaterialRadioButton rbReportTypeFour = ViewBindings.findChildViewById(rootView, id);
      if (rbReportTypeFour == null) {
        break missingId;
      }

      id = R.id.rb_report_type_one;
      MaterialRadioButton rbReportTypeOne = ViewBindings.findChildViewById(rootView, id);
      if (rbReportTypeOne == null) {
        break missingId;
      }

      id = R.id.rb_report_type_three;
      MaterialRadioButton rbReportTypeThree = ViewBindings.findChildViewById(rootView, id);
      if (rbReportTypeThree == null) {
        break missingId;
      }

      id = R.id.rb_report_type_two;
      MaterialRadioButton rbReportTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (rbReportTypeTwo == null) {
        break missingId;
      }

      id = R.id.rg_report_type;
      RadioGroup rgReportType = ViewBindings.findChildViewById(rootView, id);
      if (rgReportType == null) {
        break missingId;
      }

      id = R.id.tv_comment_heading;
      MaterialTextView tvCommentHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentHeading == null) {
        break missingId;
      }

      id = R.id.tv_report_spot_heading;
      MaterialTextView tvReportSpotHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvReportSpotHeading == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups pass. A root of the wrong type therefore
      // raises a ClassCastException instead of the missing-view message.
      return new DialogReportSpotBinding((ConstraintLayout) rootView, btnReport, etReportComment,
          ivClose, rbReportTypeFour, rbReportTypeOne, rbReportTypeThree, rbReportTypeTwo,
          rgReportType, tvCommentHeading, tvReportSpotHeading);
    }
    // getResourceName gives the full name, such as gt.spotiz.com:id/btn_report, and throwing
    // ensures no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
