/*
 * Wraps an inflated layout, whose ConstraintLayout root holds a NestedScrollView, a dropdown text
 * field, a text input, a button and several text views, in an object whose public final fields
 * point at those child views. Both inflate overloads end in bind. bind looks up each required
 * child by id, throws with the resource name of the first one it cannot find, and only then builds
 * the object through the private constructor. An instance holds nothing but these references and
 * the root that getRoot returns.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class FgAddNeedHelpBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind casts the view it is given to
     * ConstraintLayout before storing it here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public field here, this is set once in the constructor from a successful lookup
     * in bind, so it is never null for the life of the binding.
     */
    @NonNull
    public final MaterialAutoCompleteTextView actReasons;

    @NonNull
    public final MaterialButton btnSend;

    @NonNull
    public final TextInputEditText etWriteMsg;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextInputLayout tlReasons;

    @NonNull
    public final TextInputLayout tlWriteMsg;

    @NonNull
    public final MaterialTextView tvDesc;

    @NonNull
    public final MaterialTextView tvHeading;

    @NonNull
    public final MaterialTextView tvWebsiteHeading;

    @NonNull
    public final MaterialTextView tvWebsiteLink;

    @NonNull
    public final ConstraintLayout viewBackground;

    /**
     * Private, so instances come only from bind; the constructor stores references and checks
     * nothing.
     */
    private FgAddNeedHelpBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialAutoCompleteTextView actReasons,
            @NonNull MaterialButton btnSend,
            @NonNull TextInputEditText etWriteMsg,
            @NonNull NestedScrollView scrollView,
            @NonNull TextInputLayout tlReasons,
            @NonNull TextInputLayout tlWriteMsg,
            @NonNull MaterialTextView tvDesc,
            @NonNull MaterialTextView tvHeading,
            @NonNull MaterialTextView tvWebsiteHeading,
            @NonNull MaterialTextView tvWebsiteLink,
            @NonNull ConstraintLayout viewBackground) {
        this.rootView = rootView;
        this.actReasons = actReasons;
        this.btnSend = btnSend;
        this.etWriteMsg = etWriteMsg;
        this.scrollView = scrollView;
        this.tlReasons = tlReasons;
        this.tlWriteMsg = tlWriteMsg;
        this.tvDesc = tvDesc;
        this.tvHeading = tvHeading;
        this.tvWebsiteHeading = tvWebsiteHeading;
        this.tvWebsiteLink = tvWebsiteLink;
        this.viewBackground = viewBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FgAddNeedHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FgAddNeedHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false so that the returned view is the layout's own
        // root, which bind needs. Parent is still passed so the inflater can build layout params
        // that fit it.
        View root = inflater.inflate(R.layout.fg_add_need_help, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws after addView, the inflated view has already been added to parent and
        // stays there.
        return bind(root);
    }

    @NonNull
    public static FgAddNeedHelpBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the view just missed.
        // Lookups follow the alphabetical order of id names, so when several are absent only the
        // earliest is reported, e.g. btn_send before tv_desc.
        missingId: {
            id = R.id.act_reasons;
            // The result type is inferred from the variable, so a view with this id but an
            // incompatible class fails here with ClassCastException instead of being reported as
            // missing.
            MaterialAutoCompleteTextView actReasons = ViewBindings.findChildViewById(rootView, id);
            if (actReasons == null) {
                break missingId;
            }

            id = R.id.btn_send;
            MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.et_write_msg;
            TextInputEditText etWriteMsg = ViewBindings.findChildViewById(rootView, id);
            if (etWriteMsg == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tl_reasons;
            TextInputLayout tlReasons = ViewBindings.findChildViewById(rootView, id);
            if (tlReasons == null) {
                break missingId;
            }

            id = R.id.tl_write_msg;
            TextInputLayout tlWriteMsg = ViewBindings.findChildViewById(rootView, id);
            if (tlWriteMsg == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            MaterialTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_heading;
            MaterialTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvHeading == null) {
                break missingId;
            }

            id = R.id.tv_website_heading;
            MaterialTextView tvWebsiteHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvWebsiteHeading == null) {
                break missingId;
            }

            id = R.id.tv_website_link;
            MaterialTextView tvWebsiteLink = ViewBindings.findChildViewById(rootView, id);
            if (tvWebsiteLink == null) {
                break missingId;
            }

            id = R.id.view_background;
            ConstraintLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewBackground == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed; the cast needs a ConstraintLayout root
            // and throws ClassCastException for any other root type.
            return new FgAddNeedHelpBinding((ConstraintLayout) rootView, actReasons, btnSend,
                    etWriteMsg, scrollView, tlReasons, tlWriteMsg, tvDesc, tvHeading,
                    tvWebsiteHeading, tvWebsiteLink, viewBackground);
        }
        // Converts the int id to its full resource name, so a missing tv_heading yields a message
        // ending in :id/tv_heading rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
