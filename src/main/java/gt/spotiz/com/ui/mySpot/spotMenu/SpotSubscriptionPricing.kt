/*
 * Lets a spot owner set weekly, monthly and yearly subscription prices for a private spot, then
 * validates and saves them. When the view is created it asks the view model for the current prices
 * and fills each duration's panel. That response also sets the commission rate, tax rate and
 * currency fields. A single TextWatcher reads those fields to recompute commission, tax and final
 * booking amount as the owner types. Until the response arrives the rates are 0.0 and the currency
 * strings are empty. Checkbox clicks show or hide each panel, and only checked durations are
 * validated and sent when saving.
 */
package gt.spotiz.com.ui.mySpot.spotMenu

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation

import com.google.android.material.checkbox.MaterialCheckBox
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap

import gt.spotiz.com.R
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgPrivateSubsSpotPricingBinding
import gt.spotiz.com.databinding.PriceDistributionBinding
import gt.spotiz.com.dialog.WebViewDialogFragment
import gt.spotiz.com.model.SavePricing
import gt.spotiz.com.model.SpotAvailabilityAndPricesBody
import gt.spotiz.com.model.SpotPricing
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.BaseKot
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.forHtmlText
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.MySpotViewModel

import java.util.Locale

class SpotSubscriptionPricing : BaseFragment(),
    View.OnClickListener, TextWatcher {

    /**
     * Inflated lazily once per fragment instance; setLayout hands its root to the base class, and
     * every later method reads views through this same binding.
     */
    private val _binding by lazy { FgPrivateSubsSpotPricingBinding.inflate(layoutInflater) }
    private val _spotViewModel: MySpotViewModel by activityViewModels()

    /**
     * Nullable: it is null when the fragment has no arguments, and it is passed as is into both
     * request bodies.
     */
    private val _spotId by lazy { arguments?.getInt("SpotId") }
    private var _commission: Double = 0.0
    private var _tax: Double = 0.0
    private var _currencyCode = ""
    private var _currencyIcon = ""


    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): FrameLayout = _binding.root

    /**
     * The load request is started before the watcher is registered. The price panels are filled
     * later inside the observer, so by then the watcher is in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBackgroundColorPrices()
        setSpotHourlyPrices()
        setupLanguage()
        setTextWatcher()
        onClickListeners()
    }

    private fun setBackgroundColorPrices() {
        _binding.prices.priceWeekly.rootRelative.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.rectangle_blue_12)
        _binding.prices.priceMonthly.rootRelative.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.rectangle_blue_12)
        _binding.prices.priceYearly.rootRelative.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.rectangle_blue_12)
    }

    /**
     * Removing before adding keeps this fragment from being registered twice on a field, which
     * would run the calculation twice per edit if this were called again.
     */
    private fun setTextWatcher() {
        _binding.prices.priceWeekly.etSpotAmount.removeTextChangedListener(this)
        _binding.prices.priceMonthly.etSpotAmount.removeTextChangedListener(this)
        _binding.prices.priceYearly.etSpotAmount.removeTextChangedListener(this)
        _binding.prices.priceWeekly.etSpotAmount.addTextChangedListener(this)
        _binding.prices.priceMonthly.etSpotAmount.addTextChangedListener(this)
        _binding.prices.priceYearly.etSpotAmount.addTextChangedListener(this)
    }

    private fun setupLanguage() {
        _binding.tvMySpotHeading.text = langResource.getString(R.string.menu_pricing)
        _binding.prices.rBtnWeekly.text = langResource.getString(R.string.tv_weekly_subs)
        _binding.prices.rBtnMonthly.text = langResource.getString(R.string.tv_monthly_subs)
        _binding.prices.rBtnYearly.text = langResource.getString(R.string.tv_yearly_subs)
        _binding.tvSettingNotice.text = langResource.getText(R.string.tv_setting_notice)
        _binding.btnSavePricing.text = langResource.getString(R.string.btn_pricing)
    }


    private fun onClickListeners() {
        _binding.prices.rBtnWeekly.setOnClickListener(this)
        _binding.prices.rBtnMonthly.setOnClickListener(this)
        _binding.prices.rBtnYearly.setOnClickListener(this)
        _binding.btnSavePricing.setOnClickListener(this)
        _binding.tvSettingNotice.setOnClickListener(this)
    }

    // set Spot Hourly Prices
    private fun setSpotHourlyPrices() {
        val body = SpotAvailabilityAndPricesBody(_spotId, "private")
        // Observed with the view lifecycle so the callback stops when the view is destroyed.
        _spotViewModel.getSpotPrices(body).observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    // Converts the untyped response data into SpotPricing by serialising it to
                    // JSON and parsing it back with Gson.
                    val data = Gson().fromJson(
                        Gson().toJson(it.data),
                        SpotPricing::class.java
                    )
                    // These fields must be set before the setViewCommissionAndTax calls below.
                    // Their setText("") fires the watcher, which reads the rate and currency
                    // fields to reset the derived labels to 0.00.
                    _commission = data.spotizCommission
                    _tax = data.tax
                    _currencyCode = data.currencyCode
                    _currencyIcon = data.spotCurrency.currencyIcon.toString()
                    setViewCommissionAndTax(_binding.prices.priceWeekly, data)
                    setViewCommissionAndTax(_binding.prices.priceMonthly, data)
                    setViewCommissionAndTax(_binding.prices.priceYearly, data)
                    // Each returned entry picks a panel by its duration type, and types other than
                    // week, month and year are ignored. If two entries share a type, the later
                    // amount wins. Durations absent from the list keep their checkbox state and
                    // panel visibility.
                    for ((i, j) in data.subscriptionPrices.withIndex()) {
                        when (j.durationType) {
                            "week" -> {
                                // Setting isChecked from code does not fire the click listener, so
                                // setSpotPrices makes the panel visible itself.
                                _binding.prices.rBtnWeekly.isChecked = true
                                setSpotPrices(_binding.prices.priceWeekly, data, i)
                            }
                            "year" -> {
                                _binding.prices.rBtnYearly.isChecked = true
                                setSpotPrices(_binding.prices.priceYearly, data, i)
                            }
                            "month" -> {
                                _binding.prices.rBtnMonthly.isChecked = true
                                setSpotPrices(_binding.prices.priceMonthly, data, i)
                            }
                        }
                    }
                }
                is ApiResult.Failure -> requireView().showSnack(
                    langResource.getString(R.string.server_error)
                )
                is ApiResult.NoData -> requireView().showSnack(it.data)
                is ApiResult.InProgress -> {
                }
            }
        }
    }

    // set Commission & Tax
    private fun setViewCommissionAndTax(pricingViews: PriceDistributionBinding, settings: SpotPricing) {
        pricingViews.etSpotAmount.setText("")
        pricingViews.tvCurrencyCode.text = settings.currencyCode
        // The Double is appended with Kotlin's default formatting, so a rate of 10 shows as
        // "<label> 10.0%".
        pricingViews.tvSpotCommission.text =
            String.format(langResource.getString(R.string.tv_spotiz_commission) +
                    " " + settings.spotizCommission) + "%"
        pricingViews.tvHeadingTax.text = String.format(
            langResource.getString(R.string.tv_tax) + " " + settings.tax
        ) + "%"
    }

    // set Spot Price
    private fun setSpotPrices(pricingViews: PriceDistributionBinding, settings: SpotPricing, position: Int) {
        val priceData = settings.subscriptionPrices[position]
        // Filling the field fires the watcher, which computes the commission, tax and final amount
        // shown for this loaded price.
        pricingViews.etSpotAmount.setText(BaseKot.roundOfNumber(priceData.amount))
        pricingViews.rootRelative.visibility = View.VISIBLE
    }

    /**
     * For a checkbox, the checked state has already flipped by the time this runs, so
     * buttonBasedViewVisibility sees the new state.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Weekly check
            R.id.r_btn_weekly -> buttonBasedViewVisibility(
                _binding.prices.rBtnWeekly, _binding.prices.priceWeekly
            )
            // Monthly check
            R.id.r_btn_monthly -> buttonBasedViewVisibility(
                _binding.prices.rBtnMonthly, _binding.prices.priceMonthly
            )
            // yearly check
            R.id.r_btn_yearly -> buttonBasedViewVisibility(
                _binding.prices.rBtnYearly, _binding.prices.priceYearly
            )
            R.id.btn_save_pricing -> savePricing()
            R.id.tv_setting_notice -> {
                // Opens the cancellation policy link in a dialog; the trailing callback does
                // nothing.
                val dialog = WebViewDialogFragment(
                    3,
                    langResource.getString(R.string.link_cancellation_policy)
                ) {

                }
                dialog.show(parentFragmentManager, "Privacy policy")
            }
        }
    }

    // save Pricing
    private fun savePricing() {
        // Amounts are trimmed here, so surrounding spaces never reach validation or the request.
        var priceWeekly = ""
        var priceMonthly = ""
        var priceYearly = ""
        with(_binding) {
            priceWeekly = prices.priceWeekly.etSpotAmount.text.toString().trim()
            priceMonthly = prices.priceMonthly.etSpotAmount.text.toString().trim()
            priceYearly = prices.priceYearly.etSpotAmount.text.toString().trim()
        }
        // The map always carries all three keys; an unchecked type carries an empty string.
        val amountList = mapOf(
            "week" to if (_binding.prices.rBtnWeekly.isChecked) priceWeekly else "",
            "month" to if (_binding.prices.rBtnMonthly.isChecked) priceMonthly else "",
            "year" to if (_binding.prices.rBtnYearly.isChecked) priceYearly else ""
        )

        // check one subscription type is enable
        if (!_binding.prices.rBtnWeekly.isChecked && !_binding.prices.rBtnMonthly.isChecked &&
            !_binding.prices.rBtnYearly.isChecked
        )
            // Stops before any amount check when no duration is chosen.
            return _binding.root.showSnack(
                langResource.getString(R.string.error_choose_subs_option), false, true
            )

        /* check Error */
        val amount = listOf<String>(priceWeekly, priceMonthly, priceYearly)

        // Checks run weekly, monthly, then yearly. The first failing one shows its own message and
        // ends the save, so at most one error appears per tap. Unchecked durations are not
        // validated even if their fields hold text.
        if (_binding.prices.rBtnWeekly.isChecked && setupError(
                amount[0],
                langResource.getString(R.string.tv_hint_week),
                langResource.getString(R.string.tv_weekly_subs)
            )
        ) return
        if (_binding.prices.rBtnMonthly.isChecked && setupError(
                amount[1],
                langResource.getString(R.string.tv_hint_month),
                langResource.getString(R.string.tv_monthly_subs)
            )
        ) return
        if (_binding.prices.rBtnYearly.isChecked && setupError(
                amount[2],
                langResource.getString(R.string.tv_hint_year),
                langResource.getString(R.string.tv_yearly_subs)
            )
        ) return

        // Only the amount map comes from the form; the spot id is sent as text and the other
        // arguments are fixed values.
        val savePricing = SavePricing(
            _spotId.toString(), 0.00, 0.00, amountList, "hour",
            "0.00", "private"
        )
        //Api to save Spot Pricing
        _spotViewModel.saveSpotPrices(savePricing).observe(viewLifecycleOwner) {
            // The progress indicator opens on InProgress and is closed in each of the other three
            // branches.
            when (it) {
                is ApiResult.Success -> {
                    ProgressUtils.closeProgressIndicator()
                    val data = it.data
                    // Gson turns a JSON object into a LinkedTreeMap and a JSON number into a
                    // Double. An object is treated as success, and a bare number sends the user to
                    // the forced logout screen.
                    if (data is LinkedTreeMap<*, *>) {
                        _binding.root.showSnack(
                            langResource.getString(R.string.update_success)
                        )
                        // Returns to the previous screen after a successful save.
                        Navigation.findNavController(_binding.root).navigateUp()
                    } else if (data is Double) {
                        customNav(R.id.nav_forcefully_logout)
                    } else {
                        showToast(langResource.getString(R.string.server_error))
                    }
                }
                is ApiResult.Failure -> {
                    ProgressUtils.closeProgressIndicator()
                    requireView().showSnack(
                        langResource.getString(R.string.server_error)
                    )
                }
                is ApiResult.NoData -> {
                    ProgressUtils.closeProgressIndicator()
                    requireView().showSnack(it.data)
                }
                is ApiResult.InProgress -> ProgressUtils.showProgressIndicator(requireContext())
            }
        }
    }

    /* show or hide the price view based on the checkbox */
    private fun buttonBasedViewVisibility(chkBox: MaterialCheckBox, pricingView: PriceDistributionBinding) {
        // Hiding a panel leaves its text in place; savePricing ignores it through the checkbox
        // state instead.
        if (chkBox.isChecked) pricingView.rootRelative.visibility = View.VISIBLE
        else pricingView.rootRelative.visibility = View.GONE
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The one watcher serves three fields, so the edited field is found by comparing the
        // changed text with each field's own text by identity. Checks run weekly, monthly,
        // then yearly, and the first match wins.
        when {
            s === _binding.prices.priceWeekly.etSpotAmount.text -> {
                textWatchCalculationAmount(s, _binding.prices.priceWeekly)
            }
            s === _binding.prices.priceMonthly.etSpotAmount.text -> {
                textWatchCalculationAmount(s, _binding.prices.priceMonthly)
            }
            s === _binding.prices.priceYearly.etSpotAmount.text -> {
                textWatchCalculationAmount(s, _binding.prices.priceYearly)
            }
        }
    }

    /*  Verify's TextChange*/
    private fun textWatchCalculationAmount(s: Editable?, view: PriceDistributionBinding) {
        // check Amount's 1st character is equal "." then return
        if (s.toString().trim().isEmpty()) {
            // An empty field resets all three labels to zero amounts instead of leaving the last
            // computed values.
            view.tvCommission.text = String.format("0.00 $_currencyCode")
            view.tvTax.text = String.format("0.00 $_currencyCode")
            view.tvFinalBookingAmt.text = String.format(
                "${_currencyIcon.forHtmlText()} 0.00 ${langResource.getString(R.string.tv_final_booking_amt)}"
            )
        } else if (s.toString().trim().startsWith(".")) return
        else {
            // A leading "." returns above and leaves the previous labels unchanged. Any other text
            // that does not parse, such as "1.2.3", is treated as 0.0.
            val amount = s.toString().trim().toDoubleOrNull() ?: 0.0
            // Commission is added to the base amount, and tax is charged on that sum. With a
            // commission rate of 10, a tax rate of 5 and an amount of 100: commission 10, subtotal
            // 110, tax 5.5, final 115.5.
            val commissionAmt = (_commission * amount) / 100.00
            val commission = commissionAmt + amount
            val tax = ((commission * _tax) / 100)
            val finalBookAmt = commission + tax

            // "%.2f" is formatted with the device's default locale, so the decimal separator may
            // be a comma.
            view.tvCommission.text = String.format(
                "${String.format("%.2f", commissionAmt)} $_currencyCode"
            )
            view.tvTax.text =
                String.format("${String.format("%.2f", tax)} $_currencyCode")

            view.tvFinalBookingAmt.text = String.format(
                "${_currencyIcon.forHtmlText()} ${String.format("%.2f", finalBookAmt)} " +
                        "${langResource.getString(R.string.tv_final_booking_amt)}"
            )
        }
    }

    /*Error for making Prices */
    private fun setupError(prices: String, subsTypeWithoutLy: String, subsType: String): Boolean {
        // Returns true when it has shown an error, which tells savePricing to stop; false means
        // the amount is accepted.
        val errorAmt = langResource.getString(R.string.error_spot_amount)
        return when {
            // An empty amount gets the generic amount error followed by the lowercased duration
            // hint.
            prices.isEmpty() -> {
                _binding.root.showSnack(
                    "$errorAmt ${subsTypeWithoutLy.lowercase(Locale.ROOT)}"
                )
                true
            }
            // Text that does not parse, or a value outside 1 to 9999 inclusive, is rejected. For
            // example, "0.5" and "10000" fail while "1" and "9999" pass.
            prices.toDoubleOrNull() == null || prices.toDouble() !in 1.00..9999.00 -> {
                _binding.root.showSnack(
                    "$subsType ${langResource.getString(R.string.error_subs_prices)} $_currencyCode"
                )
                true
            }
            else -> false
        }
    }
}
