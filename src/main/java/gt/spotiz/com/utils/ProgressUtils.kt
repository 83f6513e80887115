package gt.spotiz.com.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import gt.spotiz.com.databinding.ProgressBarBinding

/**
 * One modal progress dialog for the whole app. Showing it while it is already shown keeps the
 * one on screen; closing it when none is shown does nothing.
 */
object ProgressUtils {
    private var progressDialog: Dialog? = null

    fun showProgressIndicator(context: Context) {
        if (progressDialog?.isShowing == true) return
        val binding = ProgressBarBinding.inflate(LayoutInflater.from(context))
        progressDialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            // Modal: neither back nor a touch outside closes it, only closeProgressIndicator.
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    fun closeProgressIndicator() {
        progressDialog?.let { if (it.isShowing) it.dismiss() }
        progressDialog = null
    }
}
