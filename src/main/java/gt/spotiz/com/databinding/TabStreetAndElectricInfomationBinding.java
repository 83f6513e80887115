/*
 * Exposes the eight required child views of the tab_street_and_electric_infomation layout, under a
 * LinearLayout root, as final typed fields. They include a LinearLayout, an image, five text views
 * and a ViewFlipper. inflate builds the tree and passes it to bind, which can also be called on an
 * existing tree. bind looks up each id in a fixed order, builds the binding only if all are found,
 * and otherwise throws NullPointerException naming the first id it failed to find.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class TabStreetAndElectricInfomationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child looked up by cl_spot_report, separate from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout clSpotReport;

  @NonNull
  public final ImageView ivReportIcon;

  @NonNull
  public final MaterialTextView streetHeading;

  @NonNull
  public final MaterialTextView streetInfo;

  @NonNull
  public final MaterialTextView tvExpandable;

  @NonNull
  public final MaterialTextView tvSpotReport;

  @NonNull
  public final MaterialTextView tvStreetSpotNote;

  /**
   * Looked up by the camel-case id viewFlipper, unlike the snake-case ids of the other children,
   * so a rename in the layout must match this exact spelling.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  private TabStreetAndElectricInfomationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clSpotReport, @NonNull ImageView ivReportIcon,
      @NonNull MaterialTextView streetHeading, @NonNull MaterialTextView streetInfo,
      @NonNull MaterialTextView tvExpandable, @NonNull MaterialTextView tvSpotReport,
      @NonNull MaterialTextView tvStreetSpotNote, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.clSpotReport = clSpotReport;
    this.ivReportIcon = ivReportIcon;
    this.streetHeading = streetHeading;
    this.streetInfo = streetInfo;
    this.tvExpandable = tvExpandable;
    this.tvSpotReport = tvSpotReport;
    this.tvStreetSpotNote = tvStreetSpotNote;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabStreetAndElectricInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabStreetAndElectricInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, which bind needs; if attachToParent is true the
    // root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.tab_street_and_electric_infomation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabStreetAndElectricInfomationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss, and id keeps the id that failed. For example, if
    // tv_spot_report and viewFlipper are both absent, the break happens at tv_spot_report and only
    // that id is reported.
    missingId: {
      id = R.id.cl_spot_report;
      LinearLayout clSpotReport = ViewBindings.findChildViewById(rootView, id);
      if (clSpotReport == null) {
        break missingId;
      }

      id = R.id.iv_report_icon;
      ImageView ivReportIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReportIcon == null) {
        break missingId;
      }

      id = R.id.street_heading;
      MaterialTextView streetHeading = ViewBindings.findChildViewById(rootView, id);
      if (streetHeading == null) {
        break missingId;
      }

      id = R.id.street_info;
      MaterialTextView streetInfo = ViewBindings.findChildViewById(rootView, id);
      if (streetInfo == null) {
        break missingId;
      }

      id = R.id.tv_expandable;
      MaterialTextView tvExpandable = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandable == null) {
        break missingId;
      }

      id = R.id.tv_spot_report;
      MaterialTextView tvSpotReport = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotReport == null) {
        break missingId;
      }

      id = R.id.tv_street_spot_note;
      MaterialTextView tvStreetSpotNote = ViewBindings.findChildViewById(rootView, id);
      if (tvStreetSpotNote == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new TabStreetAndElectricInfomationBinding((LinearLayout) rootView, clSpotReport,
          ivReportIcon, streetHeading, streetInfo, tvExpandable, tvSpotReport, tvStreetSpotNote,
          viewFlipper);
    }
    // getResourceName turns the failing id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
