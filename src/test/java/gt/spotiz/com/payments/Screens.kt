package gt.spotiz.com.payments

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import gt.spotiz.com.Device
import gt.spotiz.com.Device.texts

fun <T : View> DialogFragment.view(id: Int): T = requireDialog().findViewById(id)

fun DialogFragment.texts() = texts(requireDialog().window!!.decorView)

/** The wallet amount the server holds for the user. */
fun wallet(email: String): Double = Device.server.user(email)!!.get("amount").asString.toDouble()
fun withdrawable(email: String): Double = Device.server.user(email)!!.get("amount_available_to_withdrawal").asString.toDouble()

/**
 * The list's rows, each bound by the app's adapter. Under the dashboard's app bar the screens get
 * no height here, so rows are bound directly rather than laid out.
 */
@Suppress("UNCHECKED_CAST")
fun RecyclerView.rows(): List<View> {
    val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    return (0 until adapter.itemCount).map { i ->
        adapter.createViewHolder(this, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
    }
}
