/*
 * Maps the views of the fg_filter layout onto typed fields, so callers can use them without their
 * own id lookups. Callers get an instance from an inflate overload, which turns the layout
 * resource into a view tree and passes its root to bind. They can also call bind directly on a
 * tree that is already inflated. bind looks up each expected id under the root in a fixed order.
 * It either builds the binding from the views it found or throws, naming the first id it could not
 * find. An instance holds no state beyond these final references, each assigned once in the
 * private constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import gt.spotiz.com.R;

/**
 * Holder with no public constructor. The private constructor is reached only from bind, so every
 * reference stored here was checked non-null before it was kept.
 */
public final class FgFilterBinding implements ViewBinding {
    /**
     * Outermost view of the layout, returned by getRoot. bind casts the passed root to
     * ConstraintLayout, so a root of any other type fails with ClassCastException at that cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view fields are public and final, so callers can wire listeners and content directly but
     * cannot swap a reference. Each field is found by the id that bind pairs with it, for example
     * backgroundView by background_view.
     */
    @NonNull
    public final View backgroundView;

    @NonNull
    public final MaterialButton btnClearData;

    @NonNull
    public final MaterialButton btnGo;

    @NonNull
    public final MaterialCardView cvSearchSpot;

    @NonNull
    public final MaterialCardView cvSpotType;

    @NonNull
    public final MaterialCardView cvVehicleType;

    /**
     * Only the container view is kept. This class neither adds nor looks up any fragment inside
     * it.
     */
    @NonNull
    public final FragmentContainerView fgAutocomplete;

    /**
     * This class sets neither an adapter nor a layout manager on any of its RecyclerView fields
     * (this one, rcvPlugType, rcvVehicleSize, spotFeatureRecycler and wheelerTypeRecycler). Any
     * such setup happens outside the binding.
     */
    @NonNull
    public final RecyclerView filterSpotRecycler;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivExitTime;

    @NonNull
    public final ImageView ivStartTime;

    @NonNull
    public final LinearLayout linearButtons;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * The three radio buttons are stored as separate fields. bind neither groups them nor reads
     * their checked state, so exclusive selection depends on their parent view or on caller code.
     */
    @NonNull
    public final MaterialRadioButton rBtnElectricSpot;

    @NonNull
    public final MaterialRadioButton rBtnPrivateSpot;

    @NonNull
    public final MaterialRadioButton rBtnStreetSpot;

    @NonNull
    public final RecyclerView rcvPlugType;

    @NonNull
    public final RecyclerView rcvVehicleSize;

    @NonNull
    public final RecyclerView spotFeatureRecycler;

    @NonNull
    public final MaterialTextView tvArrivingDateTime;

    @NonNull
    public final MaterialTextView tvBack;

    @NonNull
    public final MaterialTextView tvFeaturesHeading;

    @NonNull
    public final MaterialTextView tvLeaveDateTime;

    @NonNull
    public final MaterialTextView tvNoSpot;

    @NonNull
    public final MaterialTextView tvPlugHeading;

    @NonNull
    public final MaterialTextView tvRecentSearchHeading;

    @NonNull
    public final MaterialTextView tvSearchPlace;

    @NonNull
    public final MaterialTextView tvSubscriptionTime;

    @NonNull
    public final MaterialTextView tvVehicleSizeHeading;

    @NonNull
    public final MaterialTextView tvVehicleTypeHeading;

    @NonNull
    public final RecyclerView wheelerTypeRecycler;

