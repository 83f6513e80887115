/*
 * Shows a summary of a private spot booking from fragment arguments (spot detail, amount, arrival
 * and exit times), lets the user pick or add a vehicle, and sends the Book Now tap to a
 * subscription, India payment or general payment screen. onResume rebuilds the whole screen on
 * each resume: it publishes a spot-detail bundle on the activity, sets localized labels, shows the
 * wallet, wires clicks, then binds the summary. spotSummaryBundle is shared state:
 * bindBookingSummary puts the spot detail and times into it, vehicle selection adds vehicleId, and
 * the payment destinations receive it. vehicleId gates booking and stays 0 until
 * setFavoriteVehicle or setVehicleUpdatedData sets it.
 */
package gt.spotiz.com.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.Navigation

import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap

import gt.spotiz.com.R
import gt.spotiz.com.adapter.SpotFeatureAdapter
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgPrivateSpotBookingSummeryBinding
import gt.spotiz.com.dialog.BookingTimeExtendedDialogFragment
import gt.spotiz.com.dialog.SelectVehicleDialogFragment
import gt.spotiz.com.model.PrivateSpotDetail
import gt.spotiz.com.model.PrivateSpotDetailBody
import gt.spotiz.com.model.vehicle.Vehicle
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.sheets.AddVehicleSheet
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.BaseKot
import gt.spotiz.com.utils.extensions.*

class PrivateSpotBookingSummary : BaseFragment(), View.OnClickListener {


    // 0 means no vehicle chosen yet. Book Now refuses to proceed while it is 0, bindVehicles
    // preselects only while it is 0, and SelectVehicleDialogFragment receives it as the current
    // choice.
    private var vehicleId = 0
    // Inflated once per fragment instance on first access, so setLayout and every later binding
    // call work on the same view tree.
    private val binding by lazy {
        FgPrivateSpotBookingSummeryBinding.inflate(layoutInflater)
    }

    // Feature clicks are ignored on the summary screen
    private val spotFeatureAdapter: SpotFeatureAdapter by lazy {
        SpotFeatureAdapter(listType = 1) { _, _, _ ->

        }
    }

    // Precondition: the arguments must hold a PrivateSpotDetail under "privateSpotSummary",
    // because the result is cast to a non-null type.
    private val spotBookingDetail: PrivateSpotDetail by lazy {
        arguments?.getSerializable("privateSpotSummary") as PrivateSpotDetail
    }

    private val spotAmount: String by lazy {
        arguments?.getString("amount").toString()
    }

    // Expected in "yyyy/MM/dd HH:mm" for non-subscription spots, and forwarded unchanged in
    // spotSummaryBundle.
    private val arrTime: String by lazy {
        arguments?.getString("arrTime").toString()
    }

    private val exitTime: String by lazy {
        arguments?.getString("exitTime").toString()
    }

    // Null only when the fragment has no arguments; with arguments but no key, getBoolean gives
    // false. It is forwarded only when non-null.
    private val isCountryChanged: Boolean? by lazy {
        arguments?.getBoolean("isCountryChanged")
    }

