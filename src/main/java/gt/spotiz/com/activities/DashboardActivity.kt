/*
 * Runs the dashboard: the app bar spot search, the drawer menu and the nav host, and it holds
 * shared state that the hosted screens call into. The search itself (place, arrival and leaving
 * times, vehicle, price type and filter) is stored in AppPreferences as a NearbyLocationBody. The
 * activity copies parts of it into private fields, changes them through its dialogs and writes
 * them back with insertNearByLocationData, savePriceType or applyFilter. It then posts
 * observeNearByLocation so the map searches again and calls updateDateTimeAndPlaceName so the app
 * bar shows the stored values. View model LiveData fill the global lists, the user and the wallet,
 * while three broadcast receivers bring in the device position, wallet refresh requests and
 * connectivity changes.
 */
package gt.spotiz.com.activities

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.libraries.places.api.Places
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.stripe.android.PaymentConfiguration
import gt.spotiz.com.R
import gt.spotiz.com.adapter.MultiSpotAdapter
import gt.spotiz.com.adapter.TypeOfVehiclesAdapter
import gt.spotiz.com.base.BaseActivity
import gt.spotiz.com.base.SpotizApp
import gt.spotiz.com.databinding.AcDashboardBinding
import gt.spotiz.com.dialog.ArrivingTimeDialogFragment
import gt.spotiz.com.dialog.CurrencyLanguageDialogFragment
import gt.spotiz.com.dialog.ExitTimeDialogFragment
import gt.spotiz.com.dialog.FilterDialogFragment
import gt.spotiz.com.dialog.ForceUpdateDialogFragment
import gt.spotiz.com.dialog.LogoutDialogFragment
import gt.spotiz.com.dialog.PermissionDialogFragment
import gt.spotiz.com.dialog.PrivateSpotUnavailableDialogFragment
import gt.spotiz.com.dialog.SpotReviewDialogFragment
import gt.spotiz.com.dialog.SubscriptionTypeDialog
import gt.spotiz.com.dialog.WalkthroughDialogFragment
import gt.spotiz.com.dialog.WebViewDialogFragment
import gt.spotiz.com.dialog.WelcomeDialogFragment
import gt.spotiz.com.dialog.disabled.InternetConnectionDialogFragment
import gt.spotiz.com.dialog.disabled.NoLocationDialogFragment
import gt.spotiz.com.model.AppInformation
import gt.spotiz.com.model.ChargingPlug
import gt.spotiz.com.model.Country
import gt.spotiz.com.model.DialCode
import gt.spotiz.com.model.GlobalSpotFeatures
import gt.spotiz.com.model.LastBookingReview
import gt.spotiz.com.model.MapConfig
import gt.spotiz.com.model.NavApps
import gt.spotiz.com.model.NearbyLocationBody
import gt.spotiz.com.model.SpotAccommodation
import gt.spotiz.com.model.SpotizLatLng
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.model.UserWalletResponse
import gt.spotiz.com.model.VehicleSize
import gt.spotiz.com.model.VehicleType
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.sheets.AddStreetSpotSheet
import gt.spotiz.com.sheets.AddUpdateElectricSpotSheet
import gt.spotiz.com.sheets.AskCommunitySheet
import gt.spotiz.com.singletons.UserLocation
import gt.spotiz.com.ui.HomeFragment
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.Constants
import gt.spotiz.com.utils.DateTimeFunctions
import gt.spotiz.com.utils.Permission
import gt.spotiz.com.utils.extensions.convertSubsType
import gt.spotiz.com.utils.extensions.setImage
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.utils.extensions.toEpochTimeStamp
import gt.spotiz.com.utils.extensions.toTime
import gt.spotiz.com.utils.getEpochTimeToString
import gt.spotiz.com.viewModels.DashboardViewModel
import gt.spotiz.com.viewModels.GlobalSettingViewModel
import gt.spotiz.com.viewModels.MapApisViewModel
import gt.spotiz.com.viewModels.MySpotViewModel
import gt.spotiz.com.viewModels.ProfileSettingViewModel
import gt.spotiz.com.viewModels.SpotViewModel
import gt.spotiz.com.viewModels.UserViewModel

/**
 * The main screen after login: hosts mobile_navigation under the app bar (search, filter, vehicle
 * type, arrival and leaving times, subscription switch, wallet) with the drawer menu, and keeps the
 * search state, the global lists and the device position that the screens read from it.
 */
class DashboardActivity : BaseActivity(), View.OnClickListener, PaymentResultWithDataListener {

    /**
     * Lazy, so the view tree is inflated once, the first time anything touches the binding, and
     * the same root is then returned by layoutName.
     */
    internal val _binding: AcDashboardBinding by lazy { AcDashboardBinding.inflate(layoutInflater) }

    /**
     * Hands the inflated drawer root to BaseActivity as this screen's layout.
     */
    override fun layoutName(): DrawerLayout = _binding.root

