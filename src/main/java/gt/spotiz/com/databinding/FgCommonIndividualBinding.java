/*
 * Wraps an inflated form layout with a LinearLayout root in an object of 28 typed, non-null
 * fields. These cover text input layouts and their edit texts, a radio group with two radio
 * buttons, a row container, a label and one view typed only as View. Either inflate overload ends
 * in bind, which resolves every child by id in a fixed order. bind stops at the first missing one
 * with an exception naming it, and otherwise hands all references to the private constructor.
 * Instances keep only these references and the root returned by getRoot, so reading a field never
 * triggers a lookup.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class FgCommonIndividualBinding implements ViewBinding {
    /**
     * Exposed through getRoot; bind casts the view it receives to LinearLayout before storing it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The eleven edit-text fields and the eleven TextInputLayout fields come from separate lookups
     * with their own ids; bind never checks that an edit text sits inside the layout of the
     * matching name.
     */
    @NonNull
    public final TextInputEditText etAddressLine;

    @NonNull
    public final TextInputEditText etCityName;

    @NonNull
    public final TextInputEditText etCountry;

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
    public final TextInputEditText etPostalCodePg;

    @NonNull
    public final TextInputEditText etStateName;

    @NonNull
    public final LinearLayout linearGender;

    /**
     * Both radio buttons are found from the root rather than from rgGender, so this code does not
     * require them to be children of that group.
     */
    @NonNull
    public final RadioButton rdFemale;

    @NonNull
    public final RadioButton rdMale;

    /**
     * Declared as View, so any view class with this id satisfies bind and no cast can fail for it.
     */
    @NonNull
    public final View rgBottomLine;

    /**
     * Found independently of linearGender; nesting between the two is not checked here.
     */
    @NonNull
    public final RadioGroup rgGender;

    @NonNull
    public final TextInputLayout tlAddressLine;

    @NonNull
    public final TextInputLayout tlCityName;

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
    public final TextInputLayout tlPostalCodePg;

    @NonNull
    public final TextInputLayout tlStateName;

    @NonNull
    public final MaterialTextView tvGender;

    /**
     * All 29 parameters are positional and most share a type with another, so the argument order
     * in bind's call must match this list exactly. Swapping, for example, etCityName and etCountry
     * would still compile and point both fields at the wrong views.
     */
    private FgCommonIndividualBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputEditText etAddressLine,
            @NonNull TextInputEditText etCityName,
            @NonNull TextInputEditText etCountry,
            @NonNull TextInputEditText etDialCode,
            @NonNull TextInputEditText etDob,
            @NonNull TextInputEditText etEmail,
            @NonNull TextInputEditText etFirstName,
            @NonNull TextInputEditText etLastName,
            @NonNull TextInputEditText etMobileNumber,
            @NonNull TextInputEditText etPostalCodePg,
            @NonNull TextInputEditText etStateName,
            @NonNull LinearLayout linearGender,
            @NonNull RadioButton rdFemale,
            @NonNull RadioButton rdMale,
            @NonNull View rgBottomLine,
            @NonNull RadioGroup rgGender,
            @NonNull TextInputLayout tlAddressLine,
            @NonNull TextInputLayout tlCityName,
            @NonNull TextInputLayout tlCountry,
            @NonNull TextInputLayout tlDialCode,
            @NonNull TextInputLayout tlDob,
            @NonNull TextInputLayout tlEmail,
            @NonNull TextInputLayout tlFirstName,
            @NonNull TextInputLayout tlLastName,
            @NonNull TextInputLayout tlMobile,
            @NonNull TextInputLayout tlPostalCodePg,
            @NonNull TextInputLayout tlStateName,
            @NonNull MaterialTextView tvGender) {
        this.rootView = rootView;
        this.etAddressLine = etAddressLine;
        this.etCityName = etCityName;
        this.etCountry = etCountry;
        this.etDialCode = etDialCode;
        this.etDob = etDob;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etMobileNumber = etMobileNumber;
        this.etPostalCodePg = etPostalCodePg;
        this.etStateName = etStateName;
        this.linearGender = linearGender;
        this.rdFemale = rdFemale;
        this.rdMale = rdMale;
        this.rgBottomLine = rgBottomLine;
        this.rgGender = rgGender;
        this.tlAddressLine = tlAddressLine;
        this.tlCityName = tlCityName;
        this.tlCountry = tlCountry;
        this.tlDialCode = tlDialCode;
        this.tlDob = tlDob;
        this.tlEmail = tlEmail;
        this.tlFirstName = tlFirstName;
        this.tlLastName = tlLastName;
        this.tlMobile = tlMobile;
        this.tlPostalCodePg = tlPostalCodePg;
        this.tlStateName = tlStateName;
        this.tvGender = tvGender;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object bind cast and passed in, the top of the inflated tree.
        return rootView;
    }

    @NonNull
    public static FgCommonIndividualBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the inflater builds no layout params for the root and the caller places
        // the returned view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FgCommonIndividualBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so the returned view is the layout root bind expects; parent only
        // supplies layout params here.
        View root = inflater.inflate(R.layout.fg_common_individual, parent, false);
        // Parent must be non-null on this path, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws after addView, the view already added to parent stays there.
        return bind(root);
    }

    @NonNull
    public static FgCommonIndividualBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the view just missed.
        // Lookups run in alphabetical order of id names, so with several absent only the earliest
        // is reported, e.g. et_email before tl_email.
        missingId: {
            id = R.id.et_address_line;
            // The target type is inferred from the variable, so a view with this id but an
            // incompatible class throws ClassCastException at the assignment instead of being
            // reported missing.
            TextInputEditText etAddressLine = ViewBindings.findChildViewById(rootView, id);
            if (etAddressLine == null) {
                break missingId;
            }

            id = R.id.et_city_name;
            TextInputEditText etCityName = ViewBindings.findChildViewById(rootView, id);
            if (etCityName == null) {
                break missingId;
            }

            id = R.id.et_country;
            TextInputEditText etCountry = ViewBindings.findChildViewById(rootView, id);
            if (etCountry == null) {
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

            id = R.id.et_postal_code_pg;
            TextInputEditText etPostalCodePg = ViewBindings.findChildViewById(rootView, id);
            if (etPostalCodePg == null) {
                break missingId;
            }

            id = R.id.et_state_name;
            TextInputEditText etStateName = ViewBindings.findChildViewById(rootView, id);
            if (etStateName == null) {
                break missingId;
            }

            id = R.id.linear_gender;
            // The view with this id must be a LinearLayout or a subclass; anything else fails at
            // this assignment, not at the null check.
            LinearLayout linearGender = ViewBindings.findChildViewById(rootView, id);
            if (linearGender == null) {
                break missingId;
            }

            id = R.id.rd_female;
            // rd_female is checked before rd_male only because of id order; when both are absent
            // the error names rd_female.
            RadioButton rdFemale = ViewBindings.findChildViewById(rootView, id);
            if (rdFemale == null) {
                break missingId;
            }

            id = R.id.rd_male;
            RadioButton rdMale = ViewBindings.findChildViewById(rootView, id);
            if (rdMale == null) {
                break missingId;
            }

            id = R.id.rg_bottom_line;
            View rgBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (rgBottomLine == null) {
                break missingId;
            }

            id = R.id.rg_gender;
            // rg_gender comes after rg_bottom_line in id order, so a layout lacking both reports
            // rg_bottom_line.
            RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
            if (rgGender == null) {
                break missingId;
            }

            id = R.id.tl_address_line;
            TextInputLayout tlAddressLine = ViewBindings.findChildViewById(rootView, id);
            if (tlAddressLine == null) {
                break missingId;
            }

            id = R.id.tl_city_name;
            TextInputLayout tlCityName = ViewBindings.findChildViewById(rootView, id);
            if (tlCityName == null) {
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

            id = R.id.tl_postal_code_pg;
            TextInputLayout tlPostalCodePg = ViewBindings.findChildViewById(rootView, id);
            if (tlPostalCodePg == null) {
                break missingId;
            }

            // tl_state_name is the last TextInputLayout checked; its absence is reported only if
            // every earlier id was found.
            id = R.id.tl_state_name;
            TextInputLayout tlStateName = ViewBindings.findChildViewById(rootView, id);
            if (tlStateName == null) {
                break missingId;
            }

            id = R.id.tv_gender;
            // Last lookup; passing it means all 28 children were found.
            MaterialTextView tvGender = ViewBindings.findChildViewById(rootView, id);
            if (tvGender == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, otherwise ClassCastException is thrown here
            // after all lookups have already succeeded.
            return new FgCommonIndividualBinding((LinearLayout) rootView, etAddressLine, etCityName,
                    etCountry, etDialCode, etDob, etEmail, etFirstName, etLastName, etMobileNumber,
                    etPostalCodePg, etStateName, linearGender, rdFemale, rdMale, rgBottomLine,
                    rgGender, tlAddressLine, tlCityName, tlCountry, tlDialCode, tlDob, tlEmail,
                    tlFirstName, tlLastName, tlMobile, tlPostalCodePg, tlStateName, tvGender);
        }
        // Looks up the name for the int id, giving a message such as one ending in :id/tv_gender
        // instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing partially built escapes; a missing view always ends bind with this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
