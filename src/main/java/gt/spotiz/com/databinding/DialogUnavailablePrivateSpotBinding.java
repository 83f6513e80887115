/*
 * Binds the dialog_unavailable_private_spot layout, whose ConstraintLayout root holds a button, a
 * container, an image, three text views and a background view. inflate builds the tree from the
 * resource and passes the root to bind. bind resolves the seven views by id in a fixed order and
 * hands them to the private constructor. The first id that cannot be found ends construction with
 * a NullPointerException naming it.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class DialogUnavailablePrivateSpotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnProfile;

  @NonNull
  public final LinearLayout countryLinear;

  @NonNull
  public final ImageView ivEarthLocation;

  @NonNull
  public final MaterialTextView tvBack;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvHeading;

  /**
   * Typed as a plain View, so a widget of any type with the view_background id satisfies the
   * lookup.
   */
  @NonNull
  public final View viewBackground;

  private DialogUnavailablePrivateSpotBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnProfile, @NonNull LinearLayout countryLinear,
      @NonNull ImageView ivEarthLocation, @NonNull MaterialTextView tvBack,
      @NonNull MaterialTextView tvDescription, @NonNull MaterialTextView tvHeading,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.btnProfile = btnProfile;
    this.countryLinear = countryLinear;
    this.ivEarthLocation = ivEarthLocation;
    this.tvBack = tvBack;
    this.tvDescription = tvDescription;
    this.tvHeading = tvHeading;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnavailablePrivateSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that parent contributes only layout parameters. The root is
   * added explicitly when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogUnavailablePrivateSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unavailable_private_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnavailablePrivateSpotBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Checks run from btn_profile to view_background. A break on the first null skips the rest, so
    // only one missing id is ever reported.
    missingId:
    {
      id = R.id.btn_profile;
      MaterialButton btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.country_linear;
      LinearLayout countryLinear = ViewBindings.findChildViewById(rootView, id);
      if (countryLinear == null) {
        break missingId;
      }

      id = R.id.iv_earth_location;
      ImageView ivEarthLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivEarthLocation == null) {
        break missingId;
      }

      id = R.id.tv_back;
      MaterialTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_description;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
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

      // The root is cast to ConstraintLayout only after all seven lookups pass; another root type
      // throws ClassCastException here.
      return new DialogUnavailablePrivateSpotBinding((ConstraintLayout) rootView, btnProfile,
          countryLinear, ivEarthLocation, tvBack, tvDescription, tvHeading, viewBackground);
    }
    // id still holds the resource whose lookup returned null when the block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
