/*
 * Shows a feed of community posts near a chosen location and turns taps on those posts into spot
 * actions. The location comes from the "latitude"/"longitude" arguments, or else from the
 * activity's current position, and the user can change it through a Places autocomplete search.
 * Each location change runs getCommunityPosts again, which decodes the response, drops street
 * spots, sorts the rest newest first and hands them to CommunityPostAdapter. Adapter row callbacks
 * can open private spot creation after a country check, open the suggest dialog, fetch a spot's
 * detail through DashboardViewModel before opening a detail dialog, or share a deep link. The
 * shared latitude/longitude fields let later refreshes reuse the current location, and every
 * ApiResult.InProgress shows a progress indicator that the other results and onPause close.
 */
package gt.spotiz.com.ui.community

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.adapter.CommunityPostAdapter
import gt.spotiz.com.base.BaseDialogFragment
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgCommunity2Binding
import gt.spotiz.com.dialog.PrivateSpotUnavailableDialogFragment
import gt.spotiz.com.dialog.spotDetail.ElectricSpotDetailDialogFragment
import gt.spotiz.com.dialog.spotDetail.PrivateSpotDetailDialogFragment
import gt.spotiz.com.model.CommunityData
import gt.spotiz.com.model.CommunityPost
import gt.spotiz.com.model.ElectricSpotDetailBody
import gt.spotiz.com.model.PrivateSpotDetailBody
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.sheets.AskCommunitySheet
import gt.spotiz.com.dialog.SuggestMySpotDialogFragment
import gt.spotiz.com.utils.DeepLink
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.getAddress
import gt.spotiz.com.utils.extensions.isNotNullOrEmpty
import gt.spotiz.com.utils.extensions.shareSpotLink
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.CommunityViewModel
import gt.spotiz.com.viewModels.DashboardViewModel
import gt.spotiz.com.viewModels.GlobalSettingViewModel
import gt.spotiz.com.viewModels.UserViewModel
import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Comparator
import java.util.Date
import kotlin.comparisons.compareValues

class CommunityFragment : BaseFragment(), View.OnClickListener {

