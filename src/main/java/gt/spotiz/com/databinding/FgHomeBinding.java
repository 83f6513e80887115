/*
 * Maps the views of the fg_home layout, whose root is a CoordinatorLayout, onto typed fields.
 * inflate builds the view tree and passes its root to bind. bind resolves each expected id below
 * that root in a fixed order and throws with the name of the first id it could not find. The
 * nudge_view entry is an included layout. bind finds its root view and wraps it in that layout's
 * own binding, so callers reach its children through nudgeView rather than through direct fields
 * here.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

/**
 * Instances come only from bind, so all 11 child references plus the root were checked non-null
 * before construction.
 */
public final class FgHomeBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton btnSearchHere;

    /**
     * The layout element must really be a ConstraintLayout. The generic lookup in bind casts to
     * this type and fails with ClassCastException otherwise.
     */
    @NonNull
    public final ConstraintLayout cvCommunity;

    @NonNull
    public final FloatingActionButton fabLocation;

    @NonNull
    public final FloatingActionButton fabMapView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout linearFabGroup;

    @NonNull
    public final LinearLayout linearLocation;

    /**
     * Only the container view is stored. The binding does not look up any fragment hosted in it.
     */
    @NonNull
    public final FragmentContainerView map;

    /**
     * Holds a nested binding object rather than a view, and its own root and children are reached
     * through it.
     */
    @NonNull
    public final MoengageInAppCampaignBinding nudgeView;

    @NonNull
    public final MaterialTextView tvCommunity;

    @NonNull
    public final MaterialTextView tvLoading;

    /**
     * Arguments are passed by position from bind, in field order. The two FloatingActionButton
     * parameters and the two LinearLayout parameters could be swapped without a compile error.
     */
    private FgHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton btnSearchHere,
            @NonNull ConstraintLayout cvCommunity, @NonNull FloatingActionButton fabLocation,
            @NonNull FloatingActionButton fabMapView, @NonNull ImageView ivLogo,
            @NonNull LinearLayout linearFabGroup, @NonNull LinearLayout linearLocation,
            @NonNull FragmentContainerView map,
            @NonNull MoengageInAppCampaignBinding nudgeView,
            @NonNull MaterialTextView tvCommunity,
            @NonNull MaterialTextView tvLoading) {
        this.rootView = rootView;
        this.btnSearchHere = btnSearchHere;
        this.cvCommunity = cvCommunity;
        this.fabLocation = fabLocation;
        this.fabMapView = fabMapView;
        this.ivLogo = ivLogo;
        this.linearFabGroup = linearFabGroup;
        this.linearLocation = linearLocation;
        this.map = map;
        this.nudgeView = nudgeView;
        this.tvCommunity = tvCommunity;
        this.tvLoading = tvLoading;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FgHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FgHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only uses parent for LayoutParams and never attaches by itself, so it
        // returns the layout root. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fg_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FgHomeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each id is stored before its search, so a break leaves id naming the failed lookup. The
        // code after the block runs only when a lookup fails.
        missingId: {
            id = R.id.btn_search_here;
            MaterialButton btnSearchHere = ViewBindings.findChildViewById(rootView, id);
            if (btnSearchHere == null) {
                break missingId;
            }

            id = R.id.cv_community;
            ConstraintLayout cvCommunity = ViewBindings.findChildViewById(rootView, id);
            if (cvCommunity == null) {
                break missingId;
            }

            id = R.id.fab_location;
            FloatingActionButton fabLocation = ViewBindings.findChildViewById(rootView, id);
            if (fabLocation == null) {
                break missingId;
            }

            id = R.id.fab_map_view;
            FloatingActionButton fabMapView = ViewBindings.findChildViewById(rootView, id);
            if (fabMapView == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.linear_fab_group;
            LinearLayout linearFabGroup = ViewBindings.findChildViewById(rootView, id);
            if (linearFabGroup == null) {
                break missingId;
            }

            id = R.id.linear_location;
            LinearLayout linearLocation = ViewBindings.findChildViewById(rootView, id);
            if (linearLocation == null) {
                break missingId;
            }

            id = R.id.map;
            FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.nudge_view;
            // Looked up as a plain View, because only its presence under the root is checked here.
            // The nested binding below then resolves the included layout's children from it.
            View nudgeView = ViewBindings.findChildViewById(rootView, id);
            if (nudgeView == null) {
                break missingId;
            }
            // The included binding is built before tv_community is checked. If tv_community is
            // missing, this nested binding is discarded and the exception still names
            // tv_community.
            MoengageInAppCampaignBinding binding_nudgeView = MoengageInAppCampaignBinding.bind(nudgeView);

            id = R.id.tv_community;
            MaterialTextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
            if (tvCommunity == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            MaterialTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            // The CoordinatorLayout cast comes after every child check, so missing ids are
            // reported before a wrongly typed root is detected.
            return new FgHomeBinding((CoordinatorLayout) rootView, btnSearchHere, cvCommunity,
                    fabLocation, fabMapView, ivLogo, linearFabGroup, linearLocation, map,
                    binding_nudgeView, tvCommunity, tvLoading);
        }
        // The id is converted to a package:id/entry name for the message. For example, a missing
        // tv_loading gives a message ending in ":id/tv_loading".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
