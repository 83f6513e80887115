/*
 * Shows a full-height dialog where a user asks the community for a parking spot, either as a new
 * post or by editing the post passed to the constructor. onViewCreated fills the vehicle and
 * feature lists, then setupLanguage writes localized defaults and setData overwrites them in edit
 * mode, so that order matters. The vehicle list and the options popup both update optionName and
 * vehicleName, which are formatted together into the question text, while the place picker or the
 * last known position supplies latitude and longitude. Tapping post sends all of it through
 * CommunityViewModel and reacts to each ApiResult with progress, messages, navigation or
 * dismissal.
 */
package gt.spotiz.com.sheets

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.activityViewModels
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.adapter.SpotFeatureAdapter
import gt.spotiz.com.adapter.TypeOfVehiclesAdapter
import gt.spotiz.com.base.BaseDialogFragment
import gt.spotiz.com.databinding.BmSheetAskCommunityBinding
import gt.spotiz.com.model.DialCode
import gt.spotiz.com.model.EditCommunityPostBody
import gt.spotiz.com.model.VehicleType
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.getAddress
import gt.spotiz.com.utils.extensions.isNotNullOrEmpty
import gt.spotiz.com.utils.extensions.navigate
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.CommunityViewModel
import gt.spotiz.com.viewModels.GlobalSettingViewModel
import android.widget.PopupMenu

/**
 * isForEdit chooses between storing a new post and editing editCommunityPostBody, and isFromHome
 * decides whether a successful new post opens the community screen. onDataTransfer gets false when
 * a post is attempted and true only when the server returns an object body.
 */
