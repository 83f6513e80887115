package gt.spotiz.com.payments

import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import gt.spotiz.com.Device
import gt.spotiz.com.Device.texts
import gt.spotiz.com.R
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.activities.settleUntil
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

fun <T : View> DialogFragment.view(id: Int): T = requireDialog().findViewById(id)

fun DialogFragment.texts() = texts(requireDialog().window!!.decorView)

/** The wallet amount the server holds for the user. */
fun wallet(email: String): Double = Device.server.user(email)!!.get("amount").asString.toDouble()
fun withdrawable(email: String): Double = Device.server.user(email)!!.get("amount_available_to_withdrawal").asString.toDouble()

/**
 * The list's rows, each bound by the app's adapter. Under the dashboard's app bar the screens get
 * no height here, so rows are bound directly rather than laid out. None before the list has its adapter.
 */
@Suppress("UNCHECKED_CAST")
fun RecyclerView.rows(): List<View> {
    val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return emptyList()
    return (0 until adapter.itemCount).map { i ->
        adapter.createViewHolder(this, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
    }
}

/** The row's menu, opened with its dots. */
fun RecyclerView.menuOf(row: Int): PopupMenu {
    rows()[row].findViewById<View>(R.id.iv_menu).performClick()
    return ShadowPopupMenu.getLatestPopupMenu()
}

fun PopupMenu.choose(item: Int) {
    assertTrue(menu.findItem(item).isVisible)
    shadowOf(this).onMenuItemClickListener.onMenuItemClick(menu.findItem(item))
}

/** [book], with the payment stand-in switched to paid by [paid] meanwhile: the booking's navigation screen opens. */
fun DashboardActivity.bookPaid(paid: (Boolean) -> Unit, book: () -> Unit) {
    paid(true)
    try {
        book()
        assertTrue(settleUntil { navController.currentDestination?.id == R.id.nav_navigation })
    } finally {
        paid(false)
    }
}

/** The user's bookings on the spot that the app made (the seed's have no payment type), as the server holds them. */
fun booked(email: String, spotId: Int) = Device.server.held("bookings").map { it.asJsonObject }.filter {
    it.get("user_id").asString == Device.server.user(email)!!.get("id").asString && it.get("spots_id").asInt == spotId && it.has("payment_type")
}
