/*
 * Runs the pricing step of adding or editing a private spot. It shows hourly or subscription price
 * inputs, collects the spot's other fields from an earlier screen through a fragment result, and
 * posts everything as one multipart form through SpotViewModel.addEditPrivateSpot. onViewCreated
 * sets up the views in a fixed order and prefills stored prices when the SPOT_OPERATION argument
 * is "EDIT". The result listener and the submit handler both write into the shared _multipart map
 * and _spotImageList, and _priceType chooses which fields are checked and sent. After a successful
 * response, the returned docUrl decides which dialogs appear before the thank-you dialog and the
 * navigation back.
 */
package gt.spotiz.com.ui.privatespot

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.findNavController
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgPvPriceDetailBinding
import gt.spotiz.com.databinding.PriceDistributionBinding
import gt.spotiz.com.dialog.AddBankAccountDialogFragment
import gt.spotiz.com.dialog.CountryCodeSelectionDialogFragment
import gt.spotiz.com.dialog.IndiaDocVerificationDialogFragment
import gt.spotiz.com.dialog.ThankYouDialogFragment
import gt.spotiz.com.dialog.ToolTipDialogFragment
import gt.spotiz.com.dialog.WebViewDialogFragment
import gt.spotiz.com.dialog.createAccounts.PaymentAccCreationDialogFragment
import gt.spotiz.com.marketing.AdjustEvents
import gt.spotiz.com.marketing.MoEngageData
import gt.spotiz.com.model.CreateAccountResponse
import gt.spotiz.com.model.DialCode
import gt.spotiz.com.model.PrivateSpotDetail
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.BaseKot
import gt.spotiz.com.utils.FileUtils
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.getLocationDetails
import gt.spotiz.com.utils.extensions.makeLinks
import gt.spotiz.com.utils.extensions.setImage
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.SpotViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.ArrayList
import java.util.HashMap

/**
 * The fragment is its own View.OnClickListener: clickListeners registers it on ten views, and
 * onClick dispatches by view id.
 */
class PriceDetails : BaseFragment(), View.OnClickListener {
    /**
     * Inflated lazily on first access, which happens in setLayout. The same binding instance is
     * then used for as long as this fragment object lives.
     */
    private val _binding by lazy { FgPvPriceDetailBinding.inflate(layoutInflater) }
    /**
     * activityViewModels scopes this to the host activity, so the page index posted on back goes
     * to a view model shared with other observers in that activity.
     */
    private val _spotViewModel by activityViewModels<SpotViewModel>()

    /**
     * Compared against _edit and _add. A missing argument or any other value matches neither, so
     * the edit prefills are skipped, setCurrencyCode does nothing and getUserID returns "".
     */
    private val _spotOperation by lazy { arguments?.getString("SPOT_OPERATION") }
    private val _edit = "EDIT"
    private val _add = "ADD"
    /**
     * Starts as "hourly". In edit mode it takes the stored spot's priceType, and changePriceUi
     * rewrites it on each toggle. It is sent as price_type and also chooses the validation branch
     * in submitForApprovalOrEdit.
     */
    private var _priceType = "hourly"
    /**
     * Filled from the result bundle's "vehicleName". It is read only as the analytics value when a
     * new spot is created.
     */
    private var _vehicleName = ""

    /**
     * Read once, on first access. Without a "DETAIL" argument a fresh PrivateSpotDetail is used,
     * so spotId, status, userMobileNo and the other fields read here come from that object's
     * defaults.
     */
    private val _privateSpotDetail: PrivateSpotDetail by lazy {
        (
            if (arguments
                    ?.getSerializable("DETAIL") != null
            ) {
                arguments?.getSerializable("DETAIL")
            } else {
                PrivateSpotDetail()
            }
        ) as PrivateSpotDetail
    }

    /**
     * Form fields keyed by server field name. The map lives as long as the fragment, so keys from
     * an earlier submit or result (for example "images[]" or a sub_type_amount key) stay in it and
     * are sent again unless overwritten or removed.
     */
    private val _multipart = HashMap<String, RequestBody>()

    /**
     * Image parts are kept apart from _multipart because each one is a MultipartBody.Part sent
     * under the repeated name "images[]". The list is cleared when the listener is registered and
     * on back, but not inside the listener, so parts from every delivered result pile up until
     * then.
     */
    private val _spotImageList = ArrayList<MultipartBody.Part>()

