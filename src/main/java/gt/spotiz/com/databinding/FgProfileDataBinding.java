/*
 * Binds the fg_profile_data layout to typed fields: a NestedScrollView holding a country dropdown,
 * an update button, an included progress bar and a set of TextInputEditText and TextInputLayout
 * views. Callers enter through either inflate overload, which builds the view tree and passes it
 * to bind, or they call bind directly on a tree inflated elsewhere. bind looks up every required
 * id in a fixed order and builds one binding holding all the views. It throws as soon as an id
 * cannot be found, so a returned instance never holds a null view.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import gt.spotiz.com.R;

/**
 * Instances come only from bind, through the private constructor, and every view reference is
 * final, so a binding always points at the tree it was built from; inflating again gives a new
 * binding rather than updating this one.
 */
public final class FgProfileDataBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialAutoCompleteTextView actCountry;

  @NonNull
  public final MaterialButton btnUpdate;

  /**
   * Holds the binding object of the included progress bar layout, not its raw view, so that
   * layout's own views are reached through this field.
   */
  @NonNull
  public final ProgressBarBinding customProgressBar;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etCompanyName;

  @NonNull
  public final TextInputEditText etDialCode;

  @NonNull
  public final TextInputEditText etDob;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final TextInputEditText etUniqueUserName;

  @NonNull
  public final TextInputLayout tlAddress;

  @NonNull
  public final TextInputLayout tlCompanyName;

  @NonNull
  public final TextInputLayout tlCountry;

  @NonNull
  public final TextInputLayout tlDialCode;

  @NonNull
  public final TextInputLayout tlDob;

  @NonNull
  public final TextInputLayout tlEmail;

  @NonNull
  public final TextInputLayout tlFirstName;

  @NonNull
  public final TextInputLayout tlLastName;

  @NonNull
  public final TextInputLayout tlMobile;

  @NonNull
  public final TextInputLayout tlUniqueUserName;

  /**
   * Stores the arguments unchanged and does no lookups or checks of its own; it relies on bind
   * having confirmed that each view is non-null.
   */
  private FgProfileDataBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialAutoCompleteTextView actCountry, @NonNull MaterialButton btnUpdate,
      @NonNull ProgressBarBinding customProgressBar, @NonNull TextInputEditText etAddress,
      @NonNull TextInputEditText etCompanyName, @NonNull TextInputEditText etDialCode,
      @NonNull TextInputEditText etDob, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etLastName,
      @NonNull TextInputEditText etMobileNumber, @NonNull TextInputEditText etUniqueUserName,
      @NonNull TextInputLayout tlAddress, @NonNull TextInputLayout tlCompanyName,
      @NonNull TextInputLayout tlCountry, @NonNull TextInputLayout tlDialCode,
      @NonNull TextInputLayout tlDob, @NonNull TextInputLayout tlEmail,
      @NonNull TextInputLayout tlFirstName, @NonNull TextInputLayout tlLastName,
      @NonNull TextInputLayout tlMobile, @NonNull TextInputLayout tlUniqueUserName) {
    this.rootView = rootView;
    this.actCountry = actCountry;
    this.btnUpdate = btnUpdate;
    this.customProgressBar = customProgressBar;
    this.etAddress = etAddress;
    this.etCompanyName = etCompanyName;
    this.etDialCode = etDialCode;
    this.etDob = etDob;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobileNumber = etMobileNumber;
    this.etUniqueUserName = etUniqueUserName;
    this.tlAddress = tlAddress;
    this.tlCompanyName = tlCompanyName;
    this.tlCountry = tlCountry;
    this.tlDialCode = tlDialCode;
    this.tlDob = tlDob;
    this.tlEmail = tlEmail;
    this.tlFirstName = tlFirstName;
    this.tlLastName = tlLastName;
    this.tlMobile = tlMobile;
    this.tlUniqueUserName = tlUniqueUserName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FgProfileDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no container to build layout
    // params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgProfileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate with true would return the parent instead
    // of the new root; the parent only supplies layout params, and attaching is left to addView
    // below so that bind receives the layout's own root in both cases.
    View root = inflater.inflate(R.layout.fg_profile_data, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgProfileDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before it searches, so when a check breaks out, id still names the view
    // that was not found; lookups run in the listed order, so only the first absent view is
    // reported even when several are missing.
    missingId: {
      id = R.id.act_country;
      // The element type comes from the assignment, so a view that carries this id but is not a
      // MaterialAutoCompleteTextView throws ClassCastException here instead of taking the
      // missing-view path.
      MaterialAutoCompleteTextView actCountry = ViewBindings.findChildViewById(rootView, id);
      if (actCountry == null) {
        break missingId;
      }

      id = R.id.btn_update;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.custom_progress_bar;
      // The included progress bar is looked up as a plain View because only its root is needed
      // before it is handed to ProgressBarBinding.bind.
      View customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }
      // Called before the remaining lookups, so anything ProgressBarBinding.bind throws is raised
      // before a missing later id could be reported.
      ProgressBarBinding binding_customProgressBar = ProgressBarBinding.bind(customProgressBar);

      id = R.id.et_address;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      TextInputEditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_dial_code;
      TextInputEditText etDialCode = ViewBindings.findChildViewById(rootView, id);
      if (etDialCode == null) {
        break missingId;
      }

      id = R.id.et_dob;
      TextInputEditText etDob = ViewBindings.findChildViewById(rootView, id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      TextInputEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_unique_user_name;
      TextInputEditText etUniqueUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUniqueUserName == null) {
        break missingId;
      }

      id = R.id.tl_address;
      TextInputLayout tlAddress = ViewBindings.findChildViewById(rootView, id);
      if (tlAddress == null) {
        break missingId;
      }

      id = R.id.tl_company_name;
      TextInputLayout tlCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tlCompanyName == null) {
        break missingId;
      }

      id = R.id.tl_country;
      TextInputLayout tlCountry = ViewBindings.findChildViewById(rootView, id);
      if (tlCountry == null) {
        break missingId;
      }

      id = R.id.tl_dial_code;
      TextInputLayout tlDialCode = ViewBindings.findChildViewById(rootView, id);
      if (tlDialCode == null) {
        break missingId;
      }

      id = R.id.tl_dob;
      TextInputLayout tlDob = ViewBindings.findChildViewById(rootView, id);
      if (tlDob == null) {
        break missingId;
      }

      id = R.id.tl_email;
      TextInputLayout tlEmail = ViewBindings.findChildViewById(rootView, id);
      if (tlEmail == null) {
        break missingId;
      }

      id = R.id.tl_first_name;
      TextInputLayout tlFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tlFirstName == null) {
        break missingId;
      }

      id = R.id.tl_last_name;
      TextInputLayout tlLastName = ViewBindings.findChildViewById(rootView, id);
      if (tlLastName == null) {
        break missingId;
      }

      id = R.id.tl_mobile;
      TextInputLayout tlMobile = ViewBindings.findChildViewById(rootView, id);
      if (tlMobile == null) {
        break missingId;
      }

      id = R.id.tl_unique_user_name;
      TextInputLayout tlUniqueUserName = ViewBindings.findChildViewById(rootView, id);
      if (tlUniqueUserName == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups have succeeded; the cast of rootView to
      // NestedScrollView happens here, so a wrong root type surfaces only after every id was
      // found.
      return new FgProfileDataBinding((NestedScrollView) rootView, actCountry, btnUpdate,
          binding_customProgressBar, etAddress, etCompanyName, etDialCode, etDob, etEmail,
          etFirstName, etLastName, etMobileNumber, etUniqueUserName, tlAddress, tlCompanyName,
          tlCountry, tlDialCode, tlDob, tlEmail, tlFirstName, tlLastName, tlMobile,
          tlUniqueUserName);
    }
    // getResourceName turns the int id into its full name, of the form package:id/entry; for
    // example, if et_dob is absent but every view checked before it exists, id holds R.id.et_dob
    // and the message ends with id/et_dob.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing NullPointerException instead of returning null, so
    // callers fail at once with the layout id in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
