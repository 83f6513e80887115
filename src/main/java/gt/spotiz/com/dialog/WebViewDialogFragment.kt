/*
 * Shows a link in a WebView inside a dialog, with behaviour picked by the constructor's type code.
 * Invoices are rendered through the Google Docs viewer with a download button, verification pages
 * are reloaded when they come back empty, and for the other-data type link navigations are handed
 * to an external app. onViewCreated sets texts, click listeners and WebView settings before getUrl
 * starts the first load. Progress callbacks toggle the shared custom progress bar. The back label
 * and a cancel both report true through onDataTransfer before dismissing, and downloads go through
 * the system DownloadManager, asking for storage permission first only below Android Q.
 */
package gt.spotiz.com.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.content.DialogInterface
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseDialogFragment
import gt.spotiz.com.databinding.DialogWebviewBinding
import gt.spotiz.com.utils.extensions.showToast

class WebViewDialogFragment(
    private val type: Int = 0,
    private val link: String = "",
    private val onDataTransfer: (backPress: Boolean) -> Unit = {}
) :
    BaseDialogFragment(), View.OnClickListener {

    override val closesWhenRebuilt = true

    // Inflated lazily on first access, which is onCreateView returning its root; every later use
    // shares this one binding.
    private val binding by lazy { DialogWebviewBinding.inflate(layoutInflater) }
    // Registered as a field initializer so registration happens while the fragment is created, as
    // the Activity Result API requires before the fragment is started; the callback resumes the
    // download only when the permission is granted.
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                downloadFile()
            } else
                showToast(
                    langResource.getString(R.string.permission_for_download_bill)
                )
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLanguage()
        clickListeners()
        setupWebView()
        // The clients are installed before this first load, so the first page's progress and page
        // callbacks are not missed.
        getUrl()
    }

    private fun clickListeners() {
        binding.tvBack.setOnClickListener(this)
        binding.btnDownload.setOnClickListener(this)
    }

    private fun setupLanguage() {
        binding.tvBack.text = langResource.getString(R.string.tv_back)
        binding.btnDownload.text = langResource.getString(R.string.btn_download_invoice)
        binding.customProgressBar.tvLoader.text = langResource.getString(R.string.tv_hint_loading)
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    private fun setupWebView() {
        // A listener that returns true consumes every long press, so the WebView does not act on
        // it.
        binding.webView.setOnLongClickListener {
            true
        }
        binding.webView.isLongClickable = false
        binding.webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            allowContentAccess = true
            loadWithOverviewMode = true
            builtInZoomControls = true
            displayZoomControls = false
            allowFileAccess = true
            databaseEnabled = true
        }
        binding.webView.isScrollbarFadingEnabled = true
        if (type == IS_INVOICE) {
            // Returning true for ACTION_UP consumes the end of each touch, so taps on the viewer
            // page never complete as clicks while the other events still reach the WebView.
            binding.webView.setOnTouchListener { v, event ->
                event.action == MotionEvent.ACTION_UP
            }
            binding.webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    //this displays progressbar when page is loading
                    if (newProgress < 100) {
                        binding.customProgressBar.cvProgressBar.visibility = View.VISIBLE
                    }
                    //this hides progressbar when page is loaded successfully
                    if (newProgress == 100) {
                        // An empty content height at 100 percent means the viewer delivered a
                        // blank page, so the load is retried, and each retry that again finishes
                        // empty triggers another.
                        if (binding.webView.contentHeight == 0)
                            getUrl()
                        binding.customProgressBar.cvProgressBar.visibility = View.GONE
                    }
                }
            }
        } else {
            binding.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Only verification pages are retried on an empty result; type 0 and
                    // other-data pages are left as loaded.
                    if (binding.webView.contentHeight == 0 && type == IS_VERIFICATION)
                        getUrl()
                    binding.customProgressBar.cvProgressBar.visibility = View.GONE
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    binding.customProgressBar.cvProgressBar.visibility = View.VISIBLE
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // For the other-data type each navigation is sent out as an ACTION_VIEW
                    // intent, the original link is reloaded, and returning true stops the WebView
                    // from following it; other types return false and load the target inline.
                    if (type == IS_OTHER_DATA) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Log.e("shouldOverrideUrlLoading :", e.message.toString())
                        }
                        binding.webView.loadUrl(link)
                        binding.btnDownload.visibility = View.GONE
                        return true
                    }
                    return false
                }
            }
        }
    }

    override fun onDestroy() {
        binding.webView.clearHistory()
        binding.webView.clearCache(true)
        binding.webView.clearFormData()
        binding.webView.clearSslPreferences()
        binding.webView.destroy()
        super.onDestroy()
    }

    private fun getUrl() {
        if (type == IS_INVOICE) {
            binding.webView.loadUrl("https://docs.google.com/gview?embedded=true&url=${Uri.encode(link)}")
            binding.btnDownload.visibility = View.VISIBLE
        } else {
            binding.webView.loadUrl(link)
            binding.btnDownload.visibility = View.GONE
        }
    }


    // A cancel takes the same path as the back label, so the caller gets onDataTransfer(true)
    // either way.
    override fun onCancel(dialog: DialogInterface) {
        back()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // From Android Q, DownloadManager can write to the public Downloads directory without
            // WRITE_EXTERNAL_STORAGE, so the request goes straight out; older versions ask first
            // and resume in the launcher callback.
            R.id.btn_download -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) downloadFile()
            else requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            R.id.tv_back -> back()
        }
    }

    private fun back() {
        // The caller is notified before dismissal, and dismissAllowingStateLoss lets this run even
        // after the fragment's state has been saved.
        onDataTransfer(true)
        dismissAllowingStateLoss()
    }

    private fun downloadFile() {
        // The raw link, not the viewer URL, is downloaded and saved in Downloads under the
        // localized name plus .pdf.
        val uri: Uri = Uri.parse(link)
        val manager =
            requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        try {
            manager.enqueue(
                DownloadManager.Request(uri)
                    .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                    .setTitle(langResource.getString(R.string.bill_title))
                    .setDescription(langResource.getString(R.string.downloading_invoice))
                    .setAllowedOverMetered(true)
                    .setAllowedOverRoaming(true)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    .setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        langResource.getString(R.string.download_dir_path) + ".pdf"
                    )
                    .setMimeType(
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf")
                    )
            )
            showToast(langResource.getString(R.string.downloading_invoice))
        } catch (e: Exception) {
            Log.e("downloadFile :", e.message.toString())
            showToast(langResource.getString(R.string.server_error))
        }
    }

    companion object {
        /**
         * Type codes compared against the constructor's type; any other value, including the
         * default 0, takes the WebViewClient path with inline navigation and no retry.
         */
        private const val IS_INVOICE = 1
        private const val IS_VERIFICATION = 2
        private const val IS_OTHER_DATA = 3
    }
}
