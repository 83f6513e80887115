/*
 * Maps the views of the fg_india_company layout, whose root is a NestedScrollView, onto typed
 * fields for its form inputs and for an included user_data section. inflate builds the view tree
 * and passes its root to bind. bind resolves each id in a fixed order and either returns a
 * complete binding or throws, naming the first missing id. The included section is exposed as its
 * own binding object, so its views are reached through userData rather than through fields here.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class FgIndiaCompanyBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialButton btnContinue;

    /**
     * Each input is stored twice: TextInputLayout shows the hint and error state, while the
     * entered text lives in the TextInputEditText. Callers therefore need both the et and tl
     * references.
     */
    @NonNull
    public final TextInputEditText etCompanyGstNo;

    @NonNull
    public final TextInputEditText etCompanyName;

    @NonNull
    public final TextInputEditText etCompanyRegNo;

    @NonNull
    public final TextInputLayout tlCompanyGstNo;

    @NonNull
    public final TextInputLayout tlCompanyName;

    @NonNull
    public final TextInputLayout tlCompanyRegNo;

    @NonNull
    public final MaterialTextView tvTermsAndConditionsPg;

    /**
     * Nested binding for the included user_data layout, built by that class's own bind from the
     * view found under this root.
     */
    @NonNull
    public final FgCommonIndividualBinding userData;

    /**
     * bind passes arguments by position. The three TextInputEditText parameters share a type, as
     * do the three TextInputLayout parameters, so reordering them compiles but mixes up the
     * fields.
     */
    private FgIndiaCompanyBinding(@NonNull NestedScrollView rootView,
            @NonNull MaterialButton btnContinue, @NonNull TextInputEditText etCompanyGstNo,
            @NonNull TextInputEditText etCompanyName, @NonNull TextInputEditText etCompanyRegNo,
            @NonNull TextInputLayout tlCompanyGstNo, @NonNull TextInputLayout tlCompanyName,
            @NonNull TextInputLayout tlCompanyRegNo,
            @NonNull MaterialTextView tvTermsAndConditionsPg,
            @NonNull FgCommonIndividualBinding userData) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.etCompanyGstNo = etCompanyGstNo;
        this.etCompanyName = etCompanyName;
        this.etCompanyRegNo = etCompanyRegNo;
        this.tlCompanyGstNo = tlCompanyGstNo;
        this.tlCompanyName = tlCompanyName;
        this.tlCompanyRegNo = tlCompanyRegNo;
        this.tvTermsAndConditionsPg = tvTermsAndConditionsPg;
        this.userData = userData;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FgIndiaCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent, so its layout_ attributes give no LayoutParams
        // until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FgIndiaCompanyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the inflater returns the layout root that bind expects. parent only
        // supplies LayoutParams here.
        View root = inflater.inflate(R.layout.fg_india_company, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FgIndiaCompanyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Every lookup records its id before searching, so a break leaves id naming the failure.
        // Returning from inside the block skips the throw after it.
        missingId: {
            id = R.id.btn_continue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            // Edit texts are checked before their layouts. If both et_company_gst_no and
            // tl_company_gst_no are missing, the message names et_company_gst_no, and the later
            // ids are never looked up.
            id = R.id.et_company_gst_no;
            TextInputEditText etCompanyGstNo = ViewBindings.findChildViewById(rootView, id);
            if (etCompanyGstNo == null) {
                break missingId;
            }

            id = R.id.et_company_name;
            TextInputEditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (etCompanyName == null) {
                break missingId;
            }

            id = R.id.et_company_reg_no;
            TextInputEditText etCompanyRegNo = ViewBindings.findChildViewById(rootView, id);
            if (etCompanyRegNo == null) {
                break missingId;
            }

            id = R.id.tl_company_gst_no;
            TextInputLayout tlCompanyGstNo = ViewBindings.findChildViewById(rootView, id);
            if (tlCompanyGstNo == null) {
                break missingId;
            }

            id = R.id.tl_company_name;
            TextInputLayout tlCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tlCompanyName == null) {
                break missingId;
            }

            id = R.id.tl_company_reg_no;
            TextInputLayout tlCompanyRegNo = ViewBindings.findChildViewById(rootView, id);
            if (tlCompanyRegNo == null) {
                break missingId;
            }

            id = R.id.tv_terms_and_conditions_pg;
            MaterialTextView tvTermsAndConditionsPg = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsAndConditionsPg == null) {
                break missingId;
            }

            id = R.id.user_data;
            // Only the presence of the included layout's root is checked here. Its children are
            // resolved by the nested bind below.
            View userData = ViewBindings.findChildViewById(rootView, id);
            if (userData == null) {
                break missingId;
            }
            // This is the last step before construction. The nested bind runs only after every
            // direct child of this layout has been found.
            FgCommonIndividualBinding binding_userData = FgCommonIndividualBinding.bind(userData);

            // The NestedScrollView cast runs last, so a missing child id is reported before a
            // wrongly typed root.
            return new FgIndiaCompanyBinding((NestedScrollView) rootView, btnContinue,
                    etCompanyGstNo, etCompanyName, etCompanyRegNo, tlCompanyGstNo, tlCompanyName,
                    tlCompanyRegNo, tvTermsAndConditionsPg, binding_userData);
        }
        // Converts the failed id into a package:id/entry resource name. For example, a missing
        // user_data gives a message ending in ":id/user_data".
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so no partially filled binding ever reaches a caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
