/*
 * Shows a billing PDF inside a WebView through the Google Docs viewer and lets the user download
 * it. The PDF address comes from the "invoice" string argument when it is present. Otherwise it
 * comes from the activity-scoped InvoiceViewModel, queried with the "spotId" argument. The view
 * model's LiveData drives the progress indicator, the toasts and a forced-logout navigation. The
 * download button first asks for the storage permission, and only a granted result calls
 * downloadFile, which hands the stored URL to DownloadManager.
 */
package gt.spotiz.com.ui

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgInvoiceBinding
import gt.spotiz.com.model.Invoice
import gt.spotiz.com.model.InvoiceBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.InvoiceViewModel

class InvoiceFragment : BaseFragment(), View.OnClickListener {

    private val _binding by lazy { FgInvoiceBinding.inflate(layoutInflater) }
    /**
     * Scoped to the host activity, so other fragments of that activity share this same
     * InvoiceViewModel instance.
     */
    private val _invoiceViewModel: InvoiceViewModel by activityViewModels()
    /**
     * PDF address read by downloadFile; only the spot-id path assigns it, from the parsed Invoice.
     */
    private var _downloadInvoiceUrl = ""

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // WebView Config
        setupWebView()
        // Language Config
        setupLanguage()
        // Invoice provider type - Checking args - if present - String invoice url else - Integer Spot Id
        setupInvoice()
        // set click listener
        _binding.btnDownload.setOnClickListener(this)
    }


    private fun setupWebView() {
        _binding.invoiceWebView.settings.setBuiltInZoomControls(true)
        _binding.invoiceWebView.isVerticalScrollBarEnabled = true
        _binding.invoiceWebView.isHorizontalScrollBarEnabled = true
    }

    private fun setupInvoice() {

        // Arguments must be set, because the cast to a non-null Bundle throws when they are null.
        val bundle = arguments as Bundle

        // A non-empty "invoice" string wins and returns early, so no network request is made and
        // spotId is ignored.
        if(!bundle.getString("invoice").isNullOrEmpty()) {
            // Uri.encode escapes the PDF address so it survives as the viewer's url query
            // parameter; for example, '&' becomes %26.
            _binding.invoiceWebView.loadUrl(
                "https://docs.google.com/viewer?url=${Uri.encode(bundle.getString("invoice"))}"
            )
            return
        }


        // getInt yields 0 when spotId is missing. Observing with viewLifecycleOwner stops updates
        // once the view is destroyed.
        _invoiceViewModel.getInvoice(InvoiceBody(bundle.getInt("spotId")))
            .observe(viewLifecycleOwner) {
                when (it) {
                    is ApiResult.Success -> {

                        ProgressUtils.closeProgressIndicator()

                        // Gson turns an untyped JSON object into a LinkedTreeMap; serializing it
                        // back and parsing it as Invoice converts it to the typed model.
                        if (it.data is LinkedTreeMap<*, *>) {
                            val responseBody =
                                Gson().fromJson(Gson().toJson(it.data), Invoice::class.java)
                            _downloadInvoiceUrl = responseBody.billingPdfUrl
                            _binding.invoiceWebView.settings.domStorageEnabled = true
                            _binding.invoiceWebView.loadUrl(
                                "https://docs.google.com/viewer?url=${Uri.encode(responseBody.billingPdfUrl)}"
                            )
                        } else {
                            // forcefully logout
                            if (it.data is Double) customNav(R.id.nav_forcefully_logout)
                            else showToast(langResource.getString(R.string.server_error))
                        }
                    }
                    is ApiResult.Failure -> {
                        showToast(langResource.getString(R.string.server_error))
                        ProgressUtils.closeProgressIndicator()
                    }
                    is ApiResult.NoData -> {
                        // NoData carries its own message text, which is shown instead of the
                        // generic server error.
                        showToast(it.data, 2)
                        ProgressUtils.closeProgressIndicator()
                    }
                    is ApiResult.InProgress -> ProgressUtils.showProgressIndicator(requireContext())
                }
            }
    }

    private fun setupLanguage() {
        _binding.btnDownload.text = langResource.getString(R.string.btn_download_invoice)
    }

    // Click Listener
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_download -> {
                // The download itself waits for the permission result handled by
                // requestPermissionLauncher.
                requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    private fun downloadFile() {
        val downloadUri: Uri = Uri.parse(_downloadInvoiceUrl)
        val downloadManager =
            requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Enqueues a system download into the public Downloads directory under the name from
        // download_dir_path, with a notification that remains after completion.
        try {
            downloadManager.enqueue(
                DownloadManager.Request(downloadUri)
                    .setAllowedNetworkTypes(0)
                    .setTitle(langResource.getString(R.string.bill_title))
                    .setDescription(langResource.getString(R.string.downloading_invoice))
                    .setAllowedOverMetered(true)
                    .setAllowedOverRoaming(true)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        langResource.getString(R.string.download_dir_path)
                    )
                    .setMimeType(
                        MimeTypeMap.getSingleton()
                            .getExtensionFromMimeType(
                                requireContext().contentResolver.getType(
                                    downloadUri
                                )
                            )
                    )
            )
            showToast(langResource.getString(R.string.downloading_invoice))
        } catch (ex: Exception) {
            // Any failure while building or enqueuing the request is logged and reported with the
            // generic server error toast.
            Log.e("downloadFile :", ex.message.toString())
            showToast(langResource.getString(R.string.server_error))
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created; the callback receives whether the user granted the permission.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                downloadFile()
            } else {
                showToast(langResource.getString(R.string.permission_for_download_bill))
            }
        }
}
