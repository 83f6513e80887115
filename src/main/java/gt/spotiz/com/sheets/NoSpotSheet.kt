/*
 * Shows a bottom sheet for an address where no spot was found: it puts the passed address and
 * localized texts into the layout, then handles taps. The close icon dismisses the sheet. The
 * add-spot button only calls onDataTransfer(true), so the sheet stays open and the caller decides
 * what happens next. The ask-community button opens an AskCommunitySheet on the parent fragment
 * manager.
 */
package gt.spotiz.com.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import gt.spotiz.com.R
import gt.spotiz.com.databinding.BmSheetNoSpotBinding
import gt.spotiz.com.dialog.BaseBottomSheetDialogFragment

class NoSpotSheet(
    private val address: String = "",
    private val onDataTransfer: (Boolean) -> Unit = {}
) : BaseBottomSheetDialogFragment(), View.OnClickListener {

    override val closesWhenRebuilt = true

    // Inflated on first access. setLayout and every later view lookup then use this same view
    // tree.
    private val binding by lazy { BmSheetNoSpotBinding.inflate(layoutInflater) }
    override fun setLayout(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLanguage()
        clickListeners()
    }

    private fun clickListeners() {
        binding.ivClose.setOnClickListener(this)
        binding.linearBtnAddSpot.setOnClickListener(this)
        binding.linearBtnAskCommunity.setOnClickListener(this)
    }

    private fun setupLanguage() {
        binding.tvNoSpotLocation.text = address
        binding.tvNoSpotHeading.text = getLangResource().getString(R.string.tv_no_spot_found)
        binding.tvMessage.text = getLangResource().getString(R.string.tv_no_spot_msg)
        binding.tvOr.text = getLangResource().getString(R.string.tv_or)
    }

    override fun onClick(v: View?) {
        // A click from any view other than these three ids does nothing.
        when (v!!.id) {
            R.id.ivClose -> {
                dismiss()
            }
            R.id.linear_btn_add_spot -> {
                onDataTransfer(true)
            }
            R.id.linear_btn_ask_community -> {
                // The new sheet gets an empty callback, so its result is never passed back here.
                AskCommunitySheet {}.show(parentFragmentManager, "askCommunity")
            }
        }
    }


}