    // Each view model is built from its committed store, factory and extras producers.
    internal val _userViewModel: UserViewModel by ViewModelLazy(
        UserViewModel::class, DashboardStoreProducer2(this),
        DashboardFactoryProducer1(this), DashboardExtrasProducer3(null, this)
    )
    /**
     * Supplies the global lists, map config and app info observed in observeData; the location
     * receiver also posts userUpdatedLocationLiveData on it.
     */
    val globalViewModel: GlobalSettingViewModel by ViewModelLazy(
        GlobalSettingViewModel::class, DashboardStoreProducer5(this),
        DashboardFactoryProducer4(this),
        DashboardExtrasProducer6(null, this)
    )
    val dashBoardViewModel: DashboardViewModel by ViewModelLazy(
        DashboardViewModel::class, DashboardStoreProducer8(this),
        DashboardFactoryProducer7(this),
        DashboardExtrasProducer9(null, this)
    )
    /**
     * Used here only to publish the Razorpay result to whoever observes razorPaymentResponse.
     */
    private val _spotViewModel: SpotViewModel by ViewModelLazy(
        SpotViewModel::class, DashboardStoreProducer11(this), DashboardFactoryProducer10(this), DashboardExtrasProducer12(null, this)
    )
    /**
     * Used here only to supply mapKey.
     */
    private val _mapApisViewModel: MapApisViewModel by ViewModelLazy(
        MapApisViewModel::class, DashboardStoreProducer14(this), DashboardFactoryProducer13(this), DashboardExtrasProducer15(null, this)
    )
    /**
     * Used here only for its forced-logout signal.
     */
    private val _profileSettingViewModel: ProfileSettingViewModel by ViewModelLazy(
        ProfileSettingViewModel::class, DashboardStoreProducer17(this), DashboardFactoryProducer16(this), DashboardExtrasProducer18(null, this)
    )

    /**
     * Resolved lazily because the fragment exists only after the layout is set; the cast throws if
     * the container holds anything but a NavHostFragment.
     */
    private val navHostFragment by lazy { supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment }
    /**
     * Every navigate call in this activity goes through this controller, including those driven by
     * observeNavigation.
     */
    val navController: NavController by lazy { navHostFragment.navController }

    /**
     * The three sheets live inside the app bar include; the methods that open one sheet hide the
     * others first, so normally only one is expanded.
     */
    private val addYourSpotSheet by lazy { BottomSheetBehavior.from(_binding.includeAppBarLayout.bmSheetAddYourSheet.root) }
    private val noSpotSheet by lazy { BottomSheetBehavior.from(_binding.includeAppBarLayout.bmSheetNoSpot.root) }
    private val spotsSheet by lazy { BottomSheetBehavior.from(_binding.includeAppBarLayout.bmSheetSpots.root) }
    /**
     * The adapter reports vehicle choices through VehicleTypeClickHandler, which is given this
     * activity.
     */
    private val vehicleAdapter by lazy { TypeOfVehiclesAdapter(setOnVehicleListener = VehicleTypeClickHandler(this)) }

    /** The user's stored profile; replaced whenever Room's copy changes. */
    var userData = UserDetails()

    /** Last device position from the location updates. */
    var currentLat = 0.0
        /**
         * Written only by restoreSearchState, from the persisted position, and by
         * locationReceiver; both stay 0.0 until one of them runs.
         */
        private set
    var currentLng = 0.0
        private set

    /** Centre and zoom of the last spot search on the map. */
    var lastLocationLat = "0.0"
    var lastLocationLng = "0.0"
    var lastZoomLevel = 14f

    /** The map configuration's distance, used as the street spot booking's minutes to leave. */
    var distance = 0.0
        /**
         * Set only by the map config observer, and only when the config's distance parses as a
         * number, so it keeps its last value otherwise.
         */
        private set
    /**
     * Set true by openNoSpotSheet; nothing in this activity sets it back.
     */
    var noSpot = false
    /**
     * applyFilter sets it from whether the filter chose any third-party plug.
     */
    var isFilterElectricSpots = false
    var spotDetailBundle: Bundle? = null
    var isMySpotBookingOpened = false
    var tabMySpotIndicationNumber = 0

    /**
     * Current search vehicle, seeded from the stored search, replaced by applyFilter and written
     * back by insertNearByLocationData.
     */
    internal var _vehicleTypeId = 0
    internal var _vehicleSizeId = 0
    /**
     * Working copies of the arrival and leaving times in PATTERN format; they reach the store only
     * through restoreSearchState, applyFilter or insertNearByLocationData.
     */
    private var _arrivingTime = ""
    private var _leavingTime = ""

    /**
     * Mutable source behind deepLink; only onCreate sets it, from the launch intent.
     */
    private val _deepLink = MutableLiveData<List<String>>()

    /** Path segments of the link the app was opened with, e.g. [app, viewspot, private, <id>]. */
    val deepLink: LiveData<List<String>> = _deepLink

