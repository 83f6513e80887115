/*
 * Gives typed access to the views of the bm_sheet_add_street layout, whose root is a
 * ConstraintLayout. inflate builds the hierarchy and passes it to bind, and bind can also wrap a
 * hierarchy inflated elsewhere. bind looks up all seventeen child views before it constructs
 * anything, so a binding exists only with every field set. Unlike the two coordinator-rooted
 * sheets, no public field repeats the root; getRoot is the only way to reach it.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class BmSheetAddStreetBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout. It is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any widget class may carry the back_support_view id. The same holds
   * for shadow.
   */
  @NonNull
  public final View backSupportView;

  @NonNull
  public final MaterialButton btnAddSpot;

  @NonNull
  public final TextInputEditText etSpecialNote;

  @NonNull
  public final FloatingActionButton fabLocation;

  @NonNull
  public final LinearLayout insLinear;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as a FrameLayout. The view with id linear must be a FrameLayout or a subclass of it,
   * or bind throws ClassCastException instead of returning.
   */
  @NonNull
  public final FrameLayout linear;

  @NonNull
  public final FragmentContainerView map;

  /**
   * rcvVehicleSize and vehicleRecycler are two separate RecyclerView fields, bound from the ids
   * rcv_vehicle_size and vehicle_recycler.
   */
  @NonNull
  public final RecyclerView rcvVehicleSize;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextInputLayout tlSpecialNote;

  @NonNull
  public final MaterialTextView tvStreetHintOne;

  @NonNull
  public final MaterialTextView tvStreetHintThree;

  @NonNull
  public final MaterialTextView tvStreetHintTwo;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvVehicleSizeHeading;

  @NonNull
  public final RecyclerView vehicleRecycler;

  /**
   * Private, so instances come only from bind, which passes arguments it has already null-checked.
   */
  private BmSheetAddStreetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backSupportView, @NonNull MaterialButton btnAddSpot,
      @NonNull TextInputEditText etSpecialNote, @NonNull FloatingActionButton fabLocation,
      @NonNull LinearLayout insLinear, @NonNull ImageView ivBack, @NonNull FrameLayout linear,
      @NonNull FragmentContainerView map, @NonNull RecyclerView rcvVehicleSize,
      @NonNull View shadow, @NonNull TextInputLayout tlSpecialNote,
      @NonNull MaterialTextView tvStreetHintOne, @NonNull MaterialTextView tvStreetHintThree,
      @NonNull MaterialTextView tvStreetHintTwo, @NonNull MaterialTextView tvTitle,
      @NonNull MaterialTextView tvVehicleSizeHeading, @NonNull RecyclerView vehicleRecycler) {
    this.rootView = rootView;
    this.backSupportView = backSupportView;
    this.btnAddSpot = btnAddSpot;
    this.etSpecialNote = etSpecialNote;
    this.fabLocation = fabLocation;
    this.insLinear = insLinear;
    this.ivBack = ivBack;
    this.linear = linear;
    this.map = map;
    this.rcvVehicleSize = rcvVehicleSize;
    this.shadow = shadow;
    this.tlSpecialNote = tlSpecialNote;
    this.tvStreetHintOne = tvStreetHintOne;
    this.tvStreetHintThree = tvStreetHintThree;
    this.tvStreetHintTwo = tvStreetHintTwo;
    this.tvTitle = tvTitle;
    this.tvVehicleSizeHeading = tvVehicleSizeHeading;
    this.vehicleRecycler = vehicleRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmSheetAddStreetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmSheetAddStreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater here. It is attached below only on
    // request, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bm_sheet_add_street, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmSheetAddStreetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step records the id before its lookup, so a break out of this label leaves id naming
    // the first missing view. Lookups follow field order, so with both ins_linear and tv_title
    // absent the error names ins_linear.
    missingId: {
      id = R.id.back_support_view;
      View backSupportView = ViewBindings.findChildViewById(rootView, id);
      if (backSupportView == null) {
        break missingId;
      }

      id = R.id.btn_add_spot;
      // findChildViewById is generic, so its result is cast to MaterialButton when assigned. A
      // view of another class under btn_add_spot fails with ClassCastException, not the
      // missing-view error. The same applies to every typed lookup here.
      MaterialButton btnAddSpot = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSpot == null) {
        break missingId;
      }

      id = R.id.et_special_note;
      TextInputEditText etSpecialNote = ViewBindings.findChildViewById(rootView, id);
      if (etSpecialNote == null) {
        break missingId;
      }

      id = R.id.fab_location;
      FloatingActionButton fabLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabLocation == null) {
        break missingId;
      }

      id = R.id.ins_linear;
      LinearLayout insLinear = ViewBindings.findChildViewById(rootView, id);
      if (insLinear == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linear;
      FrameLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rcv_vehicle_size;
      RecyclerView rcvVehicleSize = ViewBindings.findChildViewById(rootView, id);
      if (rcvVehicleSize == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tl_special_note;
      TextInputLayout tlSpecialNote = ViewBindings.findChildViewById(rootView, id);
      if (tlSpecialNote == null) {
        break missingId;
      }

      id = R.id.tv_street_hint_one;
      MaterialTextView tvStreetHintOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStreetHintOne == null) {
        break missingId;
      }

      id = R.id.tv_street_hint_three;
      MaterialTextView tvStreetHintThree = ViewBindings.findChildViewById(rootView, id);
      if (tvStreetHintThree == null) {
        break missingId;
      }

      id = R.id.tv_street_hint_two;
      MaterialTextView tvStreetHintTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStreetHintTwo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_size_heading;
      MaterialTextView tvVehicleSizeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleSizeHeading == null) {
        break missingId;
      }

      id = R.id.vehicle_recycler;
      RecyclerView vehicleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vehicleRecycler == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups succeed. A missing child is therefore
      // always reported before a wrong root type would be.
      return new BmSheetAddStreetBinding((ConstraintLayout) rootView, backSupportView, btnAddSpot,
          etSpecialNote, fabLocation, insLinear, ivBack, linear, map, rcvVehicleSize, shadow,
          tlSpecialNote, tvStreetHintOne, tvStreetHintThree, tvStreetHintTwo, tvTitle,
          tvVehicleSizeHeading, vehicleRecycler);
    }
    // Turns the recorded id into a readable name. For example, a missing tv_title gives "Missing
    // required view with ID: gt.spotiz.com:id/tv_title". Labels and local variables are in
    // separate namespaces, so this missingId does not clash with the label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
