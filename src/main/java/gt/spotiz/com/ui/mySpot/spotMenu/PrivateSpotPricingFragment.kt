/*
 * Lets the owner of a private spot view and edit its hourly price plus an optional second price
 * paired with an hour count, showing the commission, tax and final booking amount for each as the
 * user types. On view creation it sets localised labels, registers click handlers, attaches itself
 * as TextWatcher to both amount fields, then loads current prices from MySpotViewModel. The loaded
 * commission and tax percentages and currency strings are kept in fields that afterTextChanged
 * reads to recompute totals. Saving validates the fields, sends the main amount together with the
 * final amount last computed for it, and navigates up on success.
 */
package gt.spotiz.com.ui.mySpot.spotMenu

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.text.underline
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap

import gt.spotiz.com.R
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgPrivateSpotPricingBinding
import gt.spotiz.com.dialog.ToolTipDialogFragment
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

/**
 * One fragment instance serves as the text watcher for both amount fields and as the click
 * listener for its three clickable views.
 */
class PrivateSpotPricingFragment : BaseFragment(), TextWatcher, View.OnClickListener {

    /**
     * Lazy, so setLayout and every other method share one binding, which is kept for the
     * fragment's lifetime rather than per view.
     */
    private val _binding by lazy { FgPrivateSpotPricingBinding.inflate(layoutInflater) }
    private val _spotViewModel: MySpotViewModel by activityViewModels()
    /**
     * Null only when the fragment has no arguments bundle at all.
     */
    private val _spotId: Int? by lazy { arguments?.getInt("SpotId") }
    /**
     * Percentages from the server; they stay 0 until prices load, so totals computed earlier
     * include no commission or tax.
     */
    private var _commission = 0.0
    private var _tax = 0.0
    /**
     * Written only by the main amount field's watcher branch and sent as the final amount on save;
     * the break-down field never changes it.
     */
    private var _finalAmount = 0.0
    private var _currencyCode = ""
    private var _currencyIcon = ""

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): FrameLayout {
        // The root of the lazily created binding is returned, so the views used elsewhere in this
        // class are the ones actually shown.
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLanguage()
        clickListeners()
        setupTextWatchers()
        // Watchers are attached before prices load so the setText calls in the load result run
        // afterTextChanged and fill in the computed totals.
        setSpotHourlyPrices()
    }

    /**
     * Text comes from langResource instead of plain resources; the commission and tax labels set
     * here are replaced with versions showing the percentage once prices load.
     */
    private fun setupLanguage() {
        _binding.tvMySpotHeading.text = langResource.getString(R.string.menu_pricing)
        _binding.tvHeadingChargesAndTax.text =
            langResource.getString(R.string.heading_charges_hour_with_tax)
        _binding.priceDistribution.tvSpotCommission.text =
            langResource.getString(R.string.tv_spotiz_commission)
        _binding.priceDistribution.tvHeadingTax.text = langResource.getString(R.string.tv_tax)
        _binding.priceDistribution.tvFinalBookingAmt.text =
            langResource.getString(R.string.tv_final_booking_amt)

        //Set price break down layout
        _binding.priceBreakDown.tvPriceBreakDownHeading.text =
            langResource.getString(R.string.heading_price_break_down)
        _binding.priceBreakDown.tvBookingMoreThanHeading.text =
            langResource.getString(R.string.heading_booking_more_than)
        _binding.priceBreakDown.tvTimeType.text = langResource.getString(R.string.heading_hours)
        _binding.priceBreakDown.tvHourlyPriceHeading.text =
            langResource.getString(R.string.heading_hourly_price)
        _binding.priceBreakDown.priceDistribution.tvSpotCommission.text =
            langResource.getString(R.string.tv_spotiz_commission)
        _binding.priceBreakDown.priceDistribution.tvHeadingTax.text =
            langResource.getString(R.string.tv_tax)
        _binding.priceBreakDown.priceDistribution.tvFinalBookingAmt.text =
            langResource.getString(R.string.tv_final_booking_amt)

        _binding.btnSavePricing.text = langResource.getString(R.string.btn_pricing)

        //Span setting notice
        _binding.tvSettingNotice.text = SpannableStringBuilder()
            .append(langResource.getString(R.string.in_accordance_with) + " ")
            .underline { append(langResource.getString(R.string.cancellation_policy)) }
            .append(langResource.getString(R.string.penalties_info))
    }

    private fun clickListeners() {
        // All three listeners route to onClick, which dispatches by view id.
        _binding.tvHeadingChargesAndTax.setOnClickListener(this)
        _binding.tvSettingNotice.setOnClickListener(this)
        _binding.btnSavePricing.setOnClickListener(this)
    }

    private fun setupTextWatchers() {
        // The binding outlives a recreated view, so removing first keeps the fragment from being
        // registered twice on the same EditText and computing each change twice.
        _binding.priceDistribution.etSpotAmount.removeTextChangedListener(this)
        _binding.priceBreakDown.priceDistribution.etSpotAmount.removeTextChangedListener(this)
        _binding.priceDistribution.etSpotAmount.addTextChangedListener(this)
        _binding.priceBreakDown.priceDistribution.etSpotAmount.addTextChangedListener(this)
    }

    private fun setSpotHourlyPrices() {
        // The result is observed with viewLifecycleOwner so updates stop when the view is
        // destroyed.
        _spotViewModel.getSpotPrices(SpotAvailabilityAndPricesBody(_spotId, "private"))
            .observe(viewLifecycleOwner) { result ->
                when (result) {
                    is ApiResult.Success -> {
                        val result1 = result.data
                        // The payload arrives untyped, so it is serialised back to JSON and parsed
                        // again to get a SpotPricing.
                        val result2 = Gson().toJson(result1)
                        val pricing = Gson().fromJson(result2, SpotPricing::class.java)
                        // Commission, tax and currency are stored before the amounts are set
                        // below, because each setText immediately runs afterTextChanged, which
                        // needs these values.
                        _commission = pricing.spotizCommission
                        _tax = pricing.tax
                        _currencyCode = pricing.currencyCode
                        _currencyIcon = pricing.spotCurrency.currencyIcon.toString()
                        // This also sets _finalAmount through the watcher, so saving without
                        // editing still sends a computed final amount.
                        _binding.priceDistribution.etSpotAmount.setText(BaseKot.roundOfNumber(pricing.spotAmount))
                        _binding.priceDistribution.tvCurrencyCode.text = pricing.currencyCode
                        // The percent sign is appended after String.format so it is not parsed as
                        // a format specifier.
                        _binding.priceDistribution.tvSpotCommission.text = String.format(
                            langResource.getString(R.string.tv_spotiz_commission) + " " +
                                    pricing.spotizCommission
                        ) + "%"
                        _binding.priceDistribution.tvHeadingTax.text = String.format(
                            langResource.getString(R.string.tv_tax) + " " + pricing.tax
                        ) + "%"

                        //Spot price break down
                        _binding.priceBreakDown.priceDistribution.etSpotAmount.setText(
                            BaseKot.roundOfNumber(pricing.spotPriceBreakDown.breakDownAmount)
                        )
                        _binding.priceBreakDown.priceDistribution.tvCurrencyCode.text =
                            pricing.currencyCode
                        _binding.priceBreakDown.priceDistribution.tvSpotCommission.text =
                            String.format(
                                langResource.getString(R.string.tv_spotiz_commission) + " " +
                                        pricing.spotizCommission
                            ) + "%"
                        _binding.priceBreakDown.priceDistribution.tvHeadingTax.text =
                            String.format(
                                langResource.getString(R.string.tv_tax) + " " +
                                        pricing.tax
                            ) + "%"
                        // The hour count for the break-down price, taken from the server's
                        // duration.
                        _binding.priceBreakDown.etHour.setText(
                            String.format(
                                pricing.spotPriceBreakDown.breakDownDuration.toString()
                            )
                        )
                    }
                    is ApiResult.Failure -> {
                        // Failure shows a generic error, while NoData shows the text the server
                        // returned; InProgress shows nothing while prices load.
                        requireView().showSnack(
                            langResource.getString(R.string.server_error),
                            false,
                            true
                        )
                    }
                    is ApiResult.NoData -> {
                        requireView().showSnack(result.data, false, true)
                    }
                    is ApiResult.InProgress -> {
                    }
                }
            }
    }

    /**
     * The main amount is required; the break-down is checked only when an hour count is entered,
     * and then it needs an amount and an hour count other than 1. Example: hours "3" with amount
     * "8" passes, hours "1" is rejected, blank hours skips both checks.
     */
    private fun savePricing() {
        if (_binding.priceDistribution.etSpotAmount.text.toString().trim().isNotEmpty() &&
            BaseKot.roundOfNumber(_binding.priceDistribution.etSpotAmount.text.toString().trim().toDoubleOrNull() ?: 0.0) != "0.00"
        ) {
            if (_binding.priceBreakDown.etHour.text.toString().trim().isNotBlank()) {
                if (_binding.priceBreakDown.priceDistribution.etSpotAmount.text.toString().trim().isEmpty()) {
                    _binding.root.showSnack(
                        langResource.getString(R.string.error_enter_hourly_price),
                        false, true
                    )
                    return
                } else if (_binding.priceBreakDown.etHour.text.toString().trim().toInt() == 1) {
                    _binding.root.showSnack(
                        langResource.getString(R.string.error_enter_amount_more_than_one),
                        false, true
                    )
                    return
                }
            }
            // The hour count and break-down amount are sent as the trimmed text, so both may be
            // empty when no break-down was entered.
            val savePricing = SavePricing(
                _spotId.toString(),
                _binding.priceDistribution.etSpotAmount.text.toString().trim().toDouble(),
                _finalAmount,
                emptyMap(),
                _binding.priceBreakDown.etHour.text.toString().trim(),
                _binding.priceBreakDown.priceDistribution.etSpotAmount.text.toString().trim(),
                "private"
            )
            // A progress indicator is shown on InProgress, and each other result closes it before
            // reacting.
            _spotViewModel.saveSpotPrices(savePricing).observe(viewLifecycleOwner) { result ->
                when (result) {
                    is ApiResult.Success -> {
                        ProgressUtils.closeProgressIndicator()
                        val result1 = result.data
                        // Gson maps a JSON object to LinkedTreeMap and a bare JSON number to
                        // Double, so an object means the save succeeded and a number triggers the
                        // forced logout screen.
                        if (result1 is LinkedTreeMap<*, *>) {
                            _binding.root.showSnack(
                                langResource.getString(R.string.update_success)
                            )
                            Navigation.findNavController(_binding.root).navigateUp()
                        } else if (result1 is Double) {
                            customNav(R.id.nav_forcefully_logout)
                        } else {
                            showToast(langResource.getString(R.string.server_error))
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
                        requireView().showSnack(result.data, false, true)
                    }
                    is ApiResult.InProgress -> {
                        ProgressUtils.showProgressIndicator(requireContext())
                    }
                }
            }
        } else {
            // Reached when the main amount is empty, non-numeric or rounds to zero.
            _binding.root.showSnack(
                langResource.getString(R.string.error_spot_amount) + " " + BaseKot.roundOfNumber(
                    _tax / 100
                ),
                false,
                true
            )
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Both amount fields share this watcher; the two branches apply the same calculation to
     * different label sets.
     */
    override fun afterTextChanged(s: Editable?) {
        // The edited field is recognised by comparing its own text with the changed text by identity
        if (s === _binding.priceBreakDown.priceDistribution.etSpotAmount.text) {
            // Cleared input shows zero commission, tax and total instead of stale values.
            if (s.toString().trim().isEmpty()) {
                _binding.priceBreakDown.priceDistribution.tvCommission.text =
                    String.format("0.00" + " " + _currencyCode)
                _binding.priceBreakDown.priceDistribution.tvTax.text =
                    String.format("0.00" + " " + _currencyCode)
                _binding.priceBreakDown.priceDistribution.tvFinalBookingAmt.text = String.format(
                    _currencyIcon.forHtmlText() + " " + "0.00" + " " + langResource
                        .getString(R.string.tv_final_booking_amt)
                )
            } else {
                // Commission is charged on the base amount and tax on base plus commission.
                // Example: amount 100, commission 10 and tax 12 give commission 10.00, subtotal
                // 110, tax 13.20 and final 123.20.
                val amount = s.toString().trim().toDoubleOrNull() ?: 0.0
                val commissionAmount = (_commission * amount) / 100
                val finalAmount = amount + commissionAmount
                val taxAmount = (_tax * finalAmount) / 100
                val finalPrice = finalAmount + taxAmount
                _binding.priceBreakDown.priceDistribution.tvCommission.text =
                    String.format(String.format("%.2f", commissionAmount) + " " + _currencyCode)
                _binding.priceBreakDown.priceDistribution.tvTax.text =
                    String.format(String.format("%.2f", taxAmount) + " " + _currencyCode)
                _binding.priceBreakDown.priceDistribution.tvFinalBookingAmt.text = String.format(
                    _currencyIcon.forHtmlText() + " " + String.format(
                        "%.2f",
                        finalPrice
                    ) + " " + langResource
                        .getString(R.string.tv_final_booking_amt)
                )
            }
        } else if (s === _binding.priceDistribution.etSpotAmount.text) {
            if (s.toString().trim().isEmpty()) {
                _binding.priceDistribution.tvCommission.text =
                    String.format("0.00" + " " + _currencyCode)
                _binding.priceDistribution.tvTax.text =
                    String.format("0.00" + " " + _currencyCode)
                _binding.priceDistribution.tvFinalBookingAmt.text = String.format(
                    _currencyIcon.forHtmlText() + " " + "0.00" + " " + langResource
                        .getString(R.string.tv_final_booking_amt)
                )
            } else {
                // Text such as "." fails to parse and is treated as 0, so every total shows 0.00.
                val amount = s.toString().trim().toDoubleOrNull() ?: 0.0
                val commissionAmount = (_commission * amount) / 100
                val finalAmount = amount + commissionAmount
                val taxAmount = (_tax * finalAmount) / 100
                // Unlike the break-down branch, the total is stored in the field so savePricing
                // can send it.
                _finalAmount = finalAmount + taxAmount
                _binding.priceDistribution.tvCommission.text =
                    String.format(String.format("%.2f", commissionAmount) + " " + _currencyCode)
                _binding.priceDistribution.tvTax.text =
                    String.format(String.format("%.2f", taxAmount) + " " + _currencyCode)
                _binding.priceDistribution.tvFinalBookingAmt.text = String.format(
                    _currencyIcon.forHtmlText() + " " + String.format(
                        "%.2f",
                        _finalAmount
                    ) + " " + langResource
                        .getString(R.string.tv_final_booking_amt)
                )
            }
        }
    }

    override fun onClick(v: View) {
        // The ids handled here are exactly the three views registered in clickListeners.
        when (v.id) {
            R.id.tv_heading_charges_and_tax -> {
                ToolTipDialogFragment(
                    langResource.getString(R.string.tool_tip_setting_charges_tax)
                ).show(parentFragmentManager, "")
            }
            R.id.tv_setting_notice -> {
                WebViewDialogFragment(
                    3, langResource.getString(R.string.link_cancellation_policy)
                ) { }.show(parentFragmentManager, "Privacy policy")
            }
            R.id.btn_save_pricing -> {
                // Validation and the network call both happen inside savePricing, so this tap may
                // only show an error.
                savePricing()
            }
        }
    }
}
