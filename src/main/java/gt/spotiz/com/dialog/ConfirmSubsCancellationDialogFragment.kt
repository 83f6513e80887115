/*
 * Shows a dialog that asks the user to confirm cancelling a subscription booking. On Yes it sends
 * the booking, driver, owner and canceller ids to the activity-scoped MyBookingViewModel.
 * initializeDialog builds the view, fills its texts from langResource and wires both buttons to
 * onClick. The ids are read lazily from the fragment arguments the first time cancelBooking runs.
 * The observed ApiResult drives the progress indicator and picks the outcome: report success
 * through onDataTransfer, send the user to the forced logout screen, or show an error toast.
 */
package gt.spotiz.com.dialog

import android.app.Dialog
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogSubsCancelConfirmationBinding
import gt.spotiz.com.model.CancelBookingBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.MyBookingViewModel

/**
 * onDataTransfer receives true only when the cancel call succeeds with a map payload; by default
 * it does nothing.
 */
class ConfirmSubsCancellationDialogFragment(private val onDataTransfer: (Boolean) -> Unit = {}) :
    BaseAppcompatDialogFragment(), View.OnClickListener {

    override val closesWhenRebuilt = true

    private val _binding by lazy {
        DialogSubsCancelConfirmationBinding.inflate(layoutInflater)
    }

    private val _myBookingViewModel by activityViewModels<MyBookingViewModel>()

    private val _bookingId by lazy {
        // Falls back to "0" when the key is missing, but if there is no arguments bundle at all,
        // toString on null gives the text "null".
        arguments?.getString("bookingId", "0").toString()
    }

    private val _driverId by lazy {
        arguments?.getString("driverId", "0").toString()
    }

    private val _ownerId by lazy {
        arguments?.getString("ownerId", "0").toString()
    }

    private val cancelBy by lazy {
        // There is no default here, so a missing key or a missing bundle both become the text
        // "null".
        arguments?.getString("cancelBy").toString()
    }

    override fun initializeDialog(): Dialog {
        // Back presses and outside taps cannot close the dialog; only the buttons or the API
        // result dismiss it.
        isCancelable = false
        val builder = MaterialAlertDialogBuilder(requireActivity())
        builder.setView(_binding.root)

        setupLanguage()
        clickListeners()
        return builder.create()
    }

    private fun setupLanguage() {
        _binding.tvHeading.text =
            langResource.getString(R.string.menu_cancel_subscription_heading)
        _binding.tvDesc.text = langResource.getString(R.string.menu_cancel_subscription_desc)
        _binding.btnYesConfirm.text = langResource.getString(R.string.btn_yes)
        _binding.btnNoConfirm.text = langResource.getString(R.string.btn_no)
    }

    private fun clickListeners() {
        _binding.apply {
            btnYesConfirm.setOnClickListener(this@ConfirmSubsCancellationDialogFragment)
            btnNoConfirm.setOnClickListener(this@ConfirmSubsCancellationDialogFragment)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                dismissAllowingStateLoss()
            }

            R.id.btn_yes_confirm -> {
                cancelBooking()
            }

            R.id.btn_no_confirm -> {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun cancelBooking() {
        _myBookingViewModel.cancelBooking(
            CancelBookingBody(
                bookingId = _bookingId,
                driverId = _driverId,
                ownerId = _ownerId,
                "$cancelBy",
                timezone = getTimeZone()
            )
        ).observe(this) {
            // InProgress shows the shared progress indicator and every other branch closes it, so
            // each new branch must close it too or the spinner stays on screen.
            when (it) {
                is ApiResult.Success -> {
                    ProgressUtils.closeProgressIndicator()
                    // The payload type picks the outcome: a map counts as success and a Double
                    // leads to forced logout. Any other type only closes the progress indicator
                    // and leaves the dialog open.
                    when (it.data) {
                        is LinkedTreeMap<*, *> -> {
                            onDataTransfer.invoke(true)
                            dismissAllowingStateLoss()
                        }

                        is Double -> {
                            dismissAllowingStateLoss()
                            customNav(R.id.nav_forcefully_logout)
                        }
                    }
                }

                is ApiResult.Failure -> {
                    showToast(langResource.getString(R.string.server_error), 2)
                    dismissAllowingStateLoss()
                    ProgressUtils.closeProgressIndicator()
                }

                is ApiResult.NoData -> {
                    // Unlike Failure, this branch keeps the dialog open after showing the message.
                    showToast(it.data)
                    ProgressUtils.closeProgressIndicator()
                }

                is ApiResult.InProgress -> {
                    ProgressUtils.showProgressIndicator(requireContext())
                }
            }
        }
    }
}