    /** Asks for the location permission; HomeFragment puts its own launcher here. */
    var requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) UserLocation.checkGPS(this) else displayDialog()
        }

    /**
     * Each list is replaced whole by its observer in observeData, and it is empty until the first
     * value arrives or when the value is null.
     */
    var vehicleTypeList: List<VehicleType> = emptyList()
        private set
    var vehicleSizeList: List<VehicleSize> = emptyList()
        private set
    var featureList: List<GlobalSpotFeatures> = emptyList()
        private set
    var electricPlugList: List<ChargingPlug> = emptyList()
        private set
    var accommodationList: List<SpotAccommodation> = emptyList()
        private set
    var countryList: List<Country> = emptyList()
        private set
    var dialMainCodeList: List<DialCode> = emptyList()
        private set

    /** Vehicle types that at least one charging plug supports. */
    val electricVehicleList: List<VehicleType>
        get() = vehicleTypeList.filter { type -> electricPlugList.any { type.vehicleId.toString() in it.vehicleIdList } }

    /** The installed navigation apps among Google Maps and Waze. */
    val navigationApps: List<NavApps>
        get() = listOf("Maps" to "com.google.android.apps.maps", "Waze" to "com.waze").mapNotNull { (name, pkg) ->
            try {
                // getApplicationIcon throws NameNotFoundException when the package is not
                // installed, and that app is then dropped; the result keeps the order Maps, Waze
                // and may be empty.
                NavApps(name, packageManager.getApplicationIcon(pkg))
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }

    /**
     * Read from the map API view model on each access; onCreate uses it to initialise Places.
     */
    val mapKey: String get() = _mapApisViewModel.mapKey

    /**
     * Registered in onCreate without export, so only broadcasts from inside the app reach it, and
     * removed in onDestroy; an "UPDATE_WALLET" broadcast without isUpdate set to true is ignored.
     */
    private val walletReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getBooleanExtra("isUpdate", false)) updateWallet()
        }
    }

    /**
     * Registered in onCreate and removed in onDestroy, so the position keeps updating while the
     * activity is stopped; an intent without a location extra is ignored.
     */
    private val locationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val location = IntentCompat.getParcelableExtra(intent, "location", Location::class.java) ?: return
            currentLat = location.latitude
            currentLng = location.longitude
            // Persisting the position lets restoreSearchState seed currentLat and currentLng on
            // the next start, before any new update arrives.
            AppPreferences.setSpotizLocation(SpotizLatLng(currentLat.toString(), currentLng.toString()), this@DashboardActivity)
            // Observers of this flag learn that currentLat and currentLng changed; if several
            // values are posted before dispatch, only the latest is delivered.
            globalViewModel.userUpdatedLocationLiveData.postValue(true)
        }
    }

    /**
     * Active only between onStart and onStop. The tag lookup keeps to a single "No internet"
     * dialog: it is shown on the unavailable action and dismissed on the other registered action.
     */
    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val shown = supportFragmentManager.findFragmentByTag(NO_INTERNET) as DialogFragment?
            if (intent.action == Constants.ACTION_CONNECTIVITY_UNAVAILABLE) {
                if (shown == null) InternetConnectionDialogFragment().show(supportFragmentManager, NO_INTERNET)
            } else shown?.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(_binding.includeAppBarLayout.toolbar)
        supportActionBar?.setHomeAsUpIndicator(DrawerArrowDrawable(this))
        // Places gets the map key here, before HomeFragment can open the place search.
        Places.initialize(applicationContext, mapKey)
        // Runs before updateDateTimeAndPlaceName, so the app bar shows the times after a past
        // arrival has been moved to now.
        restoreSearchState()
        setupLanguage()
        clickListeners()
        // Attached before observeData, so the first vehicle list lands in this adapter.
        _binding.includeAppBarLayout.vehicleRecycler.adapter = vehicleAdapter
        closeAllBottomSheet()
        updateDateTimeAndPlaceName()
        observeData()
        // Checked on every destination change, including each return to home, not only the first
        // one.
        navController.addOnDestinationChangedListener { _, destination, arguments ->
            // NavigationFragment hides the drawer button for its own screen only.
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // A home destination opened with autoLogout set to true is at once followed by the
            // forced-logout screen.
            if (destination.id == R.id.nav_home && arguments?.getBoolean("autoLogout") == true)
                navController.navigate(R.id.nav_forcefully_logout)
            // The tag check stops repeat visits to home from stacking walkthrough dialogs while
            // one is still open.
            if (destination.id == R.id.nav_home && AppPreferences.isWalkthroughShow &&
                supportFragmentManager.findFragmentByTag(WALKTHROUGH) == null
            ) WalkthroughDialogFragment().show(supportFragmentManager, WALKTHROUGH)
        }
        // Empty segments from leading, trailing or doubled slashes are dropped, so "/a//b/" gives
        // [a, b].
        intent.getStringExtra("deepLinkKey")?.let { path -> _deepLink.value = path.split("/").filter { it.isNotEmpty() } }
        // Stays registered for the activity's whole life; onDestroy removes it.
        ContextCompat.registerReceiver(this, walletReceiver, IntentFilter("UPDATE_WALLET"), ContextCompat.RECEIVER_NOT_EXPORTED)
        LocalBroadcastManager.getInstance(this).registerReceiver(locationReceiver, IntentFilter(Constants.LIVE_LOCATION_UPDATE))
        // Starts the global settings load whose results reach the observers that observeData has
        // just set up.
        globalViewModel.globalSetting(simCountryCode)
        // Refreshes the wallet once per creation; later refreshes come through walletReceiver.
        updateWallet()
        if (AppPreferences.isWelcomeMsgDisplayed(this)) WelcomeDialogFragment().show(supportFragmentManager, "Welcome")
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after the start destination has put its own permission launcher here.
        when {
            Permission.isLocationPermissionGranted(this) -> UserLocation.checkGPS(this)
            // After an earlier refusal the platform asks for a rationale, so the explaining dialog
            // is shown instead of the system prompt; its answer arrives in
            // onRequestPermissionsResult.
            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ->
                PermissionDialogFragment().show(supportFragmentManager, "Permission")
            else -> requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * Connectivity is watched only while the screen is visible; onStop removes the receiver before
     * the superclass stops.
     */
    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(this).registerReceiver(connectivityReceiver, IntentFilter().apply {
            addAction(Constants.ACTION_CONNECTIVITY_AVAILABLE)
            addAction(Constants.ACTION_CONNECTIVITY_UNAVAILABLE)
        })
    }

    override fun onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(connectivityReceiver)
        super.onStop()
    }

    /**
     * Removes the two receivers that onCreate registered for the activity's whole life.
     */
    override fun onDestroy() {
        unregisterReceiver(walletReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(locationReceiver)
        super.onDestroy()
    }

    /** The stored search; a missing or past arrival starts from now for one hour. */
    private fun restoreSearchState() {
        // Reads the stored search once; the vehicle, map centre and times are seeded from it.
        val body = nearByLocation()
        _vehicleTypeId = body.vehicleTypeId
        _vehicleSizeId = body.vehicleSizeId
        lastLocationLat = body.lat
        lastLocationLng = body.lng
        // The last persisted device position is used until locationReceiver reports a new one.
        AppPreferences.getSpotizLocation(this).let {
            currentLat = it.currentLat.toDouble()
            currentLng = it.currentLng.toDouble()
        }
        // Example: with a stored arrival of 09:00 and the clock at 09:15, the arrival has passed,
        // so arrival becomes 09:15 and leaving 10:15, and both are written back with the rest of
        // the body unchanged.
        if (isAvailableForBooking()) {
            _arrivingTime = body.arrivingDateTime
            _leavingTime = body.exitDateTime
        } else {
            _arrivingTime = getEpochTimeToString(System.currentTimeMillis() / 1000, PATTERN)
            _leavingTime = getEpochTimeToString(System.currentTimeMillis() / 1000, PATTERN, 1)
            body.arrivingDateTime = _arrivingTime
            body.exitDateTime = _leavingTime
            AppPreferences.addNearByLocationData(body, this)
        }
    }

    /**
     * Drawer and app bar labels are read from langResource rather than left as the layout sets
     * them.
     */
    private fun setupLanguage() {
        with(_binding.navHeader) {
            listOf(
                btnMenuMyProfile to R.string.menu_my_profile, btnMenuMySpots to R.string.tv_my_spot_heading,
                btnMenuMyBookings to R.string.menu_my_bookings, btnMenuTransactions to R.string.tv_transactions,
                btnMenuNotifications to R.string.menu_notifications, btnMenuCommunity to R.string.spotiz_community,
                btnMenuNeedHelps to R.string.menu_need_helps, btnMenuLanguage to R.string.menu_language,
                btnMenuConfidentiality to R.string.priv_pol, btnMenuShare to R.string.menu_share,
                btnMenuLogout to R.string.tv_heading_logout, btnWithdrawMoney to R.string.tv_withdraw_money
            ).forEach { (button, text) -> button.text = langResource.getString(text) }
            // Shows the version name of the installed package.
            tvAppVersion.text = packageManager.getPackageInfo(packageName, 0).versionName
        }
        with(_binding.includeAppBarLayout) {
            tvHintSubs.text = langResource.getString(R.string.tv_subs_heading)
            bmSheetNoSpot.tvNoSpotHeading.text = langResource.getString(R.string.tv_no_spot_found)
            bmSheetNoSpot.tvMessage.text = langResource.getString(R.string.tv_no_spot_msg)
            bmSheetNoSpot.tvOr.text = langResource.getString(R.string.tv_or)
            bmSheetAddYourSheet.tvPrivate.text = langResource.getString(R.string.tv_private)
            bmSheetAddYourSheet.tvStreet.text = langResource.getString(R.string.tv_street)
            bmSheetAddYourSheet.tvElectric.text = langResource.getString(R.string.tv_electric)
        }
    }

    /**
     * Every listed view sends its clicks to onClick, which tells them apart by view id, so a view
     * added here needs a matching branch there.
     */
    private fun clickListeners() {
        with(_binding.navHeader) {
            listOf(
                cvHeader, btnMenuMyProfile, btnMenuMySpots, btnMenuMyBookings, btnMenuTransactions, btnMenuNotifications,
                btnMenuCommunity, btnMenuNeedHelps, btnMenuLanguage, btnMenuConfidentiality, btnMenuShare, btnMenuLogout,
                btnWithdrawMoney
            ).forEach { it.setOnClickListener(this@DashboardActivity) }
        }
        with(_binding.includeAppBarLayout) {
            listOf(
                cvSearchSpot, linearSearchSpot, ivFilter, tvParkTime, ivStartTime, tvExitTime, ivExitTime, swSubscription,
                cvSubs, ivSelectedVehicle, appBarTransaction, bmSheetNoSpot.ivClose, bmSheetNoSpot.linearBtnAddSpot,
                bmSheetNoSpot.linearBtnAskCommunity, bmSheetAddYourSheet.ivTopArrow, bmSheetAddYourSheet.cvPrivateSpot,
                bmSheetAddYourSheet.cvStreetSpot, bmSheetAddYourSheet.cvElectricSpot
            ).forEach { it.setOnClickListener(this@DashboardActivity) }
        }
    }

    private fun observeData() {
        // Null users are skipped; each new value refreshes the drawer header, the app bar wallet
        // amount and the Stripe setup.
        _userViewModel.user.observe(this) { user: UserDetails? ->
            user ?: return@observe
            userData = user
            with(_binding.navHeader) {
                tvUserName.text = user.userName
                tvPhoneNumber.text = user.userMobileNumber
                tvCredit.text = user.getWalletAmount()
                ivProfile.setImage(user.userProfileImage, isUser = true)
            }
            _binding.includeAppBarLayout.appBarTvAmount.text = user.getWalletAmount()
            // Repeated on every user change, so a changed country switches the Stripe key.
            setupStripePayment(user.country)
        }
        // The adapter is refilled with the current vehicle marked as selected, and the app bar
        // icon follows that vehicle; with no match the icon is left as it was.
        globalViewModel.getVehicleList().observe(this) { list: List<VehicleType>? ->
            vehicleTypeList = list.orEmpty()
            vehicleAdapter.addList(vehicleTypeList, _vehicleTypeId)
            vehicleTypeList.firstOrNull { it.vehicleId == _vehicleTypeId }
                ?.let { _binding.includeAppBarLayout.ivSelectedVehicle.setImage(it.vehicleIconURL) }
        }
        globalViewModel.vehicleSize.observe(this) { list: List<VehicleSize>? -> vehicleSizeList = list.orEmpty() }
        globalViewModel.spotFeature.observe(this) { list: List<GlobalSpotFeatures>? -> featureList = list.orEmpty() }
        globalViewModel.spotPlugList.observe(this) { list: List<ChargingPlug>? -> electricPlugList = list.orEmpty() }
        globalViewModel.getAccommodation().observe(this) { list: List<SpotAccommodation>? -> accommodationList = list.orEmpty() }
        globalViewModel.countryList.observe(this) { list: List<Country>? -> countryList = list.orEmpty() }
        // A missing config or a distance that does not parse leaves distance unchanged.
        globalViewModel.getMapConfig().observe(this) { config: MapConfig? ->
            config?.distance?.toDoubleOrNull()?.let { distance = it }
        }
        globalViewModel.getAppInfo().observe(this) { info: AppInformation? -> checkForceUpdate(info) }
        // Only a successful list result is used; each element is serialised back to JSON and
        // parsed as DialCode, so whatever generic structure Gson produced becomes a typed entry.
        _userViewModel.dialCode.observe(this) { result: ApiResult<*>? ->
            val data = (result as? ApiResult.Success<*>)?.data
            if (data is List<*>) dialMainCodeList = data.map { Gson().fromJson(Gson().toJson(it), DialCode::class.java) }
        }
        // Lets any holder of the view model drive navigation by posting a destination id; null is
        // ignored.
        dashBoardViewModel.observeNavigation.observe(this) { destination: Int? -> destination?.let { navController.navigate(it) } }
        // The current-destination check stops a second forced-logout screen from being pushed on
        // top of the first.
        _profileSettingViewModel.forceFullyLogoutLiveData.observe(this) { logout: Boolean? ->
            if (logout == true && navController.currentDestination?.id != R.id.nav_forcefully_logout)
                navController.navigate(R.id.nav_forcefully_logout)
        }
        // A finished booking still waiting for the user's review opens the review sheet.
        dashBoardViewModel.lastBookingReview().observe(this) { result ->
            val data = (result as? ApiResult.Success<*>)?.data
            // Only a map result means a booking is waiting; any other successful shape, or a
            // failure, shows nothing.
            if (data is LinkedTreeMap<*, *>) {
                val booking = Gson().fromJson(Gson().toJson(data), LastBookingReview::class.java)
                SpotReviewDialogFragment(booking, userData, DASHBOARD_REVIEW, CheckReviewCallback).show(supportFragmentManager, "Review")
            }
        }
    }

    /**
     * Example: with forceUpdate true, a server versionCode of "42" and 41 installed, the dialog
     * shows once; a versionCode that does not parse counts as 0, and with forceUpdate false
     * nothing shows.
     */
    private fun checkForceUpdate(info: AppInformation?) {
        val latest = info?.android ?: return
        val installed = PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))
        if (latest.forceUpdate && (latest.versionCode.toLongOrNull() ?: 0) > installed &&
            supportFragmentManager.findFragmentByTag(FORCE_UPDATE) == null
        ) ForceUpdateDialogFragment().show(supportFragmentManager, FORCE_UPDATE)
    }

    override fun onClick(v: View) {
        val appBar = _binding.includeAppBarLayout
        when (v.id) {
            // The header card and the profile button lead to the same screen; drawer items go
            // through openFromDrawer.
            R.id.cv_header, R.id.btn_menu_my_profile -> openFromDrawer(R.id.nav_my_profile)
            R.id.btn_menu_my_spots -> openFromDrawer(R.id.nav_my_spots)
            R.id.btn_menu_my_bookings -> openFromDrawer(R.id.nav_my_bookings)
            R.id.btn_menu_transactions, R.id.app_bar_transaction -> openFromDrawer(R.id.nav_transactions)
            R.id.btn_menu_notifications -> openFromDrawer(R.id.nav_notifications)
            R.id.btn_menu_community -> openFromDrawer(R.id.nav_spotizCommunityFragment)
            R.id.btn_menu_need_helps -> openFromDrawer(R.id.nav_need_helps)
            R.id.btn_withdraw_money -> openFromDrawer(R.id.nav_withdraw_money)
            // The dialog reports whether anything changed; only then is the launch activity
            // started and every activity in the task finished.
            R.id.btn_menu_language -> CurrencyLanguageDialogFragment(userData) { changed ->
                // A new language applies to every screen only after a restart.
                if (changed) {
                    startActivity(Intent(this, SpotizLunchActivity::class.java))
                    finishAffinity()
                }
            }.show(supportFragmentManager, "Currency and language")
            R.id.btn_menu_confidentiality -> WebViewDialogFragment(3, langResource.getString(R.string.link_privacy_policy), OnClickBooleanCallback2)
                .show(supportFragmentManager, "Privacy policy")
            // Shares the store web address plus this package name as plain text through a chooser.
            R.id.btn_menu_share -> startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, PLAY_STORE + packageName),
                    langResource.getString(R.string.menu_share)
                )
            )
            R.id.btn_menu_logout -> LogoutDialogFragment().show(supportFragmentManager, "Logout")
            // The place search opens only while HomeFragment is the shown fragment; on any other
            // screen the click does nothing.
            R.id.cv_search_spot, R.id.linearSearchSpot ->
                (navHostFragment.childFragmentManager.primaryNavigationFragment as? HomeFragment)?.callPlaceSearchFormActivity()
            R.id.iv_filter -> FilterDialogFragment { body -> applyFilter(body) }.show(supportFragmentManager, "Filter")
            // Opens the arrival picker for the app bar, not the filter, with the current arrival
            // preselected.
            R.id.tv_park_time, R.id.iv_start_time -> showDateTimePickerDialog(false, _arrivingTime)
            R.id.tv_exit_time, R.id.iv_exit_time ->
                if (nearByLocation().priceType == SUBSCRIPTION) openSubscriptionDialog(false) else openExitTimeDialog(false)
            // isChecked has already flipped when the click arrives: on opens the period dialog,
            // while off returns to hourly, recomputes leaving from the arrival and saves and
            // reruns the search.
            R.id.sw_subscription -> if (appBar.swSubscription.isChecked) openSubscriptionDialog(false) else {
                savePriceType(HOURLY, "")
                _leavingTime = DateTimeFunctions.getDesiredDate(_arrivingTime, 1, true)
                insertNearByLocationData()
            }
            R.id.cv_subs -> openSubscriptionDialog(false)
            // Toggles the vehicle type list open and closed.
            R.id.iv_selected_vehicle -> appBar.cvVehicleType.visibility =
                if (appBar.cvVehicleType.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            R.id.ivClose -> noSpotSheet.state = BottomSheetBehavior.STATE_HIDDEN
            // Swaps the no-spot sheet for the add-spot choices.
            R.id.linear_btn_add_spot -> {
                noSpotSheet.state = BottomSheetBehavior.STATE_HIDDEN
                addYourSpotSheet.state = BottomSheetBehavior.STATE_EXPANDED
            }
            // The sheet's result goes to OnClickBooleanCallback4.
            R.id.linear_btn_ask_community -> AskCommunitySheet(onDataTransfer = OnClickBooleanCallback4).show(supportFragmentManager, "askCommunity")
            R.id.iv_top_arrow -> addYourSpotSheet.state = BottomSheetBehavior.STATE_HIDDEN
            R.id.cv_private_spot -> openAddSpotScreen(0)
            R.id.cv_street_spot -> openAddSpotScreen(1)
            R.id.cv_electric_spot -> openAddSpotScreen(2)
        }
    }

    /**
     * Closes the drawer first; launchSingleTop keeps a second tap on the same item from stacking
     * another copy of the current destination.
     */
    private fun openFromDrawer(destination: Int) {
        _binding.drawerLayout.closeDrawer(GravityCompat.START)
        navController.navigate(destination, null, NavOptions.Builder().setLaunchSingleTop(true).build())
    }

    /**
     * The app bar home button opens the drawer instead of navigating up; every other item goes to
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            _binding.drawerLayout.openDrawer(GravityCompat.START)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PermissionDialogFragment asks with this code.
        if (requestCode == Constants.LOCATION_PERMISSION_RESULT_CODE) {
            // An empty result, as from a cancelled request, counts as a refusal.
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) UserLocation.checkGPS(this) else displayDialog()
        }
    }

    /** Shown when location is refused: it asks again and leads to the app's settings. */
    fun displayDialog() {
        // The tag check prevents a second dialog when both refusal paths fire.
        if (supportFragmentManager.findFragmentByTag(NO_LOCATION) == null)
            NoLocationDialogFragment().show(supportFragmentManager, NO_LOCATION)
    }

    /**
     * The filter's body replaces the stored search as a whole; then the working fields, vehicle
     * selection and app bar are brought in line with it before a new search is posted.
     */
    private fun applyFilter(body: NearbyLocationBody) {
        AppPreferences.addNearByLocationData(body, this)
        _arrivingTime = body.arrivingDateTime
        _leavingTime = body.exitDateTime
        _vehicleTypeId = body.vehicleTypeId
        _vehicleSizeId = body.vehicleSizeId
        isFilterElectricSpots = body.thirdPartyPlug.isNotEmpty()
        vehicleAdapter.addList(vehicleTypeList, _vehicleTypeId)
        updateDateTimeAndPlaceName()
        dashBoardViewModel.observeNearByLocation.postValue(true)
    }

    /** Refreshes the wallet from the server into Room; the user observer then shows it. */
    fun updateWallet() {
        // Each call observes a fresh request. A success holding an object updates Room's wallet
        // fields, a success holding a bare number opens forced logout, and anything else changes
        // nothing.
        _userViewModel.getUserWalletAmount().observe(this) { result ->
            when (val data = (result as? ApiResult.Success<*>)?.data) {
                is LinkedTreeMap<*, *> -> Gson().fromJson(Gson().toJson(data), UserWalletResponse::class.java).let {
                    _userViewModel.updateWalletAmt(it.userAmount, it.amountWithdrawal.toString())
                }
                is Double -> navController.navigate(R.id.nav_forcefully_logout)
            }
        }
    }

    /** The subscription switch can be used again once a search has finished. */
    fun enableSubscription() {
        _binding.includeAppBarLayout.swSubscription.isEnabled = true
    }

    fun disableSubscription() {
        // Leaves the switch unusable until enableSubscription is called.
        _binding.includeAppBarLayout.swSubscription.isEnabled = false
    }

    fun openNoSpotSheet(address: String) {
        // Hides every sheet, then shows only the no-spot sheet with the searched address.
        noSpot = true
        closeAllBottomSheet()
        _binding.includeAppBarLayout.bmSheetNoSpot.tvNoSpotLocation.text = address
        noSpotSheet.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun openMultiSpotSheetWithDetail(
        list: List<Any>, plugs: List<ChargingPlug>, address: String, adapter: MultiSpotAdapter, isCountryChanged: Boolean
    ) {
        // Hides the other sheets, binds the given adapter and fills it with the spots and plugs;
        // the header names the period for a subscription search and says hourly otherwise.
        closeAllBottomSheet()
        with(_binding.includeAppBarLayout.bmSheetSpots) {
            rcvSpots.adapter = adapter
            adapter.add(list, plugs, isCountryChanged)
            tvLocAddress.text = address
            tvSubsType.text = nearByLocation().let {
                if (it.priceType == SUBSCRIPTION) convertSubsType(it.subscriptionDurationType, langResource)
                else langResource.getString(R.string.tv_hourly_subs)
            }
        }
        spotsSheet.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun closeAllBottomSheet() = listOf(addYourSpotSheet, noSpotSheet, spotsSheet).forEach {
        // A sheet can only be hidden while isHideable is true, so it is set before the state on
        // each of the three sheets.
        it.isHideable = true
        it.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * From the filter, the chosen period goes back through filterLiveData; otherwise it becomes the
     * search's price type and the leaving time is the arrival plus the period.
     */
    fun openSubscriptionDialog(isFilterScreen: Boolean) {
        // The dialog is built from the stored search, so it opens on the saved price type and
        // period.
        SubscriptionTypeDialog(nearByLocation()) { type ->
            when {
                // From the filter, a close is ignored, and any other choice is posted as
                // "SUBSCRIPTION-" followed by the type for the filter to read; nothing is saved
                // here.
                isFilterScreen -> if (type != CLOSE) _userViewModel.filterLiveData.postValue("SUBSCRIPTION-$type")
                type == CLOSE -> {
                    // Closing without a saved period falls back to hourly; either way the search
                    // is saved and rerun.
                    if (nearByLocation().subscriptionDurationType.isEmpty()) savePriceType(HOURLY, "")
                    insertNearByLocationData()
                }
                else -> {
                    savePriceType(SUBSCRIPTION, type)
                    // Leaving becomes the arrival moved on by the chosen period, as
                    // DateTimeFunctions computes it.
                    _leavingTime = DateTimeFunctions.getDesiredDate(_arrivingTime, type, PATTERN)
                    insertNearByLocationData()
                }
            }
        }.show(supportFragmentManager, "Subscription type")
    }

    /**
     * Replaces only the two price fields of the stored search and writes it back; it neither
     * reruns the search nor refreshes the app bar, which the callers do through
     * insertNearByLocationData.
     */
    private fun savePriceType(priceType: String, durationType: String) = AppPreferences.addNearByLocationData(
        nearByLocation().apply {
            this.priceType = priceType
            subscriptionDurationType = durationType
        }, this
    )

    fun openExitTimeDialog(isFilterScreen: Boolean, arrivingTime: String = _arrivingTime) {
        // Defaults to the current working arrival, while the filter screen can pass its own; the
        // callback receives the same flag and this activity.
        ExitTimeDialogFragment(isFilterScreen, arrivingTime, onDateSelected = ExitDateSelectedCallback(isFilterScreen, this))
            .show(supportFragmentManager, "Exit time")
    }

    fun showDateTimePickerDialog(isFilterScreen: Boolean, arrivingTime: String) {
        // The callback learns whether the filter or the app bar asked, and uses this activity to
        // apply the chosen arrival.
        ArrivingTimeDialogFragment(arrivingTime, ArrivingDateSelectedCallback(isFilterScreen, this))
            .show(supportFragmentManager, "Arriving time")
    }

    fun setArrivingTime(arrivingTime: String) {
        // Changes only the working copy; nothing is saved until insertNearByLocationData runs.
        _arrivingTime = arrivingTime
    }

    fun setLeavingTime(leavingTime: String) {
        _leavingTime = leavingTime
    }

    fun getLeavingTime(): String = _leavingTime

    /** Saves the chosen times, vehicle and user into the stored search and reloads the map. */
    fun insertNearByLocationData() {
        // The working times, the vehicle and the current profile's user id overwrite those fields
        // of the stored search; every other field is kept.
        AppPreferences.addNearByLocationData(nearByLocation().apply {
            arrivingDateTime = _arrivingTime
            exitDateTime = _leavingTime
            vehicleTypeId = _vehicleTypeId
            vehicleSizeId = _vehicleSizeId
            userId = userData.userId.toString()
        }, this)
        // The app bar is refreshed from the store just written, then the map is told to search
        // again.
        updateDateTimeAndPlaceName()
        dashBoardViewModel.observeNearByLocation.postValue(true)
    }

    /** A spot can be booked only while the stored arrival has not passed. */
    fun isAvailableForBooking(): Boolean =
        nearByLocation().arrivingDateTime.toEpochTimeStamp(PATTERN) >=
                getEpochTimeToString(System.currentTimeMillis() / 1000, PATTERN).toEpochTimeStamp(PATTERN)

    /** Shows the stored search in the app bar: place, times, price type and filter mark. */
    fun updateDateTimeAndPlaceName() {
        // Reads the store rather than the working fields, so unsaved picker changes do not show
        // here.
        val body = nearByLocation()
        with(_binding.includeAppBarLayout) {
            tvSearchHint.text = body.mapPlace
            // Stored times are PATTERN strings; each becomes an epoch value and is shown as
            // day/month and 24-hour time, so an arrival at 09:05 reads as its day/month followed
            // by 09:05.
            tvParkTime.text = body.arrivingDateTime.toEpochTimeStamp(PATTERN).toString().toTime("dd/MM HH:mm").uppercase()
            tvExitTime.text = body.exitDateTime.toEpochTimeStamp(PATTERN).toString().toTime("dd/MM HH:mm").uppercase()
            swSubscription.isChecked = body.priceType == SUBSCRIPTION
            tvSelectedSubsType.text = if (body.priceType == SUBSCRIPTION) convertSubsType(body.subscriptionDurationType, langResource)
            else langResource.getString(R.string.tv_hourly_subs)
            // The red dot marks a search that carries an active filter.
            ivRedDot.visibility = if (body.isFiltered) View.VISIBLE else View.GONE
        }
    }

    /** Full map view: the app bar is hidden or shown again. */
    fun visibilityOfHomeViews() = with(_binding.includeAppBarLayout.appBarLayout) {
        // Flips between visible and gone, so each call undoes the previous one.
        visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /** 0 private (only in a supported country), 1 street, 2 electric. */
    fun openAddSpotScreen(spotType: Int) {
        closeAllBottomSheet()
        // Scoped to this activity, so any screen that gets it from the activity sees the refresh
        // flags posted below.
        val mySpotViewModel = ViewModelProvider(this)[MySpotViewModel::class.java]
        when (spotType) {
            // A private spot can be added only when the user's country is in countryList;
            // otherwise a dialog explains this and hands the user's response to
            // PrivateSpotProfileCallback.
            0 -> if (countryList.any { it.countryCode == userData.country })
                navController.navigate(R.id.nav_private_spot, Bundle().apply { putString("SPOT_OPERATION", "ADD") })
            else PrivateSpotUnavailableDialogFragment(PrivateSpotProfileCallback(this)).show(supportFragmentManager, "Private spot unavailable")
            // A successful add refreshes the street spot list and reruns the map search; a cancel
            // does neither.
            1 -> AddStreetSpotSheet { added ->
                if (added) {
                    mySpotViewModel.myStreetRefresh.postValue(true)
                    dashBoardViewModel.observeNearByLocation.postValue(true)
                }
            }.show(supportFragmentManager, "Street spot")
            // The spot-type argument opens the electric sheet in add mode; a successful add
            // refreshes the electric spot list and the map.
            2 -> AddUpdateElectricSpotSheet { added ->
                if (added) {
                    mySpotViewModel.myElectricSpotData.postValue(true)
                    dashBoardViewModel.observeNearByLocation.postValue(true)
                }
            }.apply { arguments = Bundle().apply { putString("spot-type", AddUpdateElectricSpotSheet.ADD_ELECTRIC) } }
                .show(supportFragmentManager, "Electric spot")
        }
    }

    fun getCountryName(onCountryName: (String) -> Unit) {
        // The callback runs only when a dial code entry matches the user's country; otherwise it
        // is never called.
        dialMainCodeList.firstOrNull { it.countryCode == userData.country }?.let { onCountryName(it.countryName) }
    }

    fun openAppSettings() {
        // Opens this app's details page in the system settings.
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
    }

    /** Stripe is set up with the publishable key of the account that serves the country. */
    fun setupStripePayment(countryCode: String) {
        // The key name ends with the upper-cased country code, so "in" and "IN" pick the same key.
        PaymentConfiguration.init(applicationContext, "YOUR_STRIPE_PUBLISHABLE_KEY_${countryCode.uppercase()}")
    }

    /** Ends the Google or Facebook session the user signed in with. */
    fun logoutSocialMediaUser() {
        // Any other social type does nothing.
        when (userData.socialType) {
            "google" -> GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
            "facebook" -> LoginManager.getInstance().logOut()
        }
    }

    fun sendDataToGoogle(contentType: String) {
        // Logs a Firebase Analytics event named AndroidData carrying the given content type.
        SpotizApp.firebaseAnalytics.logEvent("AndroidData", Bundle().apply {
            putString("content", "Android")
            putString("content_type", contentType)
        })
    }

    fun rateUsApp() {
        try {
            // The market scheme opens the store app; when no app handles it, the store web page is
            // opened instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE + packageName)))
        }
    }

    // Razorpay Checkout answers the activity it was opened with; the payment screens observe this.
    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        // The payment id and data are not passed on; observers get only a success flag.
        _spotViewModel.razorPaymentResponse.postValue(true)
    }

    override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
        // Observers get false, and the user sees a failure toast; the error code and response are
        // not used.
        _spotViewModel.razorPaymentResponse.postValue(false)
        showToast(langResource.getString(R.string.payment_failed))
    }

    companion object {
        /**
         * Format of every arrival and leaving time in the stored search and the working fields.
         */
        private const val PATTERN = "yyyy/MM/dd HH:mm"
        private const val SUBSCRIPTION = "subscription"
        private const val HOURLY = "hourly"
        private const val CLOSE = "close"
        private const val PLAY_STORE = "https://play.google.com/store/apps/details?id="
        /**
         * Fragment tags used to find an open dialog, so a second copy is not shown.
         */
        private const val NO_INTERNET = "No internet"
        private const val NO_LOCATION = "No location"
        private const val FORCE_UPDATE = "Force update"
        private const val WALKTHROUGH = "Walkthrough"

        /** SpotReviewDialogFragment's launch mode for a review asked from the dashboard. */
        private const val DASHBOARD_REVIEW = 1
    }
}
