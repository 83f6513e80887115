/*
 * Shows a non-cancelable no-internet dialog that closes itself once the device has a usable
 * network. It checks once as soon as the view is created, so a dialog shown while online closes at
 * once. After that, only the try-again button checks again. isOnline reads the active network's
 * capabilities and accepts cellular, Wi-Fi or Ethernet transport.
 */
package gt.spotiz.com.dialog.disabled

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.card.MaterialCardView
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseDialogFragment
import gt.spotiz.com.base.SpotizApp
import gt.spotiz.com.databinding.DialogInternetConnectionBinding

class InternetConnectionDialogFragment : BaseDialogFragment(), View.OnClickListener {
    private val _binding by lazy {
        DialogInternetConnectionBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): MaterialCardView {
        // The user can't dismiss it; in this code it closes only when a connectivity check passes.
        isCancelable = false
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContent()
        clickListeners()
        if (isOnline()) {
            dismissAllowingStateLoss()
        }
    }

    private fun setContent() {
        _binding.tvOops.text = langResource.getString(R.string.tv_oops)
        _binding.tvDescription.text = langResource.getString(R.string.tv_no_internet_connection)
        _binding.btnTryAgain.text = langResource.getString(R.string.btn_try_again)
    }

    private fun clickListeners() {
        _binding.btnTryAgain.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_try_again -> {
                checkInternetConnection()
            }
        }
    }

    private fun checkInternetConnection() {
        if (isOnline()) dismissAllowingStateLoss()
    }

    /**
     * Looks only at the transport type of the active network, not at whether traffic gets through.
     * A connected Wi-Fi without internet access still counts as online.
     */
    private fun isOnline(): Boolean {
        val connectivityManager =
            SpotizApp.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetwork
        val actNw =
            connectivityManager.getNetworkCapabilities(networkInfo) ?: return false
        // The first matching transport wins and only logs its name; any other transport, such as
        // Bluetooth, returns false.
        when {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                return true
            }
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                return true
            }
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                return true
            }
            else -> return false
        }
    }
}