    // region variable, instance and view initialisation
    private val _binding by lazy {
        // Inflated once per fragment instance, so setLayout hands back the same root view every
        // time it is called.
        FgCommunity2Binding.inflate(layoutInflater)
    }
    /**
     * Scoped to the activity, so it is shared with other screens. The other three view models are
     * scoped to this fragment only.
     */
    private val _communityViewModel: CommunityViewModel by activityViewModels()
    private val _globalSettingViewModel: GlobalSettingViewModel by viewModels()
    private val _userViewModel: UserViewModel by viewModels()
    private val _dashBoardViewModel: DashboardViewModel by viewModels()
    /**
     * Keeps the last spot detail dialog so that openPrivateSpotDetail and openElectricSpotDetail
     * can skip showing a second one while it is visible.
     */
    var dialogInstance: BaseDialogFragment? = null
    /**
     * Parses each post's dateTime, which must carry an offset because the comparator builds an
     * OffsetDateTime from it.
     */
    val timeFormatter: DateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME
    /**
     * The location currently shown. It is set in onViewCreated and by the place search, and reused
     * when a dialog or sheet asks for a refresh.
     */
    private var latitude = 0.toDouble()
    private var longitude = 0.toDouble()
    /**
     * Starts as an empty UserDetails until the user observer fires, so the country check in
     * createPrivateSpotScreen compares against the default country until then.
     */
    private var userDetails = UserDetails()
    /**
     * Calling toString() on a missing argument gives the literal string "null", so this value is
     * never actually null. onViewCreated checks for that text.
     */
    private val postLatitude: String? by lazy { arguments?.getString("latitude").toString() }
    private val postLongitude: String? by lazy { arguments?.getString("longitude").toString() }
    /**
     * Built lazily with an empty list. The callback receives the clicked view and the row's
     * CommunityData, and the view's id picks the action.
     */
    private val _communityPostAdapter: CommunityPostAdapter by lazy {
        CommunityPostAdapter(
            arrayListOf(),
            langResource,
            currentActivity.featureList,
            parentFragmentManager,
            { id, _, commData ->
                when (id.id) {
                    R.id.btn_create_spot -> {
                        createPrivateSpotScreen()
                    }
                    R.id.tv_suggest_my_spot -> {
                        // The dialog reports true when something changed, and only then is the
                        // feed reloaded at the current location.
                        SuggestMySpotDialogFragment(commData,
                            onDataTransfer = { data ->
                                if (data) getCommunityPosts(latitude, longitude)
                            }).show(
                            parentFragmentManager,
                            "SuggestMySpot"
                        )
                    }
                    R.id.linear_suggested_details -> {
                        // Only the first entry of suggestionSpot is used, with that spot's type
                        // and id plus the arriving and exit times from nearByLocation().
                        checkSpotDetail(
                            commData.suggestionSpot[0].getSpotDetails.spotType,
                            commData.suggestionSpot[0].getSpotDetails.spotiId.toString(),
                            nearByLocation().arrivingDateTime,
                            nearByLocation().exitDateTime
                        )
                    }
                    R.id.btn_book_now -> {
                        // Books the post's own spot rather than a suggestion. getSpotDetails must
                        // be non-null here because of the `!!`.
                        checkSpotDetail(
                            commData.getSpotDetails!!.spotType,
                            commData.getSpotDetails!!.id.toString(),
                            nearByLocation().arrivingDateTime,
                            nearByLocation().exitDateTime
                        )
                    }
                    R.id.tv_share -> {
                        // Sharing needs spot details. The spot type picks the DeepLink builder,
                        // and any type other than street, electric or private shares nothing.
                        commData.getSpotDetails?.let {
                            val spotId = commData.getSpotDetails!!.id.toString()
                            when (it.spotType) {
                                "street" -> {
                                    shareSpotLink(
                                        DeepLink.shareStreetSpot(spotId),
                                        currentActivity
                                    )
                                }
                                "electric" -> {
                                    shareSpotLink(
                                        DeepLink.shareElectricSpot(spotId),
                                        currentActivity
                                    )
                                }
                                "private" -> {
                                    shareSpotLink(
                                        DeepLink.sharePrivateSpot(spotId),
                                        currentActivity
                                    )
                                }
                            }
                        }
                    }
                }
            })
    }
    /**
     * Registered while the fragment is being constructed, as registerForActivityResult requires. A
     * cancelled search leaves the location unchanged. On RESULT_OK the picked place's coordinates
     * replace the stored ones and the feed reloads for them.
     */
    private val searchPlaceActivityResults: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) result.data?.let {
                Autocomplete.getPlaceFromIntent(it).let { place ->
                    latitude = place.latLng?.latitude!!
                    longitude = place.latLng?.longitude!!
                    getCommunityPosts(place.latLng?.latitude!!, place.latLng?.longitude!!)
                }
            }
        }

    /**
     * Opens the private spot screen in "ADD" mode only when the user's country appears in the
     * country list. Null or empty emissions are ignored until a non-empty list arrives.
     */
    private fun createPrivateSpotScreen() {
        val bundle = Bundle().also {
            it.putString("SPOT_OPERATION", "ADD")
        }
        val countryList = _globalSettingViewModel.countryList
        countryList.observe(this) {
            if (isNotNullOrEmpty(it)) {
                // Observers are removed on the first non-empty list, so the check and navigation
                // run once per call and not on later emissions.
                countryList.removeObservers(this)
                var isCountryAllowed = false
                // The loop does not stop at a match, so each entry whose countryCode equals the
                // user's country triggers its own customNav call.
                for (country in it) {
                    if (country.countryCode == userDetails.country) {
                        isCountryAllowed = true
                        customNav(R.id.nav_private_spot, bundle)
                    }
                }
                // No country matched, so the unavailable dialog is shown. If its callback gets
                // true, the user is sent to their profile.
                if (!isCountryAllowed) {
                    PrivateSpotUnavailableDialogFragment {
                        if (it)
                            customNav(R.id.nav_my_profile)
                    }.show(parentFragmentManager, "Privates spot unavailable")
                }
            }
        }
    } // endregion

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?,
    ): View {
        // Returns the lazily inflated binding root instead of using the passed inflater.
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before any data arrives, so the list starts empty until
        // getCommunityPosts fills it.
        _binding.rvCommunity.adapter = _communityPostAdapter
        setupLanguage()
        clickListener()
        // "null" means no coordinates were passed, so the activity's current position is used.
        // Otherwise this screen was reached after posting: the string arguments are parsed to
        // Double and the success snackbar is shown.
        if (postLatitude == "null") {
            latitude = currentActivity.currentLat
            longitude = currentActivity.currentLng
        } else {
            latitude = postLatitude!!.toDouble()
            longitude = postLongitude!!.toDouble()
            // show post success message
            _binding.root.showSnack(
                langResource.getString(R.string.post_success_msg),
                false,
                false
            )
        }
        // First load of the feed. The user observer below fills userDetails and passes the user id
        // on to the adapter.
        getCommunityPosts(latitude, longitude)
        _userViewModel.user.observe(viewLifecycleOwner) {
            it?.let {
                userDetails = it
                _communityPostAdapter.userid = userDetails.userId
            }
        }
    }

    override fun onClick(v: View?) {
        // Only btn_new_community and tv_location are wired to this listener, in clickListener.
        when (v!!.id) {
            R.id.btn_new_community -> {
                // The sheet reports true after a post is created. The feed then reloads at the
                // same location and the success snackbar is shown.
                AskCommunitySheet(onDataTransfer = {
                    if (it) {
                        getCommunityPosts(latitude, longitude)
                        // show post success message
                        _binding.root.showSnack(
                            langResource.getString(R.string.post_success_msg),
                            false,
                            false
                        )
                    }
                }).show(parentFragmentManager, "askCommunity")
            }
            R.id.tv_location -> {
                callPlaceSearchFormActivity()
            }
        }
    }

    // region set lang
    private fun setupLanguage() {
        _binding.tvCommunityHeading.text = langResource.getString(R.string.spotiz_community)
        _binding.btnNewCommunity.text = langResource.getString(R.string.btn_new)
        _binding.tvEmpty.text = langResource.getString(R.string.empty_screen)
    } // endregion

    // region onclick listener

    private fun clickListener() {
        _binding.btnNewCommunity.setOnClickListener(this)
        _binding.tvLocation.setOnClickListener(this)
    }
    // endregion

    // region private spot detail api
    private fun checkSpotDetail(
        spotType: String,
        spotId: String,
        arrivingTime: String?,
        leavingTime: String?,
    ) {
        // Only "electric" and "private" trigger a request, and any other spot type does nothing.
        // Each call observes a fresh LiveData from the view model, tied to the view lifecycle.
        if (spotType == "electric") {
            _dashBoardViewModel.getElectricSpotDetail(
                ElectricSpotDetailBody(spotId.toInt())
            ).observe(viewLifecycleOwner) {
                when (it) {
                    is ApiResult.Success -> {
                        ProgressUtils.closeProgressIndicator()
                        // The payload's runtime type picks the outcome. A Gson map opens the
                        // detail dialog, a Double forces logout, and anything else shows a server
                        // error toast. The bundle carries only the id and flags, not the fetched
                        // map.
                        when (it.data) {
                            is LinkedTreeMap<*, *> -> {
                                val bundle = Bundle().apply {
                                    putString("spot_id", spotId)
                                    putBoolean("isCountryChanged", false)
                                    putString("spot-type", "electric")
                                }
                                openElectricSpotDetail(bundle)
                            }
                            is Double -> {
                                customNav(R.id.nav_forcefully_logout)
                            }
                            else -> {
                                showToast(langResource.getString(R.string.server_error))
                            }
                        }
                    }
                    is ApiResult.Failure -> {
                        ProgressUtils.closeProgressIndicator()
                        requireView().showSnack(
                            langResource.getString(R.string.server_error),
                            false,
                            true
                        )
                    }
                    is ApiResult.NoData -> {
                        ProgressUtils.closeProgressIndicator()
                        // The NoData value is shown directly as the snackbar text.
                        requireView().showSnack(it.data, false, true)
                    }
                    is ApiResult.InProgress -> {
                        // Shown for each InProgress. The Success, Failure and NoData branches and
                        // onPause close it again.
                        ProgressUtils.showProgressIndicator(requireContext())
                    }

                    else -> {}
                }
            }
        } else if (spotType == "private") {
            // The private detail request adds the user id and currency code from the activity's
            // userData. Null arriving or leaving times are sent as empty strings.
            _dashBoardViewModel.getPrivateSpotDetail(
                PrivateSpotDetailBody(
                    spotId = spotId,
                    userId = currentActivity.userData.userId,
                    arrivingTime = arrivingTime.orEmpty(),
                    leavingTime = leavingTime.orEmpty(),
                    currencyCode = currentActivity.userData.currencyCode
                )
            ).observe(viewLifecycleOwner) {
                when (it) {
                    is ApiResult.Success -> {
                        ProgressUtils.closeProgressIndicator()
                        when (it.data) {
                            is LinkedTreeMap<*, *> -> {
                                val bundle = Bundle().apply {
                                    putString("spot_id", spotId)
                                    putBoolean("isCountryChanged", false)
                                    putString("amount", "300")
                                }
                                openPrivateSpotDetail(bundle)
                            }
                            is Double -> {
                                customNav(R.id.nav_forcefully_logout)
                            }
                            else -> {
                                showToast(langResource.getString(R.string.server_error))
                            }
                        }
                    }
                    is ApiResult.Failure -> {
                        ProgressUtils.closeProgressIndicator()
                        requireView().showSnack(
                            langResource.getString(R.string.server_error),
                            false,
                            true
                        )
                    }
                    is ApiResult.NoData -> {
                        ProgressUtils.closeProgressIndicator()
                        requireView().showSnack(it.data, false, true)
                    }
                    is ApiResult.InProgress -> {
                        ProgressUtils.showProgressIndicator(requireContext())
                    }
                    else -> {}
                }
            }
        } // endregion
    }

    // region get community posts
    private fun getCommunityPosts(latitude: Double, longitude: Double) {
        // The location label is updated before the request, so it shows the new place even if the
        // request then fails.
        _binding.tvLocation.text = getAddress(requireContext(), latitude, longitude)
        // Passes 5 together with the coordinates, and the observer is bound to the view lifecycle.
        _communityViewModel.getCommunityPosts(
            5, latitude, longitude
        ).observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    ProgressUtils.closeProgressIndicator()
                    when (it.data) {
                        is LinkedTreeMap<*, *> -> {
                            // Round-trips the untyped LinkedTreeMap through JSON to get a typed
                            // CommunityPost, because Gson decoded the payload into a generic map.
                            val communityData =
                                Gson().fromJson(
                                    Gson().toJson(it.data), CommunityPost::class.java
                                )
                            // The adapter receives the coordinates this request used.
                            _communityPostAdapter.latitude = latitude
                            _communityPostAdapter.longitude = longitude
                            // The empty view is shown exactly when the list is empty, and in that
                            // case the adapter's list is cleared instead of being added to.
                            _binding.linearEmptyView.visibility =
                                if (communityData.data.isNotEmpty()) View.GONE else View.VISIBLE
                            if (communityData.data.isEmpty()) _communityPostAdapter.clearList() else {
                                // region filter out "street" from the list, newest first
                                _communityPostAdapter.addList(
                                    communityData.data.filter { commPost -> commPost.getSpotDetails?.spotType != "street" }.sortedWith(
                                        object : Comparator<CommunityData> {
                                            override fun compare(
                                                o1: CommunityData?,
                                                o2: CommunityData?,
                                            ): Int {
                                                // Both timestamps become epoch milliseconds, so
                                                // posts with different offsets are compared by
                                                // absolute time. For example, 12:00+02:00 equals
                                                // 10:00Z and sorts before 11:00Z.
                                                return compareValues(
                                                    Date.from(
                                                        Instant.from(
                                                            OffsetDateTime.parse(
                                                                o1!!.dateTime,
                                                                timeFormatter
                                                            )
                                                        )
                                                    ).time,
                                                    Date.from(
                                                        Instant.from(
                                                            OffsetDateTime.parse(
                                                                o2!!.dateTime,
                                                                timeFormatter
                                                            )
                                                        )
                                                    ).time
                                                )
                                            }
                                        }).reversed()
                                )
                                // endregion
                            }
                        }
                        is Double -> {
                            customNav(R.id.nav_forcefully_logout)
                        }
                        else -> {
                            showToast(langResource.getString(R.string.server_error))
                        }

                    }
                }
                is ApiResult.Failure -> {
                    // Failure shows a generic server error, then closes the progress indicator.
                    requireView().showSnack(
                        langResource.getString(R.string.server_error),
                        false,
                        true
                    )
                    ProgressUtils.closeProgressIndicator()
                }
                is ApiResult.NoData -> {
                    // NoData shows the value it carries as the snackbar message.
                    requireView().showSnack(it.data, false, true)
                    ProgressUtils.closeProgressIndicator()
                }
                is ApiResult.InProgress -> {
                    ProgressUtils.showProgressIndicator(requireContext())
                }
            }
        }
    } // endregion

    // region private spot, electric spot dialog
    private fun openPrivateSpotDetail(bundle: Bundle) {
        // While a detail dialog is visible, a later result does not open another one. Otherwise a
        // new dialog replaces the stored reference, and its callback value is passed on to
        // customNav for the summary screen.
        if (dialogInstance?.isVisible == true) return
        dialogInstance = PrivateSpotDetailDialogFragment { spotId ->
            customNav(R.id.nav_private_spot_summary, spotId)
        }.apply {
            this.arguments = bundle
        }
        dialogInstance?.show(parentFragmentManager, "PrivateSpot detail dialog")
    }

    private fun openElectricSpotDetail(bundle: Bundle) {
        if (dialogInstance?.isVisible == true) return
        // Mirrors openPrivateSpotDetail without a callback. The same dialogInstance field guards
        // both kinds of dialog, so a visible dialog of either kind blocks the other.
        dialogInstance = ElectricSpotDetailDialogFragment().apply {
            this.arguments = bundle
        }
        dialogInstance?.show(parentFragmentManager, "ElectricSpot detail dialog")
    } // endregion

    override fun onPause() {
        super.onPause()
        // Ensures an indicator opened by an InProgress result is not left on screen when the
        // fragment leaves the foreground.
        ProgressUtils.closeProgressIndicator()
    }

    // region search and choose location
    private fun callPlaceSearchFormActivity() {
        // Set the fields to specify which types of place data to return.
        val fields: List<Place.Field> =
            listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)

        // Start the autocomplete intent.
        val intent =
            Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields
            )
                .setCountry(currentActivity.userData.country)
                .build(requireContext())

        // Opens a full-screen search limited to the user's country. LAT_LNG is among the requested
        // fields because the result handler reads place.latLng.
        searchPlaceActivityResults.launch(intent)
    } // endregion
}
