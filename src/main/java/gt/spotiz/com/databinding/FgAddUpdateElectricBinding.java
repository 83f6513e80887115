/*
 * Wraps an inflated layout in an object of typed, non-null fields. The layout has a
 * CoordinatorLayout root, two fragment containers, cards, a floating action button, an image view,
 * text views and an embedded sheet. Either inflate overload ends in bind, which finds each
 * required child by id, throws with the resource name of the first one missing, and otherwise
 * builds the object through the private constructor. The sheet is not kept as a raw view: the view
 * found under spot_layout goes to BmSheetAddUpdateElectricBinding.bind, and the nested binding
 * that call returns is what gets stored.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

public final class FgAddUpdateElectricBinding implements ViewBinding {
    /**
     * Exposed through getRoot; bind casts the given view to CoordinatorLayout before it lands
     * here.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialCardView cvAddress;

    @NonNull
    public final FloatingActionButton fabLocation;

    @NonNull
    public final FragmentContainerView fgAutocomplete;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final FragmentContainerView map;

    @NonNull
    public final MaterialCardView materialCardView2;

    /**
     * Holds the nested binding returned for the spot_layout view, not the view itself.
     */
    @NonNull
    public final BmSheetAddUpdateElectricBinding spotLayout;

    @NonNull
    public final MaterialTextView tvAddress;

    @NonNull
    public final MaterialTextView tvAddressHint;

    private FgAddUpdateElectricBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MaterialCardView cvAddress,
            @NonNull FloatingActionButton fabLocation,
            @NonNull FragmentContainerView fgAutocomplete,
            @NonNull ImageView ivBack,
            @NonNull FragmentContainerView map,
            @NonNull MaterialCardView materialCardView2,
            @NonNull BmSheetAddUpdateElectricBinding spotLayout,
            @NonNull MaterialTextView tvAddress,
            @NonNull MaterialTextView tvAddressHint) {
        this.rootView = rootView;
        this.cvAddress = cvAddress;
        this.fabLocation = fabLocation;
        this.fgAutocomplete = fgAutocomplete;
        this.ivBack = ivBack;
        this.map = map;
        this.materialCardView2 = materialCardView2;
        this.spotLayout = spotLayout;
        this.tvAddress = tvAddress;
        this.tvAddressHint = tvAddressHint;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FgAddUpdateElectricBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FgAddUpdateElectricBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the returned view is the layout root that bind needs.
        // Parent only supplies layout params, and it must be non-null when attachToParent is true
        // since addView is called on it.
        View root = inflater.inflate(R.layout.fg_add_update_electric, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FgAddUpdateElectricBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Ids are set before each lookup and checked in alphabetical order, so a break leaves id
        // naming the earliest missing view, e.g. iv_back ahead of map.
        missingId: {
            id = R.id.cv_address;
            MaterialCardView cvAddress = ViewBindings.findChildViewById(rootView, id);
            if (cvAddress == null) {
                break missingId;
            }

            id = R.id.fab_location;
            FloatingActionButton fabLocation = ViewBindings.findChildViewById(rootView, id);
            if (fabLocation == null) {
                break missingId;
            }

            id = R.id.fg_autocomplete;
            FragmentContainerView fgAutocomplete = ViewBindings.findChildViewById(rootView, id);
            if (fgAutocomplete == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.map;
            FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.materialCardView2;
            MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView2 == null) {
                break missingId;
            }

            id = R.id.spot_layout;
            // Typed as plain View because only the nested binding is kept; the null check runs
            // first so the nested bind never receives null.
            View spotLayout = ViewBindings.findChildViewById(rootView, id);
            if (spotLayout == null) {
                break missingId;
            }
            // Built before tv_address and tv_address_hint are checked, so it is created even when
            // a later lookup fails and this method throws, in which case it is discarded.
            BmSheetAddUpdateElectricBinding binding_spotLayout = BmSheetAddUpdateElectricBinding.bind(spotLayout);

            id = R.id.tv_address;
            MaterialTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_address_hint;
            MaterialTextView tvAddressHint = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressHint == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; a root that is not a CoordinatorLayout
            // throws ClassCastException at this cast.
            return new FgAddUpdateElectricBinding((CoordinatorLayout) rootView, cvAddress,
                    fabLocation, fgAutocomplete, ivBack, map, materialCardView2, binding_spotLayout,
                    tvAddress, tvAddressHint);
        }
        // Gives a name ending in, for example, :id/fab_location, so the message points at the
        // layout entry rather than an int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
