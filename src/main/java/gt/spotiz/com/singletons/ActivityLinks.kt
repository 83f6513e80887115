package gt.spotiz.com.singletons

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

object ActivityLinks {
    /**
     * Opens the link in whatever installed app handles PDFs. The caller's activity is the one that
     * starts it.
     */
    fun displayInvoice(pdfLink: String, activity: Activity) {
        val intent = Intent(Intent.ACTION_VIEW)
        // Data and type are set together because setting the type alone would clear the data URI.
        intent.setDataAndType(
            Uri.parse(pdfLink),
            "application/pdf"
        )
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app can display PDFs, so there is nothing to open.
        }
    }
}
