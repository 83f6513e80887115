/*
 * Binds the views of the bm_sheet_ask_community layout, whose root is a ScrollView, to final
 * public fields. inflate creates the hierarchy and passes its root to bind. bind looks up each
 * required descendant by ID in field order and then hands them all to the private constructor.
 * Unlike the two CoordinatorLayout bindings above, rootCoordinator here is a descendant found by
 * lookup, not the root, so it and getRoot return different views. A missing ID stops bind at the
 * first failure and raises a NullPointerException naming that ID's resource.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class BmSheetAskCommunityBinding implements ViewBinding {
  /**
   * The ScrollView root returned by getRoot; it holds rootCoordinator somewhere below it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnPost;

  @NonNull
  public final TextInputEditText etNote;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearDetails;

  @NonNull
  public final LinearLayout linearLocation;

  @NonNull
  public final RecyclerView rcvVehicle;

  /**
   * A CoordinatorLayout nested under the ScrollView, found by ID like the other children rather
   * than taken from the root.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final RecyclerView rvFeature;

  /**
   * Plain View: any view type carrying this ID is accepted, and callers must cast to use subclass
   * methods.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final MaterialTextView tvAskCommunityHeading;

  @NonNull
  public final MaterialTextView tvFeature;

  @NonNull
  public final MaterialTextView tvLocation;

  @NonNull
  public final MaterialTextView tvLookingFor;

  @NonNull
  public final MaterialTextView tvMore;

  @NonNull
  public final MaterialTextView tvOptions;

  @NonNull
  public final MaterialTextView tvQuestion;

  @NonNull
  public final MaterialTextView tvWarning;

  /**
   * Private; bind is its only caller and passes only views it has checked for null.
   */
  private BmSheetAskCommunityBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnPost,
      @NonNull TextInputEditText etNote, @NonNull ImageView ivClose,
      @NonNull LinearLayout linearDetails, @NonNull LinearLayout linearLocation,
      @NonNull RecyclerView rcvVehicle, @NonNull CoordinatorLayout rootCoordinator,
      @NonNull RecyclerView rvFeature, @NonNull View shadow,
      @NonNull MaterialTextView tvAskCommunityHeading, @NonNull MaterialTextView tvFeature,
      @NonNull MaterialTextView tvLocation, @NonNull MaterialTextView tvLookingFor,
      @NonNull MaterialTextView tvMore, @NonNull MaterialTextView tvOptions,
      @NonNull MaterialTextView tvQuestion, @NonNull MaterialTextView tvWarning) {
    this.rootView = rootView;
    this.btnPost = btnPost;
    this.etNote = etNote;
    this.ivClose = ivClose;
    this.linearDetails = linearDetails;
    this.linearLocation = linearLocation;
    this.rcvVehicle = rcvVehicle;
    this.rootCoordinator = rootCoordinator;
    this.rvFeature = rvFeature;
    this.shadow = shadow;
    this.tvAskCommunityHeading = tvAskCommunityHeading;
    this.tvFeature = tvFeature;
    this.tvLocation = tvLocation;
    this.tvLookingFor = tvLookingFor;
    this.tvMore = tvMore;
    this.tvOptions = tvOptions;
    this.tvQuestion = tvQuestion;
    this.tvWarning = tvWarning;
  }

  /**
   * Returns the ScrollView, which is the view to add to a parent or window; rootCoordinator sits
   * inside it, not around it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the ScrollView gets no layout params from a container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static BmSheetAskCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmSheetAskCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the ScrollView itself, which bind casts. With
    // true it would return the parent, and that cast would fail.
    View root = inflater.inflate(R.layout.bm_sheet_ask_community, parent, false);
    // Requires a non-null parent when true; otherwise addView throws on the null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a hierarchy inflated from this layout; the root must be a ScrollView or the cast at
   * the end throws ClassCastException once all lookups succeed.
   */
  @NonNull
  public static BmSheetAskCommunityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break leaves it holding the ID of the first view that
    // could not be found.
    missingId: {
      id = R.id.btn_post;
      MaterialButton btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.et_note;
      TextInputEditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      // iv_close is also used by the vehicle sheet layout, but the search covers only the
      // descendants of this rootView, so views in other hierarchies never match.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linear_details;
      LinearLayout linearDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearDetails == null) {
        break missingId;
      }

      id = R.id.linear_location;
      LinearLayout linearLocation = ViewBindings.findChildViewById(rootView, id);
      if (linearLocation == null) {
        break missingId;
      }

      id = R.id.rcv_vehicle;
      RecyclerView rcvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rcvVehicle == null) {
        break missingId;
      }

      // findChildViewById never matches rootView itself, so this can only find a nested
      // CoordinatorLayout, never the ScrollView root.
      id = R.id.root_coordinator;
      CoordinatorLayout rootCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (rootCoordinator == null) {
        break missingId;
      }

      id = R.id.rv_feature;
      RecyclerView rvFeature = ViewBindings.findChildViewById(rootView, id);
      if (rvFeature == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_ask_community_heading;
      MaterialTextView tvAskCommunityHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvAskCommunityHeading == null) {
        break missingId;
      }

      id = R.id.tv_feature;
      MaterialTextView tvFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature == null) {
        break missingId;
      }

      id = R.id.tv_location;
      MaterialTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_looking_for;
      MaterialTextView tvLookingFor = ViewBindings.findChildViewById(rootView, id);
      if (tvLookingFor == null) {
        break missingId;
      }

      id = R.id.tv_more;
      MaterialTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_options;
      MaterialTextView tvOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions == null) {
        break missingId;
      }

      id = R.id.tv_question;
      MaterialTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      MaterialTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; the root is cast to ScrollView for the rootView
      // field.
      return new BmSheetAskCommunityBinding((ScrollView) rootView, btnPost, etNote, ivClose,
          linearDetails, linearLocation, rcvVehicle, rootCoordinator, rvFeature, shadow,
          tvAskCommunityHeading, tvFeature, tvLocation, tvLookingFor, tvMore, tvOptions, tvQuestion,
          tvWarning);
    }
    // Reached only via a break; the numeric ID left in id is turned into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that lacks any required view fails at bind time rather than leaving a
    // null field for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
