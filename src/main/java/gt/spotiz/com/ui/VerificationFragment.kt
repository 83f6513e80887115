package gt.spotiz.com.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgVerificationBinding

class VerificationFragment : BaseFragment() {
    private val _binding: FgVerificationBinding by lazy {
        FgVerificationBinding.inflate(layoutInflater)
    }

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout = _binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding.verificationWebView.settings.builtInZoomControls = true
        _binding.verificationWebView.isVerticalScrollBarEnabled = true
        _binding.verificationWebView.isHorizontalScrollBarEnabled = true
        setUpVerificationDoc()
    }

    private fun setUpVerificationDoc() {
        (arguments as Bundle).let {
            if (it.getString("verificationLink")?.isNotEmpty() == true) {
                // The link is passed to the Google Docs viewer so the WebView can render the
                // document, and it is URL encoded before being appended. A missing or empty
                // "verificationLink" leaves the WebView blank. Arguments must be set, because the
                // cast on a null bundle throws.
                _binding.verificationWebView.loadUrl("https://docs.google.com/viewer?url=" + Uri.encode(it.getString("verificationLink")))
            }
        }
    }

}
