/*
 * Shows a full layout dialog saying private spots are unavailable, with a Profile button and a
 * Back link. Profile invokes the constructor callback with true and closes the dialog. Back closes
 * it without calling the callback, so the caller receives no value in that case.
 */
package gt.spotiz.com.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import gt.spotiz.com.R
import gt.spotiz.com.base.BaseDialogFragment
import gt.spotiz.com.databinding.DialogUnavailablePrivateSpotBinding

class PrivateSpotUnavailableDialogFragment(private val onDataTransfer: (Boolean) -> Unit = {}) :
    BaseDialogFragment(),
    View.OnClickListener {

    override val closesWhenRebuilt = true

    private val binding by lazy {
        DialogUnavailablePrivateSpotBinding.inflate(layoutInflater)
    }

    // The binding root becomes the content view; its texts and listeners are set later in
    // onViewCreated, once the view exists.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupText()
        clickListeners()
    }

    private fun setupText() {
        // Every label is read from langResource rather than taken from the layout.
        binding.tvBack.text = langResource.getString(R.string.tv_back)
        binding.tvHeading.text = langResource.getString(R.string.hint_add_private_spots)
        binding.tvDescription.text =
            langResource.getString(R.string.tooltip_private_spot_unavailable)
        binding.btnProfile.text = langResource.getString(R.string.btn_profile)
    }

    private fun clickListeners() {
        binding.btnProfile.setOnClickListener(this)
        binding.tvBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_profile -> {
                // Only true is ever passed to the callback; no path here sends false.
                onDataTransfer.invoke(true)
                dismissAllowingStateLoss()
            }
            R.id.tv_back -> {
                dismissAllowingStateLoss()
            }
        }
    }
}