class AskCommunitySheet(
    private val isForEdit: Boolean = false,
    private val isFromHome: Boolean = true,
    private val editCommunityPostBody: EditCommunityPostBody = EditCommunityPostBody(),
    private val onDataTransfer: (Boolean) -> Unit = {}
) : BaseDialogFragment(), View.OnClickListener {

    override val closesWhenRebuilt = true

    private val _binding: BmSheetAskCommunityBinding by lazy {
        BmSheetAskCommunityBinding.inflate(layoutInflater)
    }
    private val _communityViewModel: CommunityViewModel by activityViewModels()
    private var _selectedDialCode: DialCode = DialCode()
    private val _globalSettingViewModel: GlobalSettingViewModel by activityViewModels()
    // Kept as strings. The value "0.0" marks that no place was chosen, and it is replaced by the
    // activity's last known position when posting.
    private var latitude = "0.0"
    private var longitude = "0.0"
    // Both names are formatted into the question2 string whenever either picker changes, so each
    // must hold the latest choice. Their defaults come from setupLanguage.
    var vehicleName = ""
    var optionName = ""
    // Holds localized option titles as keys and post type keys as values, and is filled by
    // setData. The text of tvOptions is looked up here when posting, so that text must always
    // equal one of these titles.
    var map = mapOf<String, String>()

    private val _vehicleTypeAdapter: TypeOfVehiclesAdapter by lazy {
        // One vehicle is selected at a time. The question text uses the name of the one tapped.
        TypeOfVehiclesAdapter { _, position, vehicleType ->
            vehicleType.isSelected = true
            // This local map is separate from the field map. The tapped vehicle's id must be one
            // of its keys (1, 2, 3, 4 or 23), because the lookup below asserts a non-null result.
            val map = mapOf(
                2 to langResource.getString(R.string.auto_text), 3 to langResource.getString(R.string.car_text),
                4 to langResource.getString(R.string.xl_car_text), 23 to langResource.getString(R.string.sport_car_text),
                1 to langResource.getString(R.string.bike)
            )
            vehicleName = map[vehicleType.vehicleId]!!
            // For example, with the hourly option chosen and a vehicle with id 23 tapped, the
            // question is formatted from the hourly title and the sport car name.
            _binding.tvQuestion.text =
                langResource.getString(R.string.question2, optionName, vehicleName)
        }
    }

    private val _mySpotFeatureAdapter: SpotFeatureAdapter by lazy {
        // Feature taps need no handling here. Selections are read back through
        // getSelectedFeatureIds when posting or when the list is expanded.
        SpotFeatureAdapter(clickListener = { _, _, _ -> })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is created lazily once, so every call returns the same root view.
        return _binding.root
    }

    // features is handed to the adapter so that matching features show as selected. onViewCreated
    // always passes the edited post's features, and the default "0" applies only when no argument
    // is given.
    private fun setupFeatureRecycler(features: String = "0") {
        _binding.rvFeature.adapter = _mySpotFeatureAdapter
        _globalSettingViewModel.spotFeature.observe(viewLifecycleOwner) {
            if (isForEdit) {
                if (it.isNotEmpty()) _mySpotFeatureAdapter.addList(it, features)
            } else {
                // A new post shows at most the first three features. With five features, only
                // indexes 0 to 2 show until More is tapped. Edit mode shows the full list, which
                // is why setData hides tvMore.
                if (it.isNotEmpty()) _mySpotFeatureAdapter.addList(it.subList(0, minOf(3, it.size)), features)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds a new list holding the activity's vehicle types, which the adapter then receives.
        val list = ArrayList<VehicleType>().apply {
            addAll(currentActivity.vehicleTypeList)
        }
        _binding.rcvVehicle.adapter = _vehicleTypeAdapter
        // vehicle_type_id preselects the edited post's vehicle.
        _vehicleTypeAdapter.addList(list, editCommunityPostBody.vehicle_type_id)
        setupFeatureRecycler(editCommunityPostBody.features)
        // setupLanguage must run before setData. It writes defaults for the option, location and
        // names, and setData then overwrites them in edit mode.
        setupLanguage()
        setOnClickListeners()
        setData()
    }

    override fun onStart() {
        super.onStart()
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION") requireActivity().windowManager?.defaultDisplay?.getMetrics(
            metrics
        )
        // Stretches the sheet to the full display height read from the activity's display metrics.
        _binding.rootCoordinator.layoutParams.height = metrics.heightPixels
    }

    private fun setData() {
        // Maps the localized option titles to the post type keys sent to the server
        map = mapOf(
            langResource.getString(R.string.menu_hourly_parking) to "hourly_spot",
            langResource.getString(R.string.menu_weekly_subscription) to "weekly_subscription_spot",
            langResource.getString(R.string.menu_monthly_subscription) to "monthly_subscription_spot",
            langResource.getString(R.string.menu_yearly_subscription) to "yearly_subscription_spot",
        )
        if (isForEdit) {
            // Reverse lookup from the edited post's type key to its localized title. The type must
            // match one of the four values, or first() throws. For example,
            // "weekly_subscription_spot" gives the weekly title, and that title maps back to the
            // same key on post.
            optionName = map.filterValues { it == editCommunityPostBody.type }.keys.first().toString()
            _binding.tvOptions.text = optionName
            _binding.tvLocation.text = editCommunityPostBody.address
            _binding.btnPost.text = langResource.getString(R.string.menu_edit)
            // Edit mode already shows every feature, so the More link is not needed.
            _binding.tvMore.visibility = View.GONE
            // Sets the coordinates from the edited post, so the "0.0" fallback at post time does
            // not replace them unless the post itself held 0.0.
            latitude =editCommunityPostBody.latitude.toString()
            longitude =editCommunityPostBody.longitude.toString()
            _binding.etNote.setText(editCommunityPostBody.moreInfo)
        }
    }

    private fun setupLanguage() {
        _binding.btnPost.text = langResource.getString(R.string.btn_post)
        _binding.tvMore.text = langResource.getString(R.string.tv_more)
        // Starts with the address of the activity's last known position. setData or the place
        // picker can replace it later.
        _binding.tvLocation.text =
            requireContext().getAddress(currentActivity.lastLocationLat.toDouble(), currentActivity.lastLocationLng.toDouble())
        _binding.tvAskCommunityHeading.text = langResource.getString(R.string.ask_community_heading)
        _binding.tvLookingFor.text = langResource.getString(R.string.looking_for_heading)
        _binding.tvFeature.text = langResource.getString(R.string.feature_heading)
        _binding.tvQuestion.text = langResource.getString(R.string.question)
        _binding.tvWarning.text = langResource.getString(R.string.post_warning)
        _binding.tvOptions.text = langResource.getString(R.string.menu_hourly_parking)
        vehicleName = langResource.getString(R.string.car_text)
        optionName = langResource.getString(R.string.menu_hourly_parking)
    }

    private fun setOnClickListeners() {
        _binding.ivClose.setOnClickListener(this)
        _binding.tvMore.setOnClickListener(this)
        _binding.tvOptions.setOnClickListener(this)
        _binding.btnPost.setOnClickListener(this)
        _binding.tvLocation.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> dismissAllowingStateLoss()
            R.id.tv_more -> {
                _binding.tvMore.visibility = View.GONE
                // Observes the feature list again and swaps in every feature, keeping the ids
                // already selected among the first three.
                _globalSettingViewModel.spotFeature.observe(viewLifecycleOwner) {
                    if (it.isNotNullOrEmpty()) {
                        _mySpotFeatureAdapter.updateList(it, _mySpotFeatureAdapter.getSelectedFeatureIds())
                    }
                }
            }

            R.id.tv_location -> callPlaceSearchFormActivity()
            R.id.tv_options -> {
                val wrapper = ContextThemeWrapper(context, R.style.popupMenuStyle2)
                // The popup uses the popupMenuStyle2 theme and is anchored to the looking-for
                // heading rather than to the tapped option view.
                val popupMenu = PopupMenu(wrapper, _binding.tvLookingFor)
                popupMenu.inflate(R.menu.item_community_options)
                // Each title is reset to the same localized string that setData uses as a key in
                // map. This lets the chosen title, copied into tvOptions, be looked up when
                // posting.
                popupMenu.menu.findItem(R.id.hourly_parking).title = langResource.getString(R.string.menu_hourly_parking)
                popupMenu.menu.findItem(R.id.weekly_subscription).title =
                    langResource.getString(R.string.menu_weekly_subscription)
                popupMenu.menu.findItem(R.id.monthly_subscription).title =
                    langResource.getString(R.string.menu_monthly_subscription)
                popupMenu.menu.findItem(R.id.yearly_subscription).title =
                    langResource.getString(R.string.menu_yearly_subscription)
                popupMenu.setOnMenuItemClickListener { item: MenuItem ->
                    _binding.tvOptions.text = item.title
                    optionName = item.title.toString()
                    _binding.tvQuestion.text =
                        langResource.getString(R.string.question2, optionName, vehicleName)
                    true
                }
                showMeuWithIcons(popupMenu)
            }

            R.id.btn_post -> {
                // Tells the caller that a post attempt began. The true signal follows only on an
                // object response.
                onDataTransfer.invoke(false)
                // A value of "0.0" means no place was picked and edit mode did not set one, so the
                // activity's last known position is used.
                if (latitude == "0.0"){
                    latitude = currentActivity.lastLocationLat
                    longitude = currentActivity.lastLocationLng
                }

                // A vehicleId of 0 from the adapter means no vehicle is selected, so the post is
                // blocked with a message.
                if (_vehicleTypeAdapter.getSelectedVehicle().vehicleId == 0) _binding.root.showSnack(langResource.getString(R.string.please_select_vehicle), isError = false)
                else {
                    if (isForEdit){
                        // Sends the post id, the coordinates parsed back to doubles, the selected
                        // features, the vehicle id, the type key looked up from the option title,
                        // the address text, the question text and the note. The returned stream is
                        // observed on the view lifecycle.
                        _communityViewModel.editCommunityPost(editCommunityPostBody.communityPostId,latitude.toDouble(),longitude.toDouble(),_mySpotFeatureAdapter.getSelectedFeatureIds(),_vehicleTypeAdapter.getSelectedVehicle().vehicleId,map[_binding.tvOptions.text.toString()]!!,_binding.tvLocation.text.toString(),_binding.tvQuestion.text.toString(),_binding.etNote.text.toString()).observe(viewLifecycleOwner){result->
                            when(result) {
                                is ApiResult.Success -> {
                                    // A Gson object body counts as success. A String body only
                                    // closes the sheet, a Double body sends the user to the forced
                                    // logout screen, and any other body shows a server error.
                                    when (result.data) {
                                        is LinkedTreeMap<*, *> -> {
                                            _binding.root.showSnack("Edit Successfully", isError = false)
                                            onDataTransfer.invoke(true)
                                            ProgressUtils.closeProgressIndicator()
                                            dismissAllowingStateLoss()
                                        }
                                        is String -> {
                                            ProgressUtils.closeProgressIndicator()
                                            dismissAllowingStateLoss()
                                        }
                                        is Double -> {
                                            ProgressUtils.closeProgressIndicator()
                                            customNav(R.id.nav_forcefully_logout)
                                        }
                                        else -> {
                                            ProgressUtils.closeProgressIndicator()
                                            showToast(langResource.getString(R.string.server_error))
                                        }
                                    }
                                }
                                is ApiResult.Failure -> {
                                    _binding.root.showSnack(langResource.getString(R.string.server_error), isError = true)
                                    ProgressUtils.closeProgressIndicator()
                                }
                                is ApiResult.NoData -> {
                                    ProgressUtils.closeProgressIndicator()
                                    _binding.root.showSnack(result.data, isError = true)
                                }
                                is ApiResult.InProgress -> {
                                    // InProgress opens the indicator, and each other branch closes
                                    // it, so whichever result follows hides it again.
                                    ProgressUtils.showProgressIndicator(requireContext())
                                }
                            }
                        }
                    }
                    else {
                        // Sends the same fields as the edit call, without a post id.
                        _communityViewModel.storeCommunityPost(latitude.toDouble(),longitude.toDouble(),_mySpotFeatureAdapter.getSelectedFeatureIds(),_vehicleTypeAdapter.getSelectedVehicle().vehicleId,map[_binding.tvOptions.text.toString()]!!,_binding.tvLocation.text.toString(),_binding.tvQuestion.text.toString(),_binding.etNote.text.toString()).observe(viewLifecycleOwner){result->
                            when(result) {
                                is ApiResult.Success -> {
                                    when (result.data) {

                                        is LinkedTreeMap<*, *> -> {
                                            _binding.root.showSnack("Post Successfully", isError = false)
                                            onDataTransfer.invoke(true)
                                            ProgressUtils.closeProgressIndicator()
                                            // The coordinates go to the community screen as
                                            // strings. That screen opens only when the sheet was
                                            // started from home, and the sheet is dismissed in
                                            // both cases.
                                            val bundle = Bundle()
                                            bundle.putString("latitude",latitude)
                                            bundle.putString("longitude",longitude)
                                            if (isFromHome)currentActivity.navController.navigate(R.id.nav_spotizCommunityFragment,bundle)
                                            dismissAllowingStateLoss()
                                        }
                                        is String -> {
                                            ProgressUtils.closeProgressIndicator()
                                            dismissAllowingStateLoss()
                                        }
                                        is Double -> {
                                            ProgressUtils.closeProgressIndicator()
                                            customNav(R.id.nav_forcefully_logout)
                                        }
                                        else -> {
                                            ProgressUtils.closeProgressIndicator()
                                            showToast(langResource.getString(R.string.server_error))
                                        }
                                    }
                                }
                                is ApiResult.Failure -> {
                                    _binding.root.showSnack(langResource.getString(R.string.server_error), isError = true)
                                    ProgressUtils.closeProgressIndicator()
                                }
                                is ApiResult.NoData -> {
                                    ProgressUtils.closeProgressIndicator()
                                    _binding.root.showSnack(result.data, isError = true)
                                }
                                is ApiResult.InProgress -> {
                                    ProgressUtils.showProgressIndicator(requireContext())
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    // Registered as a field initializer because the activity result API requires registration
    // before the fragment reaches the STARTED state.
    private val searchPlaceActivityResults =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult? ->
            if (result != null) if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    // Only the address and coordinates are read from the place, and both are among
                    // the fields requested in callPlaceSearchFormActivity.
                    val place = Autocomplete.getPlaceFromIntent(it)
                    val lat = place.latLng?.latitude
                    val lng = place.latLng?.longitude
                    val googleAddress = place.address
                    _binding.tvLocation.text = googleAddress
                    // Overwrites the "0.0" marker so that posting uses the picked place instead of
                    // the last known position.
                    latitude = lat.toString()
                    longitude = lng.toString()
                }
            }
        }

    private fun callPlaceSearchFormActivity() {
        // ADDRESS and LAT_LNG feed the result callback. ID and NAME are requested but not read
        // there.
        val fields = listOf(
            Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG
        )
        val intent = Autocomplete.IntentBuilder(
            AutocompleteActivityMode.FULLSCREEN, fields
        ).build(requireContext())
        // Opens full-screen autocomplete, and its result arrives in searchPlaceActivityResults.
        searchPlaceActivityResults.launch(intent)
    }

    // Forces the popup menu to show item icons through its hidden menu helper
    private fun showMeuWithIcons(popupMenu: PopupMenu) {
        try {
            // Reads the popup's private helper field by name. If the field or method is missing,
            // the exception is caught and printed below.
            val field = popupMenu.javaClass.getDeclaredField("mPopup")
            field.isAccessible = true
            val menuHelper = field.get(popupMenu)
            menuHelper.javaClass.getDeclaredMethod("setForceShowIcon", Boolean::class.java)
                .invoke(menuHelper, true)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The finally block shows the menu even when the reflective call fails, in which case
            // the items appear without forced icons.
            popupMenu.show()
        }
    }

}
