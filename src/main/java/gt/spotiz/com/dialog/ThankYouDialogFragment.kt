/*
 * Shows a thank-you screen over a blurred background image. onViewCreated blurs the image, picks
 * the message from spotType and wires the OK button. Pressing OK logs an event through the current
 * activity, reports true through onDataTransfer and dismisses.
 */
package gt.spotiz.com.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseDialogFragment
import gt.spotiz.com.databinding.DialogThankYouBinding
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * Both arguments have defaults, so a no-argument instance shows the generic message and its
 * callback does nothing.
 */
class ThankYouDialogFragment(
    private val spotType: String = "",
    private val onDataTransfer: (
        isSpotCreated: Boolean
    ) -> Unit = {}
) : BaseDialogFragment(), View.OnClickListener {

    override val closesWhenRebuilt = true

    private val _binding by lazy { DialogThankYouBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBlur()
        setContent()
        clickListeners()
    }

    private fun setBlur() {
        // Glide loads the app background drawable and blurs it with BlurTransformation at radius
        // 75 before placing it in ivBackground.
        Glide.with(this)
            .load(R.drawable.background_app_home_screen)
            .transform(BlurTransformation(75))
            .into(_binding.ivBackground)
    }

    private fun setContent() {
        _binding.tvCongratulations.text = langResource.getString(R.string.heading_well_done)
        // Only the exact strings street and electric get their own text; any other value falls
        // through to the generic success message.
        if (spotType == "street") {
            _binding.tvThankYou.text = langResource.getText(R.string.tv_thank_you_for_street)
        } else if (spotType == "electric") {
            _binding.tvThankYou.text = langResource.getText(R.string.tv_thank_you_for_electric)
        } else _binding.tvThankYou.text = langResource.getString(R.string.desc_spot_success_msg)

        _binding.btnOk.text = langResource.getString(R.string.btn_ok)
    }

    private fun clickListeners() {
        _binding.btnOk.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {

            R.id.btn_ok -> performOkClicked()
        }
    }

    private fun performOkClicked() {
        // The event text embeds spotType; for example, electric gives created electric spot.
        currentActivity.sendDataToGoogle("created $spotType spot")
        onDataTransfer(true)
        dismissAllowingStateLoss()
    }

}
