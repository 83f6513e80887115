/*
 * Bottom sheet where a driver or a spot owner cancels a booking. On creation it sets localized
 * labels, then checkType fills the three IDs and the display fields from the booking.
 * updateAmountWithLateCharges then requests the refund amount and enables the cancel button once a
 * map payload arrives. A click on cancel opens a confirmation dialog, and a yes posts the same
 * request body through cancelBooking. On success the caller is told through onDataTransfer(true).
 */
package gt.spotiz.com.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.color
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.databinding.DialogCancelBookingBinding
import gt.spotiz.com.model.CancelBookingBody
import gt.spotiz.com.model.MyBooking
import gt.spotiz.com.model.PenaltyResponse
import gt.spotiz.com.model.SpotBooking
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.BaseKot
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.utils.extensions.toEpochTimeStamp
import gt.spotiz.com.utils.extensions.toTime
import gt.spotiz.com.viewModels.MyBookingViewModel

/**
 * The booking arrives untyped and is cast in checkType: a MyBooking when bookingType is "DRIVER",
 * a SpotBooking otherwise. A mismatched object throws ClassCastException when the view is created.
 */
class CancelBookingSheet(
    private val bookingType: String,
    private val booking: Any,
    private val _userDetails: UserDetails,
    private val onDataTransfer: (Boolean) -> Unit
) : BaseBottomSheetDialogFragment(), View.OnClickListener {
    private val _binding by lazy { DialogCancelBookingBinding.inflate(layoutInflater) }
    /**
     * The three IDs stay 0 until checkType runs. Both requests send them as strings, so a request
     * built before checkType would send "0".
     */
    private var _bookingId = 0
    private var _driverId = 0
    private var _ownerId = 0
    /**
     * Only the exact string "DRIVER" gives "Driver". Any other value, including "driver", is
     * treated as the owner side.
     */
    private val cancelBy: String = if (bookingType == "DRIVER") "Driver" else "Owner"
    private val _myBookingViewModel: MyBookingViewModel by activityViewModels()

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLanguage()
        // checkType must run before updateAmountWithLateCharges, because the penalty request reads
        // the IDs that checkType sets.
        checkType()
        updateAmountWithLateCharges()
        clickListeners()
    }

    private fun setupLanguage() {
        _binding.apply {
            tvArrivingTimeHeading.text = getLangResource()
                .getString(R.string.tv_arriving_time_heading)
            tvLeavingTimeHeading.text = getLangResource()
                .getString(R.string.tv_leaving_time_heading)
            tvCancellationPolicy.text = SpannableStringBuilder()
                .append(getLangResource().getString(R.string.read_cancellation_policy_part1) + " ")
                .bold {
                    color(
                        ContextCompat.getColor(requireContext(), R.color.colorPrimary_Light),
                    ) { append((getLangResource().getString(R.string.cancellation_policy))) }
                }
            btnCancelNow.text = getLangResource().getString(R.string.btn_cancel_now)
        }
    }

    private fun updateAmountWithLateCharges() {
        // The result is observed with the fragment itself as lifecycle owner, so updates stop once
        // the sheet is destroyed.
        _myBookingViewModel.getPenaltyAmount(
            CancelBookingBody(
                _bookingId.toString(), _driverId.toString(),
                _ownerId.toString(), cancelBy, getTimeZone()
            )
        ).observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    when (result.data) {
                        is LinkedTreeMap<*, *> -> {
                            // Gson hands back an untyped JSON object as a LinkedTreeMap.
                            // Serializing it back to JSON and parsing that into PenaltyResponse
                            // gives typed access to refundAmount.
                            val penaltyResponse = Gson().fromJson(
                                Gson().toJson(result.data), PenaltyResponse::class.java
                            )
                            _binding.tvAmount.text = BaseKot.roundOfNumber(penaltyResponse.refundAmount)
                            _binding.tvAmount.visibility = View.VISIBLE
                            // The cancel button is enabled only in this branch, after a refund
                            // amount has been shown.
                            _binding.btnCancelNow.isEnabled = true
                        }

                        // A numeric payload sends the user to the forced-logout screen
                        is Double -> {
                            dismissAllowingStateLoss()
                            customNav(R.id.nav_forcefully_logout)
                        }
                    }
                }

                is ApiResult.Failure -> {
                    // The penalty fetch shows no progress indicator. InProgress is ignored, and
                    // failures only toast a generic server error.
                    showToast(getLangResource().getString(R.string.server_error))
                }

                is ApiResult.NoData -> {
                    // NoData carries a message from the server in result.data, which is shown as
                    // is.
                    showToast(result.data)
                }

                is ApiResult.InProgress -> {
                }
            }
        }
    }

    private fun cancelBooking() {
        _myBookingViewModel.cancelBooking(
            CancelBookingBody(
                _bookingId.toString(), _driverId.toString(),
                _ownerId.toString(), cancelBy, getTimeZone()
            )
        ).observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    // The indicator is closed for every Success before the payload type is
                    // checked, so neither branch leaves it open.
                    ProgressUtils.closeProgressIndicator()
                    when (result.data) {
                        is LinkedTreeMap<*, *> -> {
                            // The caller is told before the sheet closes, so it can refresh its
                            // list while this fragment is still attached.
                            onDataTransfer(true)
                            dismissAllowingStateLoss()
                        }

                        is Double -> {
                            dismissAllowingStateLoss()
                            customNav(R.id.nav_forcefully_logout)
                        }
                    }
                }

                is ApiResult.Failure -> {
                    showToast(getLangResource().getString(R.string.server_error), 2)
                    ProgressUtils.closeProgressIndicator()
                }

                is ApiResult.NoData -> {
                    showToast(result.data)
                    ProgressUtils.closeProgressIndicator()
                }

                is ApiResult.InProgress -> {
                    // The indicator opened here is closed in each of the Success, Failure and
                    // NoData branches.
                    ProgressUtils.showProgressIndicator(requireContext())
                }
            }
        }
    }

    private fun clickListeners() {
        _binding.btnCancelNow.setOnClickListener(this)
        _binding.ivClose.setOnClickListener(this)
        _binding.tvCancellationPolicy.setOnClickListener(this)
    }

    private fun checkType() {
        if (bookingType == "DRIVER") {
            // Driver side: the current user is the driver, and the owner ID comes from the
            // booking.
            val data = booking as MyBooking
            _bookingId = data.id
            _driverId = _userDetails.userId
            _ownerId = data.ownerId
            _binding.apply {
                // The "%s" format returns the joined string unchanged, e.g. part1 + " " + title +
                // " " + part2.
                tvHeading.text = String.format("%s",
                    getLangResource().getString(R.string.cancel_heading_part_1) + " "
                            + data.title + " " + getLangResource()
                        .getString(R.string.cancel_heading_part_2)
                )
                tvCurrencyCode.text = _userDetails.currencyCode
                tvCancellationDesc.text = getLangResource().getString(R.string.booking_desc1)
                // The amount and currency are green on the driver side and red on the owner side,
                // set together so both stay the same color.
                tvAmount.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_green))
                tvCurrencyCode.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_green))
                // The arriving time is turned into an epoch value, then into a string, then into a
                // day/month and 24-hour time such as "05/03 14:30".
                tvArrivingTime.text =
                    data.arrivingTime.toEpochTimeStamp().toString().toTime("dd/MM HH:mm")

                tvLeavingTime.text =
                    data.exitTime.toEpochTimeStamp().toString().toTime("dd/MM HH:mm")
            }
        } else {
            // Owner side mirrors the driver side: the current user is the owner, and the driver ID
            // comes from the booking.
            val data = booking as SpotBooking
            _bookingId = data.bookingId
            _driverId = data.driverId
            _ownerId = _userDetails.userId
            _binding.apply {
                tvHeading.text = String.format("%s",
                    getLangResource().getString(R.string.cancel_heading_part_1) + " "
                            + data.spotTitle + " " + getLangResource()
                        .getString(R.string.cancel_heading_part_2)
                )
                // The currency code here comes from the booking, while the driver side uses the
                // user's own currency code.
                tvCurrencyCode.text = data.currencyCode
                tvCancellationDesc.text = getLangResource().getString(R.string.booking_desc2)
                tvAmount.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_red))
                tvCurrencyCode.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_red))
                tvArrivingTime.text =
                    data.spotArrivingTime.toEpochTimeStamp().toString().toTime("dd/MM HH:mm")

                tvLeavingTime.text =
                    data.spotLeavingTime.toEpochTimeStamp().toString().toTime("dd/MM HH:mm")
            }
        }
    }

    /**
     * The sheet registers itself as the click listener for its three views, and onClick routes
     * each click by view ID.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_cancel_now -> {
                // Only a true answer from the confirmation dialog starts the cancellation. A false
                // answer leaves this sheet open and sends no request.
                val confirmCancellationDialogFragment =
                    ConfirmCancellationDialogFragment() {
                        if (it) {
                            cancelBooking()
                        }
                    }
                confirmCancellationDialogFragment.show(parentFragmentManager, "")
            }

            R.id.tv_cancellation_policy -> {
                // The policy opens in a web view dialog. Its callback is empty, so closing it does
                // nothing to this sheet.
                WebViewDialogFragment(
                    3,
                    getLangResource().getString(R.string.link_cancellation_policy)
                ) {}.show(
                    parentFragmentManager, "Cancellation policy"
                )
            }

            R.id.iv_close -> {
                // Closing by the icon dismisses the sheet without calling onDataTransfer, so the
                // caller is not notified.
                dismissAllowingStateLoss()
            }
        }
    }
}
