/*
 * Shows a Material dialog whose RecyclerView lists a fixed set of parking option labels. Tapping
 * one passes its label to the constructor callback, shows the label as a toast and dismisses the
 * dialog. The same lazily inflated binding root is used both as the builder's view and as the
 * fragment's content view.
 */
package gt.spotiz.com.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import gt.spotiz.com.R
import gt.spotiz.com.adapter.ParkingOptionsAdapter
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogParkingOptionsBinding
import gt.spotiz.com.utils.extensions.showToast

class ParkingOptionsDialogFragment(internal val onDataTransfer: (String) -> Unit = {}) :
    BaseAppcompatDialogFragment(), View.OnClickListener {

    override val closesWhenRebuilt = true

    private val binding by lazy {
        DialogParkingOptionsBinding.inflate(layoutInflater)
    }

    // The adapter is created on first use; its callback ignores the first two arguments and uses
    // only the third, the chosen label.
    private val optionsAdapter by lazy {
        ParkingOptionsAdapter(arrayListOf(), callback = { _, _, options ->
            onDataTransfer.invoke(options)
            showToast(options)
            dismissAllowingStateLoss()
        })
    }

    // This returns the same root that initializeDialog hands to the builder, so both refer to one
    // view tree.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun initializeDialog(): Dialog {
        val dialog = MaterialAlertDialogBuilder(requireActivity(), R.style.WrapContentDialog)
        dialog.setView(binding.root)
        binding.rvOptions.adapter = optionsAdapter
        // These labels are passed in this order as plain text, not looked up through langResource
        // as the other dialog strings are.
        optionsAdapter.addList(
            listOf(
                "Hourly Parking",
                "Weekly Subscription",
                "Monthly Subscription",
                "Yearly Subscription",
                "Street Parking",
                "EV Charging"
            )
        )
        return dialog.create()
    }

    override fun onClick(v: View) {

    }
}