    /**
     * Takes one argument per field, and bind passes them by position. Parameters share types (for
     * example btnClearData and btnGo are both MaterialButton), so swapping two same-typed
     * arguments would still compile but store the wrong view in each field.
     */
    private FgFilterBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
            @NonNull MaterialButton btnClearData, @NonNull MaterialButton btnGo,
            @NonNull MaterialCardView cvSearchSpot, @NonNull MaterialCardView cvSpotType,
            @NonNull MaterialCardView cvVehicleType, @NonNull FragmentContainerView fgAutocomplete,
            @NonNull RecyclerView filterSpotRecycler, @NonNull ImageView ivArrow,
            @NonNull ImageView ivExitTime, @NonNull ImageView ivStartTime,
            @NonNull LinearLayout linearButtons, @NonNull NestedScrollView nestedScrollView,
            @NonNull MaterialRadioButton rBtnElectricSpot,
            @NonNull MaterialRadioButton rBtnPrivateSpot,
            @NonNull MaterialRadioButton rBtnStreetSpot, @NonNull RecyclerView rcvPlugType,
            @NonNull RecyclerView rcvVehicleSize, @NonNull RecyclerView spotFeatureRecycler,
            @NonNull MaterialTextView tvArrivingDateTime, @NonNull MaterialTextView tvBack,
            @NonNull MaterialTextView tvFeaturesHeading,
            @NonNull MaterialTextView tvLeaveDateTime, @NonNull MaterialTextView tvNoSpot,
            @NonNull MaterialTextView tvPlugHeading,
            @NonNull MaterialTextView tvRecentSearchHeading,
            @NonNull MaterialTextView tvSearchPlace,
            @NonNull MaterialTextView tvSubscriptionTime,
            @NonNull MaterialTextView tvVehicleSizeHeading,
            @NonNull MaterialTextView tvVehicleTypeHeading,
            @NonNull RecyclerView wheelerTypeRecycler) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.btnClearData = btnClearData;
        this.btnGo = btnGo;
        this.cvSearchSpot = cvSearchSpot;
        this.cvSpotType = cvSpotType;
        this.cvVehicleType = cvVehicleType;
        this.fgAutocomplete = fgAutocomplete;
        this.filterSpotRecycler = filterSpotRecycler;
        this.ivArrow = ivArrow;
        this.ivExitTime = ivExitTime;
        this.ivStartTime = ivStartTime;
        this.linearButtons = linearButtons;
        this.nestedScrollView = nestedScrollView;
        this.rBtnElectricSpot = rBtnElectricSpot;
        this.rBtnPrivateSpot = rBtnPrivateSpot;
        this.rBtnStreetSpot = rBtnStreetSpot;
        this.rcvPlugType = rcvPlugType;
        this.rcvVehicleSize = rcvVehicleSize;
        this.spotFeatureRecycler = spotFeatureRecycler;
        this.tvArrivingDateTime = tvArrivingDateTime;
        this.tvBack = tvBack;
        this.tvFeaturesHeading = tvFeaturesHeading;
        this.tvLeaveDateTime = tvLeaveDateTime;
        this.tvNoSpot = tvNoSpot;
        this.tvPlugHeading = tvPlugHeading;
        this.tvRecentSearchHeading = tvRecentSearchHeading;
        this.tvSearchPlace = tvSearchPlace;
        this.tvSubscriptionTime = tvSubscriptionTime;
        this.tvVehicleSizeHeading = tvVehicleSizeHeading;
        this.tvVehicleTypeHeading = tvVehicleTypeHeading;
        this.wheelerTypeRecycler = wheelerTypeRecycler;
    }

    /**
     * Narrows the View return type of ViewBinding to ConstraintLayout, so callers get the concrete
     * root type without a cast. The result is the view to hand to whatever hosts the layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. Because no parent is given, the layout_
     * attributes on the root element produce no LayoutParams until the view is added somewhere
     * with its own params.
     */
    @NonNull
    public static FgFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because addView is
     * called on it directly.
     */
    @NonNull
    public static FgFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent with attach set to false, so the inflater uses parent only to build
        // matching LayoutParams for the root and does not attach it. As a result, inflate returns
        // the layout root itself rather than the parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.fg_filter, parent, false);
        // Attachment happens before bind, so if bind then throws for a missing id, the inflated
        // tree is already a child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Validates a view tree and builds the binding from it. It works on any tree whose root
     * carries these child ids, not only one produced by inflate above.
     */
    @NonNull
    public static FgFilterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Before each search, the id being looked up is written to id, so a break leaves id
        // holding the one that failed. Reaching the end of the block returns, so the code after
        // the block runs only on failure.
        missingId: {
            id = R.id.background_view;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.btn_clear_data;
            // findChildViewById searches below rootView and casts its result to the variable's
            // type. A view with the right id but a different class therefore fails here with
            // ClassCastException instead of producing null.
            MaterialButton btnClearData = ViewBindings.findChildViewById(rootView, id);
            if (btnClearData == null) {
                break missingId;
            }

            // Checks run in a fixed order and stop at the first failure. If both btn_go and
            // tv_back are absent, the block breaks at btn_go, the exception names only btn_go, and
            // tv_back is never looked up.
            id = R.id.btn_go;
            MaterialButton btnGo = ViewBindings.findChildViewById(rootView, id);
            if (btnGo == null) {
                break missingId;
            }

            id = R.id.cv_search_spot;
            MaterialCardView cvSearchSpot = ViewBindings.findChildViewById(rootView, id);
            if (cvSearchSpot == null) {
                break missingId;
            }

            id = R.id.cv_spot_type;
            MaterialCardView cvSpotType = ViewBindings.findChildViewById(rootView, id);
            if (cvSpotType == null) {
                break missingId;
            }

            id = R.id.cv_vehicle_type;
            MaterialCardView cvVehicleType = ViewBindings.findChildViewById(rootView, id);
            if (cvVehicleType == null) {
                break missingId;
            }

            id = R.id.fg_autocomplete;
            FragmentContainerView fgAutocomplete = ViewBindings.findChildViewById(rootView, id);
            if (fgAutocomplete == null) {
                break missingId;
            }

            id = R.id.filter_spot_recycler;
            RecyclerView filterSpotRecycler = ViewBindings.findChildViewById(rootView, id);
            if (filterSpotRecycler == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_exit_time;
            ImageView ivExitTime = ViewBindings.findChildViewById(rootView, id);
            if (ivExitTime == null) {
                break missingId;
            }

            id = R.id.iv_start_time;
            ImageView ivStartTime = ViewBindings.findChildViewById(rootView, id);
            if (ivStartTime == null) {
                break missingId;
            }

            id = R.id.linear_buttons;
            LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
            if (linearButtons == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            // Lookups match generated id constants, so these mixed-case ids must be spelled
            // exactly as in the layout for the constants to exist at all.
            id = R.id.rBtn_electric_spot;
            MaterialRadioButton rBtnElectricSpot = ViewBindings.findChildViewById(rootView, id);
            if (rBtnElectricSpot == null) {
                break missingId;
            }

            id = R.id.rBtn_private_spot;
            MaterialRadioButton rBtnPrivateSpot = ViewBindings.findChildViewById(rootView, id);
            if (rBtnPrivateSpot == null) {
                break missingId;
            }

            id = R.id.rBtn_street_spot;
            MaterialRadioButton rBtnStreetSpot = ViewBindings.findChildViewById(rootView, id);
            if (rBtnStreetSpot == null) {
                break missingId;
            }

            id = R.id.rcv_plug_type;
            RecyclerView rcvPlugType = ViewBindings.findChildViewById(rootView, id);
            if (rcvPlugType == null) {
                break missingId;
            }

            id = R.id.rcv_vehicle_size;
            RecyclerView rcvVehicleSize = ViewBindings.findChildViewById(rootView, id);
            if (rcvVehicleSize == null) {
                break missingId;
            }

            id = R.id.spot_feature_recycler;
            RecyclerView spotFeatureRecycler = ViewBindings.findChildViewById(rootView, id);
            if (spotFeatureRecycler == null) {
                break missingId;
            }

            id = R.id.tv_arriving_date_time;
            MaterialTextView tvArrivingDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvArrivingDateTime == null) {
                break missingId;
            }

            id = R.id.tv_back;
            MaterialTextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_features_heading;
            MaterialTextView tvFeaturesHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvFeaturesHeading == null) {
                break missingId;
            }

            id = R.id.tv_leave_date_time;
            MaterialTextView tvLeaveDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLeaveDateTime == null) {
                break missingId;
            }

            id = R.id.tv_no_spot;
            MaterialTextView tvNoSpot = ViewBindings.findChildViewById(rootView, id);
            if (tvNoSpot == null) {
                break missingId;
            }

            id = R.id.tv_plug_heading;
            MaterialTextView tvPlugHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvPlugHeading == null) {
                break missingId;
            }

            id = R.id.tv_recent_search_heading;
            MaterialTextView tvRecentSearchHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvRecentSearchHeading == null) {
                break missingId;
            }

            id = R.id.tv_search_place;
            MaterialTextView tvSearchPlace = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchPlace == null) {
                break missingId;
            }

            id = R.id.tv_subscription_time;
            MaterialTextView tvSubscriptionTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionTime == null) {
                break missingId;
            }

            id = R.id.tv_vehicle_size_heading;
            MaterialTextView tvVehicleSizeHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvVehicleSizeHeading == null) {
                break missingId;
            }

            id = R.id.tv_vehicle_type_heading;
            MaterialTextView tvVehicleTypeHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvVehicleTypeHeading == null) {
                break missingId;
            }

            // This is the final lookup. Once it passes, each of the 31 child references is known
            // to be non-null.
            id = R.id.wheelerTypeRecycler;
            RecyclerView wheelerTypeRecycler = ViewBindings.findChildViewById(rootView, id);
            if (wheelerTypeRecycler == null) {
                break missingId;
            }

            // The root cast runs only after every child lookup has succeeded. So when the root has
            // the wrong type and a child is also missing, the missing id is reported first.
            return new FgFilterBinding((ConstraintLayout) rootView, backgroundView, btnClearData,
                    btnGo, cvSearchSpot, cvSpotType, cvVehicleType, fgAutocomplete,
                    filterSpotRecycler, ivArrow, ivExitTime, ivStartTime, linearButtons,
                    nestedScrollView, rBtnElectricSpot, rBtnPrivateSpot, rBtnStreetSpot,
                    rcvPlugType, rcvVehicleSize, spotFeatureRecycler, tvArrivingDateTime, tvBack,
                    tvFeaturesHeading, tvLeaveDateTime, tvNoSpot, tvPlugHeading,
                    tvRecentSearchHeading, tvSearchPlace, tvSubscriptionTime, tvVehicleSizeHeading,
                    tvVehicleTypeHeading, wheelerTypeRecycler);
        }
        // Turns the numeric id back into its resource name, of the form package:id/entry. For
        // example, a failure at btn_go yields a message ending in ":id/btn_go". getResourceName
        // throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so the binding is all-or-nothing: a caller either
        // gets every view or fails at bind time, never later through a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