    /**
     * Reads currentActivity.userData once and keeps that object. Several other places read
     * currentActivity.userData directly instead of this field.
     */
    private val _userDetails: UserDetails by lazy { currentActivity.userData }

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): MaterialCardView {
        // The root is a MaterialCardView, which is the return type BaseFragment asks setLayout
        // for.
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels are set first so that the prefills below only change values, not wording.
        setupLanguage()
        // In edit mode the price-type toggle and the hourly input are hidden before
        // editedSpotPrices fills them, so the stored hourly amount is still checked and sent from
        // the hidden field.
        hideShowPriceUi()
        editedSpotPrices()
        // The commission, tax and final-amount rows are hidden in each of the three subscription
        // price blocks.
        setupVisibilityOfPrice(_binding.subsPrice.priceWeekly)
        setupVisibilityOfPrice(_binding.subsPrice.priceMonthly)
        setupVisibilityOfPrice(_binding.subsPrice.priceYearly)
        setBackgroundColorPrices()
        // Only registers the listener. The form fields arrive later, when the earlier screen's
        // result is delivered while this fragment is at least STARTED.
        getAllValuesFromPreviousScreen()
        // Runs after editedSpotPrices, so in edit mode etCharges is set a second time, to the same
        // amount.
        checkSpotOperation()
        setupUserDetails()
        clickListeners()
    }

    private fun hideShowPriceUi() {
        if (_spotOperation == _edit) {
            _binding.linearPricing.visibility = View.GONE
            _binding.tvBookingChargeHeading.visibility = View.GONE
            _binding.linearHourlyPrice.visibility = View.GONE
        }
    }

    /**
     * Only "week", "month" and "year" durations are ticked and filled in; other duration types are
     * ignored.
     */
    private fun editedSpotPrices() {
        if (_spotOperation == _edit) {
            // The toggle is hidden in edit mode, so this stored value fixes which validation
            // branch submit uses.
            _priceType = _privateSpotDetail.priceType
            _binding.etCharges.setText(_privateSpotDetail.amount)
            for (prices in _privateSpotDetail.subscriptionPricesPrices) {
                when (prices.durationType) {
                    "week" -> {
                        // Setting isChecked in code does not fire the click listener, so onClick
                        // does not change the visibility of this price block here.
                        _binding.subsPrice.rBtnWeekly.isChecked = true
                        // String.format gets the already interpolated text of the amount and no
                        // arguments, so the field shows the amount's string form.
                        _binding.subsPrice.priceWeekly.etSpotAmount.setText(String.format("${prices.amount}"))
                    }

                    "month" -> {
                        _binding.subsPrice.rBtnMonthly.isChecked = true
                        _binding.subsPrice.priceMonthly.etSpotAmount.setText(String.format("${prices.amount}"))
                    }

                    "year" -> {
                        _binding.subsPrice.rBtnYearly.isChecked = true
                        _binding.subsPrice.priceYearly.etSpotAmount.setText(String.format("${prices.amount}"))
                    }
                }
            }
        }
    }

    /**
     * Hides five rows of a single PriceDistributionBinding. onViewCreated calls it once for each
     * subscription block.
     */
    private fun setupVisibilityOfPrice(views: PriceDistributionBinding) {
        views.tvSpotCommission.visibility = View.GONE
        views.tvHeadingTax.visibility = View.GONE
        views.tvCommission.visibility = View.GONE
        views.tvTax.visibility = View.GONE
        views.tvFinalBookingAmt.visibility = View.GONE
    }

    /**
     * Each of the three subscription blocks gets its own getDrawable call for the same rounded
     * blue background.
     */
    private fun setBackgroundColorPrices() {
        _binding.subsPrice.priceWeekly.rootRelative.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.rectangle_blue_12)
        _binding.subsPrice.priceMonthly.rootRelative.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.rectangle_blue_12)
        _binding.subsPrice.priceYearly.rootRelative.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.rectangle_blue_12)
    }

    /**
     * Text comes from langResource rather than the view's own resources. The terms label uses
     * getText so that any styling spans in that string resource are kept before makeLinks runs on
     * it.
     */
    private fun setupLanguage() {
        _binding.tvPricingHeading.text = langResource.getString(R.string.pricing_text)
        _binding.tvBookingChargeHeading.text =
            langResource.getString(R.string.hint_booking_charges_per_hour)
        _binding.tvSpotMobileNoHeading.text =
            langResource.getString(R.string.hint_mobile_number_for_this_spot)
        _binding.tvHeadingDetails.text = langResource.getString(R.string.hint_your_details)
        _binding.tvSpotReferenceNumberHeading.text =
            langResource.getString(R.string.tv_spot_reference_number_heading)
        _binding.tvTermsAndConditions.text =
            langResource.getText(R.string.hint_agree_condition_pv_spot)
        _binding.tvBack.text = langResource.getString(R.string.tv_back)
        _binding.btnSubmit.text = langResource.getString(R.string.btn_submit)
        _binding.etCharges.hint = langResource.getString(R.string.amount_heading)
        _binding.etMobileNumber.hint = langResource.getString(R.string.hint_mobile_email)
        _binding.tvHourly.text = langResource.getString(R.string.tv_hourly_subs)
        _binding.tvSubscription.text = langResource.getString(R.string.tv_subs_heading)
        _binding.subsPrice.rBtnWeekly.text = langResource.getString(R.string.tv_weekly_subs)
        _binding.subsPrice.rBtnMonthly.text = langResource.getString(R.string.tv_monthly_subs)
        _binding.subsPrice.rBtnYearly.text = langResource.getString(R.string.tv_yearly_subs)
    }

    private fun getAllValuesFromPreviousScreen() {
        // Clears image parts from an earlier view of this fragment before a new result can add
        // more.
        _spotImageList.clear()
        // Every server field except pricing and contact is written here. If submit runs before any
        // result has arrived, the form carries only the fields that submit adds.
        setFragmentResultListener("SPOT_DETAIL_FRAG") { _, bundle ->
            setCurrencyCode()
            val spotLat = bundle.getString("spotLat") ?: "0.00"
            val spotLng = bundle.getString("spotLng") ?: "0.00"
            // getUserID sends the logged-in user's id on add and the spot owner's id on edit.
            _multipart["user_id"] = getUserID().toRequestBody()
            // Interpolating bundle.getString turns a missing key into the text "null" rather than
            // an empty field. The same applies to every templated bundle value below.
            _multipart["title"] = "${bundle.getString("spotTitle")}".toRequestBody()
            _multipart["country"] = currentActivity.userData.country.toRequestBody()
            _multipart["address"] = "${bundle.getString("address")}".toRequestBody()
            _multipart["type"] = "private".toRequestBody()
            _multipart["wheeler_type"] = "${bundle.getString("vehicleTypeId")}".toRequestBody()
            _multipart["acc_info_detail_for_vehicle"] =
                "${bundle.getString("vehicleInfo")}".toRequestBody()
            _multipart["acc_info_detail_for_predestrain"] =
                "${bundle.getString("parkingInfo")}".toRequestBody()
            _multipart["write_about_adding_spot"] =
                "${bundle.getString("addSpotInfo")}".toRequestBody()
            _multipart["available_space"] = "${bundle.getString("availableSpace")}".toRequestBody()
            _multipart["latitude"] = spotLat.toRequestBody()
            _multipart["longitude"] = spotLng.toRequestBody()
            // City and state come from two separate getLocationDetails calls on the same
            // coordinates, each reading the first entry. A null locality becomes "null" through
            // toString, while a null adminArea becomes "".
            _multipart["city"] =
                (requireContext().getLocationDetails(
                    spotLat.toDouble(),
                    spotLng.toDouble()
                )[0].locality.toString().toRequestBody())
            _multipart["state"] =
                (requireContext().getLocationDetails(spotLat.toDouble(), spotLng.toDouble())[0].adminArea ?: "").toRequestBody()
            _multipart["spotswheelersize"] =
                "${bundle.getString("wheelerSizeId")}".toRequestBody()
            _multipart["featuresOfSpots"] =
                "${bundle.getString("totalFeatures")}".toRequestBody()
            // spots_id and status come from the DETAIL argument, or from a default
            // PrivateSpotDetail when none was passed.
            _multipart["spots_id"] = "${_privateSpotDetail.spotId}".toRequestBody()
            _multipart["timezone"] = deviceTimeZone.toRequestBody()
            _multipart["status"] = _privateSpotDetail.status.toRequestBody()
            // currency_code always comes from the user's data, even in edit mode, while
            // setCurrencyCode labels the fields with the spot's stored code in that mode.
            _multipart["currency_code"] =
                currentActivity.userData.currencyCode.toRequestBody()
            _multipart["terms_and_conditions"] =
                "${bundle.getString("termsAndCondition")}".toRequestBody()
            // The current time in whole seconds is formatted with the pattern "yyyy/MM/dd
            // HH:mm:ss". uppercase only affects letters in the result.
            val time = BaseKot.getEpochTimeToString(
                System.currentTimeMillis() / 1000,
                "yyyy/MM/dd HH:mm:ss",
                0,
                0
            ).uppercase()
            _multipart["publish_datatime"] = time.toRequestBody()
            _multipart["electric_spot_id"] =
                "${bundle.getString("electric_spot_id")}".toRequestBody()
            // Kept so that the success handler can report the vehicle with the spot-added
            // analytics event.
            _vehicleName = "${bundle.getString("vehicleName")}"
            val spotImageList: java.util.ArrayList<Uri> =
                bundle.getParcelableArrayList("spotImageList")!!
            // When images were picked, any leftover "images[]" text field is removed so that only
            // file parts carry that name. With no images, an empty "images[]" text field is sent
            // instead.
            if (spotImageList.isNotEmpty()) {
                _multipart.remove("images[]")
                for (uri in spotImageList) {
                    // Each Uri is turned into a File by FileUtils.getFile. The part's media type
                    // comes from the content resolver: a null type becomes the text "null", which
                    // toMediaTypeOrNull cannot parse, so that body has no content type.
                    val file = FileUtils.getFile(requireContext(), uri)!!
                    val requestFile = file
                        .asRequestBody(requireContext().contentResolver.getType(uri).toString()
                            .toMediaTypeOrNull()
                        )
                    val body = MultipartBody.Part.createFormData(
                        "images[]",
                        file.name,
                        requestFile
                    )
                    _spotImageList.add(body)
                }
            } else {
                _multipart["images[]"] = "".toRequestBody()
            }
        }
    }

    private fun checkSpotOperation() {
        // The field shows the saved dial code with a leading "+". Submit sends the field's text,
        // "+" included, as mobile_code.
        _binding.etDialCode.setText("+" + _userDetails.dialCode.toString())

        if ((_spotOperation == _edit)) {
            _binding.etCharges.setText(_privateSpotDetail.amount)
            // The reference number is prefilled only in edit mode; on add it starts empty and is
            // sent as typed.
            _binding.etSpotReferenceNumber.setText(_privateSpotDetail.spotReferenceNumber)
        }

        // Each Pair links a label inside the terms text to a click action. Both actions open
        // WebViewDialogFragment on a link string from langResource and differ only in the URL and
        // the dialog tag.
        _binding.tvTermsAndConditions.makeLinks(
            Pair(
                langResource.getString(R.string.terms_and_condition),
                View.OnClickListener {
                    val view = langResource.getString(R.string.link_terms_and_conditions)
                    WebViewDialogFragment(3, view) {}.show(
                        parentFragmentManager,
                        "Cancellation policy"
                    )
                }
            ),
            Pair(
                langResource.getString(R.string.priv_pol),
                View.OnClickListener {
                    val view = langResource.getString(R.string.link_privacy_policy)
                    WebViewDialogFragment(3, view) {}.show(
                        parentFragmentManager,
                        "Privacy policy"
                    )
                }
            )
        )
    }

    /**
     * The three radio buttons only toggle their price block. Submit reads their isChecked state
     * directly, so no other selection state is kept.
     */
    private fun clickListeners() {
        _binding.btnSubmit.setOnClickListener(this)
        _binding.tvBack.setOnClickListener(this)
        _binding.etDialCode.setOnClickListener(this)
        _binding.tvBookingChargeHeading.setOnClickListener(this)
        _binding.tvSpotMobileNoHeading.setOnClickListener(this)
        _binding.tvHourly.setOnClickListener(this)
        _binding.tvSubscription.setOnClickListener(this)
        _binding.subsPrice.rBtnWeekly.setOnClickListener(this)
        _binding.subsPrice.rBtnMonthly.setOnClickListener(this)
        _binding.subsPrice.rBtnYearly.setOnClickListener(this)
    }

    /**
     * The profile image, name and email always come from the logged-in user.
     */
    private fun setupUserDetails() {
        _binding.ivUserProfile.setImage(
            _userDetails.userProfileImage,
            isUser = true
        )
        _binding.tvUserName.text = _userDetails.userName
        _binding.tvUserEmail.text = _userDetails.userEmailAddress

        // A non-empty userMobileNo on the detail object wins over the profile's number. On add
        // this depends on the default PrivateSpotDetail.
        if (_privateSpotDetail.userMobileNo.isEmpty()) {
            _binding.etMobileNumber.setText(_userDetails.userMobileNumber)
        } else {
            _binding.etMobileNumber.setText(_privateSpotDetail.userMobileNo)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_submit -> submitForApprovalOrEdit()
            R.id.et_dial_code -> {
                // The DialCode is built only to preselect the current code in the list. The
                // callback writes the chosen code back with "+", which submit then sends.
                val code = DialCode(0, _userDetails.dialCode!!.toString(), "")
                CountryCodeSelectionDialogFragment(code) {
                    _binding.etDialCode.setText("+" + it.dialCode)
                }.show(parentFragmentManager, "Dial code list")
            }

            R.id.r_btn_monthly -> {
                // Visibility follows the checked state after the click, so a second tap hides the
                // block again while its typed amount stays in the field.
                if (_binding.subsPrice.rBtnMonthly.isChecked) {
                    _binding.subsPrice.priceMonthly.rootRelative.visibility = View.VISIBLE
                } else {
                    _binding.subsPrice.priceMonthly.rootRelative.visibility = View.GONE
                }
            }

            R.id.r_btn_weekly -> {
                if (_binding.subsPrice.rBtnWeekly.isChecked) {
                    _binding.subsPrice.priceWeekly.rootRelative.visibility = View.VISIBLE
                } else {
                    _binding.subsPrice.priceWeekly.rootRelative.visibility = View.GONE
                }
            }

            R.id.r_btn_yearly -> {
                if (_binding.subsPrice.rBtnYearly.isChecked) {
                    _binding.subsPrice.priceYearly.rootRelative.visibility = View.VISIBLE
                } else {
                    _binding.subsPrice.priceYearly.rootRelative.visibility = View.GONE
                }
            }

            R.id.tv_back -> {
                // Going back clears the image parts and posts page index 1 to the shared view
                // model. _multipart is left as it is and refilled by the next result.
                _spotImageList.clear()
                _spotViewModel.pageChangingMutableLiveData.postValue(1)
            }

            R.id.tv_booking_charge_heading -> {
                val string = langResource.getString(R.string.tool_tip_booking_charge)
                ToolTipDialogFragment(string).show(parentFragmentManager, "tooltip")
            }

            R.id.tv_hourly -> {
                changePriceUi(true)
            }

            R.id.tv_spot_mobile_no_heading -> {
                val string = langResource.getString(R.string.tool_tip_spot_mobile_no)
                ToolTipDialogFragment(string).show(parentFragmentManager, "tooltip")
            }

            R.id.tv_subscription -> {
                changePriceUi(false)
            }
        }
    }

    /**
     * Only the views and _priceType change. Amounts typed in the hidden mode's fields stay in
     * place and are read again if the user switches back.
     */
    private fun changePriceUi(isHourly: Boolean) {
        if (isHourly) {
            _priceType = "hourly"
            _binding.linearHourlyPrice.visibility = View.VISIBLE
            _binding.tvBookingChargeHeading.visibility = View.VISIBLE
            _binding.subsPrice.linearTiming.visibility = View.GONE
            _binding.tvHourly.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            _binding.tvSubscription.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black_dark
                )
            )
            _binding.tvHourly.background =
                (
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.circular_rect_blue
                    )
                )
            _binding.tvSubscription.setBackgroundResource(0)
        } else {
            _priceType = "subscription"
            _binding.linearHourlyPrice.visibility = View.GONE
            _binding.tvBookingChargeHeading.visibility = View.GONE
            _binding.subsPrice.linearTiming.visibility = View.VISIBLE
            _binding.tvHourly.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black_dark
                )
            )
            _binding.tvSubscription.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            _binding.tvSubscription.background =
                (
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.circular_rect_blue
                    )
                )
            _binding.tvHourly.setBackgroundResource(0)
        }
    }

    /**
     * Each failed check shows a snackbar and returns before anything is sent. Hourly mode needs a
     * non-empty charge with no comma that parses as a number and does not round to "0.00".
     * Subscription mode needs a mobile number and an amount for each ticked duration. For example,
     * "12,50" stops at the comma check, "abc" fails parsing, and "15" passes.
     */
    private fun submitForApprovalOrEdit() {
        // The three subscription amounts are read once here and used both for validation and for
        // the form values written below.
        val weeklySpotAmt = "${_binding.subsPrice.priceWeekly.etSpotAmount.text}".trim()
        val monthlySpotAmt = "${_binding.subsPrice.priceMonthly.etSpotAmount.text}".trim()
        val yearlySpotAmt = "${_binding.subsPrice.priceYearly.etSpotAmount.text}".trim()
        if (_priceType == "hourly") {
            if (TextUtils.isEmpty("${_binding.etCharges.text}".trim())) {
                val string = langResource.getString(R.string.error_spot_charges)
                _binding.root.showSnack(string)
                return
            }
            if (("${_binding.etCharges.text}".trim()).contains(",")) {
                _binding.root.showSnack(
                    langResource.getString(R.string.add_amount_format_valid)
                )
                return
            }

            // An amount that is not a number, or that BaseKot.roundOfNumber renders as "0.00", is
            // refused with the same message as an empty charge.
            val charges = ("${_binding.etCharges.text}".trim()).toDoubleOrNull()
            if (charges == null || BaseKot.roundOfNumber(charges) == "0.00") {
                _binding.root.showSnack(
                    langResource.getString(R.string.error_spot_charges)
                )
                return
            }
        } else {
            // The mobile number is checked only in this subscription branch. In hourly mode it is
            // sent as typed, even when empty.
            if (TextUtils.isEmpty("${_binding.etMobileNumber.text}".trim())) {
                val string = langResource.getString(R.string.error_valid_number)
                _binding.root.showSnack(string)
                return
            }
            // Only ticked durations are checked. With none ticked, validation passes and all three
            // duration keys are later sent empty.
            if (_binding.subsPrice.rBtnWeekly.isChecked) {
                if (TextUtils.isEmpty(weeklySpotAmt)) {
                    val subs = langResource.getString(R.string.tv_weekly_subs)
                    // The message is the general charges error with the duration label added
                    // straight after it.
                    val string = langResource.getString(R.string.error_spot_charges) + subs
                    _binding.root.showSnack(string)
                    return
                }
                _multipart["sub_type_amount[week]"] = weeklySpotAmt.toRequestBody()
            }
            if (_binding.subsPrice.rBtnMonthly.isChecked) {
                if (TextUtils.isEmpty(monthlySpotAmt)) {
                    val subs = langResource.getString(R.string.tv_monthly_subs)
                    val string = langResource.getString(R.string.error_spot_charges) + subs
                    _binding.root.showSnack(string)
                    return
                }
                _multipart["sub_type_amount[month]"] = monthlySpotAmt.toRequestBody()
            }
            if (_binding.subsPrice.rBtnYearly.isChecked) {
                if (TextUtils.isEmpty(yearlySpotAmt)) {
                    val subs = langResource.getString(R.string.tv_yearly_subs)
                    val string = langResource.getString(R.string.error_spot_charges) + subs
                    _binding.root.showSnack(string)
                    return
                }
                _multipart["sub_type_amount[year]"] = yearlySpotAmt.toRequestBody()
            }
        }
        // This runs after validation. In subscription mode all three duration keys are written
        // again, and unchecked durations are sent empty. The amount becomes the fixed "1".
        if (_priceType == "hourly") {
            // The trimmed text is sent, not the parsed double, so "15.0" goes to the server
            // exactly as typed.
            _multipart["amount"] = "${_binding.etCharges.text}".trim().toRequestBody()
        } else {
            _multipart["sub_type_amount[week]"] =
                (if (_binding.subsPrice.rBtnWeekly.isChecked) weeklySpotAmt else "").toRequestBody()
            _multipart["sub_type_amount[month]"] =
                (if (_binding.subsPrice.rBtnMonthly.isChecked) monthlySpotAmt else "").toRequestBody()
            _multipart["sub_type_amount[year]"] =
                (if (_binding.subsPrice.rBtnYearly.isChecked) yearlySpotAmt else "").toRequestBody()
            _multipart["amount"] = "1".trim().toRequestBody()
        }
        // mobile_code is the raw field text including "+" and is not trimmed, unlike the number
        // and the reference.
        _multipart["mobile_code"] = "${_binding.etDialCode.text}".toRequestBody()
        _multipart["mobile_number"] = "${_binding.etMobileNumber.text}".trim().toRequestBody()
        _multipart["ref_no"] = "${_binding.etSpotReferenceNumber.text}".trim().toRequestBody()
        _multipart["price_type"] = _priceType.toRequestBody()

        // Each submit calls addEditPrivateSpot and observes the LiveData it returns. The observer
        // is tied to viewLifecycleOwner, so it stops when this view is destroyed.
        _spotViewModel
            .addEditPrivateSpot(_multipart, _spotImageList)
            .observe(viewLifecycleOwner) { result ->
                when (result) {
                    is ApiResult.Success -> {
                        // The progress indicator opened on InProgress is closed on every other
                        // outcome.
                        ProgressUtils.closeProgressIndicator()
                        // The type of the payload chooses the path. A map, which Gson uses for
                        // untyped JSON objects, is the spot response. A String only navigates up,
                        // a Double forces logout, and anything else shows a server error.
                        when (val data = result.data) {
                            is LinkedTreeMap<*, *> -> {
                                // A spotId of 0 marks a new spot, so the Adjust, MoEngage and
                                // Google events fire only on add, never on edit.
                                if (_privateSpotDetail.spotId == 0) {
                                    AdjustEvents.addPrivateSpot()
                                    MoEngageData.spotAddedCompleted(
                                        requireContext(),
                                        "private",
                                        _vehicleName
                                    )
                                    sendDataToGoogle("created private spot")
                                }
                                // true is posted on every successful map response, whether the
                                // spot was added or edited.
                                dashBoardViewModel
                                    .observeNearByLocation
                                    .postValue(true)

                                // The untyped map is turned into CreateAccountResponse by writing
                                // it back to JSON and parsing that into the class.
                                val map =
                                    Gson().toJson(data)
                                val response = Gson().fromJson(
                                    map,
                                    CreateAccountResponse::class.java
                                )

                                // docUrl works as a marker. "ACCOUNT_NEEDED" opens the
                                // payment-account dialog, "BANK_ACC_NEEDED" opens the bank-account
                                // dialog, and any other value goes straight to
                                // showDialogBasedOnLink. For example, an empty docUrl reaches
                                // openGreetingScreen(true).
                                if (response.docUrl == "ACCOUNT_NEEDED") {
                                    val dialog = PaymentAccCreationDialogFragment {
                                        // With a result, country "IN" continues with the original
                                        // response rather than the callback's. Elsewhere, a
                                        // callback whose docUrl is "BANK_ACC_NEEDED" chains to the
                                        // bank dialog. A null result ends through
                                        // showDialogBasedOnLink(null, true).
                                        if (it != null) {
                                            val country = currentActivity
                                                .userData
                                                .country
                                                .uppercase()
                                            if (country == "IN") {
                                                showDialogBasedOnLink(response, false)
                                            } else if (it.docUrl == "BANK_ACC_NEEDED") {
                                                // The bank dialog's own result is passed on
                                                // unchecked with false. A null result therefore
                                                // takes showDialogBasedOnLink's null branch without
                                                // the My Spots navigation.
                                                AddBankAccountDialogFragment(it.accountType) {
                                                    showDialogBasedOnLink(it, false)
                                                }.show(parentFragmentManager, "")
                                            } else {
                                                showToast(
                                                    langResource.getString(R.string.server_error)
                                                )
                                            }
                                        } else {
                                            showDialogBasedOnLink(null, true)
                                        }
                                    }
                                    // With isCancelable false, the back button and taps outside do
                                    // not dismiss this dialog.
                                    dialog.isCancelable = false
                                    dialog
                                        .show(parentFragmentManager, "Payment Account creation")
                                } else if (response.docUrl == "BANK_ACC_NEEDED") {
                                    // Unlike the chained case above, a null result here continues
                                    // with isNavigateToMySpot set to true.
                                    AddBankAccountDialogFragment(response.accountType) {
                                        if (it != null) {
                                            showDialogBasedOnLink(it, false)
                                        } else {
                                            showDialogBasedOnLink(null, true)
                                        }
                                    }
                                        .apply { isCancelable = false }
                                        .show(
                                            parentFragmentManager,
                                            "Adding BankAccount Stripe"
                                        )
                                } else {
                                    showDialogBasedOnLink(response, false)
                                }
                            }

                            is String -> {
                                // A String payload only navigates up, with no dialog or analytics.
                                requireView().findNavController().navigateUp()
                            }

                            is Double -> {
                                customNav(R.id.nav_forcefully_logout)
                            }

                            else -> {
                                val string = langResource.getString(R.string.server_error)
                                _binding.root.showSnack(string)
                            }
                        }
                    }

                    is ApiResult.Failure -> {
                        // Failure shows the generic server error, while NoData shows the message
                        // carried in result.data.
                        requireView().showSnack(
                            langResource.getString(R.string.server_error)
                        )
                        ProgressUtils.closeProgressIndicator()
                    }

                    is ApiResult.NoData -> {
                        requireView()
                            .showSnack(result.data)
                        ProgressUtils.closeProgressIndicator()
                    }

                    is ApiResult.InProgress -> {
                        ProgressUtils.showProgressIndicator(requireContext())
                    }
                }
            }
    }

    /**
     * Handles three cases. A null response on add opens the thank-you dialog; on edit it navigates
     * up and posts My Spots when asked. An empty docUrl opens the thank-you dialog with My Spots
     * navigation, whatever the flag. A non-empty docUrl opens India document verification for
     * "IN", and otherwise the thank-you dialog plus the URL. For example, null with EDIT and true
     * gives navigateUp, then nav_my_spots is posted.
     */
    fun showDialogBasedOnLink(
        createAccountResponse: CreateAccountResponse?,
        isNavigateToMySpot: Boolean
    ) {
        if (createAccountResponse == null) {
            if (_spotOperation == _add) {
                openGreetingScreen(isNavigateToMySpot)
            } else if (_spotOperation == _edit) {
                requireView().findNavController().navigateUp()
                if (isNavigateToMySpot) {
                    currentActivity
                        .dashBoardViewModel
                        .observeNavigation
                        .postValue(R.id.nav_my_spots)
                }
            }
        } else if (createAccountResponse.docUrl.isEmpty()) {
            openGreetingScreen(true)
        } else {
            val country = currentActivity.userData.country.uppercase()
            if (country == "IN") {
                IndiaDocVerificationDialogFragment(createAccountResponse.accountType) {
                    openGreetingScreen(isNavigateToMySpot)
                }.show(parentFragmentManager, "India document verification")
            } else {
                openGreetingScreen(isNavigateToMySpot)
                // docUrl is parsed as it is and handed to whichever app handles ACTION_VIEW for
                // that URI.
                val browserIntent = Intent(Intent.ACTION_VIEW)
                browserIntent.data = Uri.parse(createAccountResponse.docUrl)
                startActivity(browserIntent)
            }
        }
    }

    /**
     * On add the id is the logged-in user's; on edit it is the spot owner's from the detail
     * object. Any other operation value sends an empty user_id.
     */
    private fun getUserID(): String {
        return if (_spotOperation == _add) {
            "${_userDetails.userId}"
        } else if (_spotOperation == _edit) {
            "${_privateSpotDetail.userId}"
        } else {
            ""
        }
    }

    /**
     * Both branches run only after the thank-you dialog's callback, and both navigate up. Only the
     * true branch then asks the dashboard to open My Spots.
     */
    private fun openGreetingScreen(isNavigate: Boolean) {
        ThankYouDialogFragment("private") {
            if (isNavigate) {
                requireView().findNavController().navigateUp()
                currentActivity
                    .dashBoardViewModel
                    .observeNavigation
                    .postValue(R.id.nav_my_spots)
            } else {
                requireView().findNavController().navigateUp()
            }
        }.show(parentFragmentManager, "spotSuccessDialog")
    }

    /**
     * Called from the result listener, so the currency labels keep their layout text until a
     * result arrives. On add they show the user's currency; on edit, the stored spot's currency.
     */
    private fun setCurrencyCode() {
        if (_spotOperation == _add) {
            _binding.tvUserCurrencyCode.text = currentActivity.userData.currencyCode
            _binding.subsPrice.priceWeekly.tvCurrencyCode.text =
                currentActivity.userData.currencyCode
            _binding.subsPrice.priceMonthly.tvCurrencyCode.text =
                currentActivity.userData.currencyCode
            _binding.subsPrice.priceYearly.tvCurrencyCode.text =
                currentActivity.userData.currencyCode
        } else if (_spotOperation == _edit) {
            _binding.tvUserCurrencyCode.text = _privateSpotDetail.currencyCode
            _binding.subsPrice.priceWeekly.tvCurrencyCode.text = _privateSpotDetail.currencyCode
            _binding.subsPrice.priceMonthly.tvCurrencyCode.text = _privateSpotDetail.currencyCode
            _binding.subsPrice.priceYearly.tvCurrencyCode.text = _privateSpotDetail.currencyCode
        }
    }
}
