/*
 * Shows a non-cancelable message with two buttons, Go back and Update time, and reports to the
 * caller through onDataTransfer. Both buttons run executeOperation, which passes true and closes,
 * so the caller cannot tell which button was pressed.
 */
package gt.spotiz.com.dialog

import android.app.Dialog
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogBookingExtendedBinding

class BookingTimeExtendedDialogFragment(private val onDataTransfer: (value: Boolean) -> Unit = {}) :
    BaseAppcompatDialogFragment(), View.OnClickListener {

    // Closes when rebuilt because onDataTransfer comes only through the constructor.
    override val closesWhenRebuilt = true

    private val binding by lazy { DialogBookingExtendedBinding.inflate(layoutInflater) }

    override fun initializeDialog(): Dialog {
        // Only the two buttons close it.
        isCancelable = false
        val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.customMaterialDialog)
        builder.setView(binding.root)

        // Texts and listeners are set on binding before the dialog is created, so they are in
        // place when it first shows.
        setContent()
        clickListeners()

        return builder.create()
    }

    private fun setContent() {
        binding.tvFgHeading.text = langResource.getString(R.string.heading_booking_time_extended)
        binding.tvSuccessDesc.text = langResource.getString(R.string.desc_booking_time_extended)
        binding.btnGoBack.text = langResource.getString(R.string.btn_go_back)
        binding.btnUpdateTime.text = langResource.getString(R.string.btn_update_time)
    }

    private fun clickListeners() {
        binding.btnGoBack.setOnClickListener(this)
        binding.btnUpdateTime.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_go_back -> executeOperation()
            R.id.btn_update_time -> executeOperation()
        }
    }

    private fun executeOperation() {
        onDataTransfer.invoke(true)
        dismissAllowingStateLoss()
    }

}