    // Lives as long as the fragment, so a vehicleId put here survives later resumes while
    // bindBookingSummary overwrites the other keys.
    private val spotSummaryBundle = Bundle()
    private var requireVehicleId = 0
    private var requireVehicleTypeId: String = "0"

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): CoordinatorLayout = binding.root


    /**
     * All binding runs on every resume, so returning from a dialog or another screen rebuilds the
     * summary. bindBookingSummary applies the detail's requireVehicleType only while no vehicle
     * has been chosen yet, so a vehicle picked earlier is kept.
     */
    override fun onResume() {
        super.onResume()
        setupDetailScreenData()
        setupLanguage()
        settingUpWalletAmount()
        clickListeners()
        bindBookingSummary()
    }

    // Builds a fresh bundle on each resume and stores it on the activity as spotDetailBundle; the
    // spot type is always "private" here.
    private fun setupDetailScreenData() {
        val bundle = Bundle()
        bundle.putString("spot_id", spotBookingDetail.spotId.toString())
        bundle.putString("spot-type", "private")
        isCountryChanged?.let { bundle.putBoolean("isCountryChanged", it) }
        bundle.putString("amount", spotAmount)
        currentActivity.spotDetailBundle = bundle
    }
    private fun setupLanguage() {
        binding.tvHeading.text = langResource.getString(R.string.tv_your_booking_heading)
        binding.tvArrivingTimeHeading.text =
            langResource.getString(R.string.tv_arriving_time_heading)
        binding.tvLeavingTimeHeading.text =
            langResource.getString(R.string.tv_leaving_time_heading)
        binding.tvAmountHeading.text = langResource.getString(R.string.amount_heading)
        binding.tvToDestination.text = langResource.getString(R.string.to_destination_heading)
        binding.tvTotalDurationHeading.text =
            langResource.getString(R.string.total_duration_heading)
        binding.tvWalletAmountHeading.text =
            langResource.getString(R.string.wallet_amount_heading)
        binding.tvRequireAmountHeading.text = langResource.getString(R.string.required_amount)
        binding.tvChangeVehicle.text = langResource.getString(R.string.change_vehicle)
        binding.tvSelectVehicle.text =
            langResource.getString(R.string.select_add_your_vehicle_heading)
        binding.btnBookNow.text = langResource.getString(R.string.btn_book_now)
        binding.customProgressBar.tvLoader.text = langResource.getString(R.string.tv_hint_loading)

    }
    // Wallet text is the currency icon converted by forHtmlText followed directly by the rounded
    // wallet money, with no space, unlike the spot amount.
    private fun settingUpWalletAmount() {
        val userModel = currentActivity.userData
        with(binding) {
            ivUserProfile.setImage(userModel.userProfileImage, true)
            tvUserName.text = userModel.userName
            tvUserNumber.text = userModel.userMobileNumber
            val amount = forHtmlText(userModel.currencyIcon) + BaseKot.roundOfNumber(
                userModel.userWalletMoney.toDouble()
            )
            tvWalletAmount.text = String.format(amount)
        }
    }
    private fun clickListeners() {
        with(binding) {
            btnBookNow.setOnClickListener(this@PrivateSpotBookingSummary)
            tvSelectVehicle.setOnClickListener(this@PrivateSpotBookingSummary)
            tvChangeVehicle.setOnClickListener(this@PrivateSpotBookingSummary)
            profileLinear.setOnClickListener(this@PrivateSpotBookingSummary)
        }
    }
    // The destination time comes straight from the arguments; a missing value leaves the text view
    // empty.
    private fun bindBookingSummary() {
        val destinationTime = arguments?.getString("destinationTime")
        AppPreferences.getNearByLocationData(requireContext())

        spotSummaryBundle.putSerializable("privateSpotSummary", spotBookingDetail)
        spotSummaryBundle.putString("arrTime", arrTime)
        spotSummaryBundle.putString("exitTime", exitTime)
        requireVehicleTypeId = spotBookingDetail.vehicleType
        requireVehicleId = spotBookingDetail.vehicleTypeId

        with(binding) {
            spotFeatureRecycler.adapter = spotFeatureAdapter
            tvSpotTitle.text = spotBookingDetail.spotTitle.firstCapital()
            tvSpotAddress.text = spotBookingDetail.address
            spotFeatureAdapter.displayFeature(
                currentActivity.featureList,
                spotBookingDetail.featuresListGlobal
            )
            val amount = forHtmlText(spotBookingDetail.currencyIcon) + " " + BaseKot.roundOfNumber(
                spotAmount.toDouble()
            )
            tvAmount.text = String.format(amount)

            // Subscription spots take their times from subscriptionPricesPrices instead of
            // arrTime/exitTime, and hide the credit info with INVISIBLE so the layout keeps its
            // space.
            if (spotBookingDetail.priceType.equals("subscription")) {
                creditInfoConstraint.visibility = View.INVISIBLE
                tvDuration.text = convertSubsType(
                    nearByLocation().subscriptionDurationType,
                    langResource
                )
                // Arriving time comes from the first price entry, so the list must be non-empty;
                // it is parsed as "dd-MM-yyyy HH:mm:ss", shown as "dd/MM/yy HH:mm" and uppercased.
                tvArrivingTime.text = "${
                    toTime(
                        toEpochTimeStamp(spotBookingDetail.subscriptionPricesPrices[0]
                            .arrivingTime, "dd-MM-yyyy HH:mm:ss"
                        ).toString(),"dd/MM/yy HH:mm"
                    ).uppercase()
                }"
                // Leaving time comes from the entry whose durationType matches the stored
                // subscription duration; with several matches the last one wins, and with none the
                // view keeps its earlier text.
                for (prices in spotBookingDetail.subscriptionPricesPrices) {
                    if (nearByLocation().subscriptionDurationType == prices.durationType) {
                        tvLeavingTime.text = "${
                            toTime(
                                toEpochTimeStamp(prices.leavingTime, "dd-MM-yyyy HH:mm:ss").toString(),
                                "dd/MM/yy HH:mm"
                            )
                        }"
                    }
                }
            } else {
                // Non-subscription times are parsed from the argument format "yyyy/MM/dd HH:mm"
                // and shown without the year as "dd/MM HH:mm".
                tvDuration.text = spotBookingDetail.totalDuration
                tvArrivingTime.text = "${toTime(toEpochTimeStamp(arrTime, "yyyy/MM/dd HH:mm").toString(), "dd/MM HH:mm")}"
                tvLeavingTime.text = "${toTime(toEpochTimeStamp(exitTime, "yyyy/MM/dd HH:mm").toString(), "dd/MM HH:mm")}"
            }
            tvDestinationTime.text = destinationTime
        }
        // Runs after the texts are set, so a preselected vehicle is drawn onto the already bound
        // card.
        bindVehicles()
        // Required amount is spot amount minus getRefactorAmount. With amount 50 and 20 available
        // it shows 30; with 60 available it shows 0.00 instead of a negative value.
        val requiredAmount = spotAmount.toDouble() - currentActivity.userData.getRefactorAmount().toDouble()
        if (currentActivity.userData.getRefactorAmount().toDouble() >= spotAmount.toDouble()) {
            val amount = forHtmlText(spotBookingDetail.currencyIcon) + " 0.00"
            binding.tvRequireAmount.text = String.format(amount)
        } else {
            val amount = forHtmlText(spotBookingDetail.currencyIcon) + " " + BaseKot.roundOfNumber(
                requiredAmount
            )
            binding.tvRequireAmount.text = String.format(amount)
        }
        // Re-enabled at the end of every bind, after the summary is filled.
        binding.btnBookNow.isEnabled = true
    }



    // Dispatches on view id; change and select vehicle share one handler.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.profile_linear -> customNav(R.id.nav_my_profile)
            R.id.tv_change_vehicle -> openRequireVehicle()
            R.id.tv_select_vehicle -> openRequireVehicle()
            R.id.btn_book_now -> {

                // No booking without a vehicle: the toast asks the user to select or add one
                // first.
                if (vehicleId == 0) {
                    showToast(langResource.getString(R.string.error_select_add_vehicle))
                    return
                }

                // When the activity reports booking unavailable, the extended-time dialog is shown
                // and its callback pops this screen off the back stack.
                if (currentActivity.isAvailableForBooking()) {
                    if (spotBookingDetail.priceType.equals("subscription")) {
                        // Routing order is subscription first, then country code "IN" compared
                        // case-insensitively, then general payment. Each branch skips navigation
                        // if the controller is already at that destination, so a repeated tap does
                        // not navigate a second time.
                        if (currentActivity.navController.currentDestination?.id != R.id.nav_subscription) {
                            customNav(R.id.nav_subscription, spotSummaryBundle)
                        }
                        return
                    }
                    if (spotBookingDetail.spotCountryCode.uppercase() == "IN") {
                        if (currentActivity.navController.currentDestination?.id != R.id.nav_ind_payment) {
                            customNav(R.id.nav_ind_payment, spotSummaryBundle)
                        }
                        return
                    }

                    if (currentActivity.navController.currentDestination?.id != R.id.nav_payment) {
                        customNav(R.id.nav_payment, spotSummaryBundle)
                    }
                } else {
                    BookingTimeExtendedDialogFragment {
                        Navigation.findNavController(binding.root).popBackStack()
                    }.show(parentFragmentManager, "Extended time")
                }
            }

        }
    }

    // Callback target for SelectVehicleDialogFragment: stores the new id in the field and the
    // bundle, then redraws the vehicle card.
    private fun setVehicleUpdatedData(vehicleData: Vehicle) {
        vehicleId = vehicleData.vehicleID
        spotSummaryBundle.putInt("vehicleId", vehicleData.vehicleID)
        binding.ivVehicle.setImage(vehicleData.vehicleIconUrl)
        binding.tvVehicle.text = String.format("%s",
            "${vehicleData.vehicleName}, ${vehicleData.name}, ${vehicleData.vehicleColor}"
        )
        // Made visible first; vehicleNumberUi then hides it only for a null number, so an empty
        // number leaves an empty visible card, unlike setFavoriteVehicle.
        binding.cvVehicleNumber.visibility = View.VISIBLE
        vehicleNumberUi(binding.tvVehicleNumber, binding.cvVehicleNumber, vehicleData.vehicleNumber)
        binding.tvSelectVehicle.visibility = View.INVISIBLE
    }

    private fun vehicleNumberUi(tvNumber: MaterialTextView, cvNumber: MaterialCardView, number: String?) {
        if (number != null) {
            tvNumber.text = number
            cvNumber.visibility = View.VISIBLE
        } else {
            cvNumber.visibility = View.GONE
        }
    }

    // Preselects the detail's requireVehicleType only when nothing is chosen and that vehicle has
    // a non-zero ID, so a user's own choice is never overwritten on resume.
    private fun bindVehicles() {
        with(spotBookingDetail) {
            if (this@PrivateSpotBookingSummary.vehicleId == 0 && requireVehicleType.vehicleID != 0) {
                setFavoriteVehicle(requireVehicleType)
            }
        }
    }

    // type is a View visibility constant applied to the loader card.
    private fun progressBar(type: Int) {
        binding.customProgressBar.cvProgressBar.visibility = type
    }

    // Used for the detail's required vehicle and for the vehicle learned after adding one. Unlike
    // setVehicleUpdatedData, it hides the number card for both null and empty numbers.
    private fun setFavoriteVehicle(vehicleData: Vehicle) {
        vehicleId = vehicleData.vehicleID
        spotSummaryBundle.putInt("vehicleId", vehicleData.vehicleID)
        binding.tvSelectVehicle.visibility = View.INVISIBLE
        binding.cvVehicleNumber.visibility = View.VISIBLE
        binding.ivVehicle.setImage(vehicleData.vehicleIconUrl)
        binding.tvVehicle.text = String.format("%s",
            "${vehicleData.vehicleName}, ${vehicleData.name}, ${vehicleData.vehicleColor}"
        )
        if (vehicleData.vehicleNumber.isNullOrEmpty()) {
            binding.cvVehicleNumber.visibility = View.GONE
        } else {
            binding.tvVehicleNumber.text = vehicleData.vehicleNumber
        }
    }

    private fun openRequireVehicle() {
        // A non-zero requireVehicleType.vehicleID, or a vehicle already chosen here, means the
        // user already has a vehicle of the required type to pick from. Otherwise one must be
        // added first, and the spot detail is fetched again to learn the new vehicle.
        if (spotBookingDetail.requireVehicleType.vehicleID != 0 || vehicleId != 0) {
            // The dialog gets the current choice and the spot's required vehicle type id; the
            // picked vehicle goes through setVehicleUpdatedData.
            SelectVehicleDialogFragment(vehicleId, spotBookingDetail.vehicleTypeId) {
                setVehicleUpdatedData(it)
            }.show(parentFragmentManager, "Select vehicle")
        } else {
            // After a vehicle is added, the spot detail is requested again with the same spot,
            // user, stored arrival/exit times and currency, to learn the vehicle.
            AddVehicleSheet(spotBookingDetail.vehicleTypeId) {
                val privateSpotDetail = dashBoardViewModel.getPrivateSpotDetail(
                    PrivateSpotDetailBody(
                        spotBookingDetail.spotId.toString(),
                        currentActivity.userData.userId,
                        getSetNearByLocData().arrivingDateTime,
                        getSetNearByLocData().exitDateTime,
                        currentActivity.userData.currencyCode
                    )
                )

                // Tied to the view lifecycle, so results arriving after the view is destroyed are
                // not delivered.
                privateSpotDetail.observe(viewLifecycleOwner) { response ->
                    when (response) {
                        is ApiResult.Success -> {
                            // The success payload's type decides the outcome: a map is the spot
                            // detail, a Double leads to forced logout, and anything else shows a
                            // server error toast.
                            when (response.data) {
                                is LinkedTreeMap<*, *> -> {
                                    // Round-trips the map through JSON to turn Gson's generic map
                                    // into a typed PrivateSpotDetail.
                                    val detail = Gson().fromJson(
                                        Gson().toJson(response.data),
                                        PrivateSpotDetail::class.java
                                    )
                                    // Only the vehicle is taken from the fresh detail;
                                    // spotBookingDetail itself is not replaced, and once vehicleId
                                    // is non-zero the next resume keeps this choice.
                                    if (detail.requireVehicleType.vehicleID != 0) {
                                        setFavoriteVehicle(detail.requireVehicleType)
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
                            // Failure shows a generic error snackbar; InProgress needs no UI here.
                            requireView().showSnack(langResource.getString(R.string.server_error), isError = true)
                        }

                        is ApiResult.InProgress -> {
                        }

                        is ApiResult.NoData -> {
                            // NoData carries its own message in data, which is shown as an error
                            // snackbar.
                            requireView().showSnack(response.data, isError = true)
                        }


                    }
                }
            }.show(parentFragmentManager, "Add vehicle")
        }
    }
}
