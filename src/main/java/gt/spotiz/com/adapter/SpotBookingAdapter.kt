/*
 * Shows a list of spot bookings in a RecyclerView and supports filtering it by text. The adapter
 * keeps two lists. `dataList` is the master list, written under its own lock by `updateDataSet`
 * and snapshotted under that same lock by the filter. `_filteredList` is what the adapter actually
 * counts and binds. Each filter run or data update replaces `_filteredList`, toggles the
 * empty-state text view and then redraws everything. All three view-holder classes inflate the
 * same layout and send binding to `checkSpotType`. That method fills every view from the booking's
 * type, currency, invoice and status fields, in an order where later steps override earlier
 * defaults.
 */
package gt.spotiz.com.adapter

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import gt.spotiz.com.R
import gt.spotiz.com.model.SpotBooking
import gt.spotiz.com.utils.BaseKot
import gt.spotiz.com.utils.extensions.firstCapital
import gt.spotiz.com.utils.extensions.forHtmlText
import gt.spotiz.com.utils.extensions.setImage
import gt.spotiz.com.utils.extensions.toEpochTimeStamp
import gt.spotiz.com.utils.extensions.toTime

/**
 * The `view` parameter is the empty-state text, not a row view. `listType` is fixed for the
 * adapter's lifetime and selects the holder class. `clickListener` receives the menu icon, the
 * bound position and the booking.
 */
class SpotBookingAdapter(
    private val view: MaterialTextView,
    private val langResource: Resources,
    private val dataList: MutableList<SpotBooking>,
    private val listType: Int,
    private val clickListener: (View, Int, SpotBooking) -> Unit,
) : RecyclerView.Adapter<SpotBookingAdapter.BaseViewHolder<*>>(), Filterable {

    /**
     * This is the list that is displayed: `getItemCount` and `onBindViewHolder` read only this,
     * never `dataList`.
     */
    private val _filteredList = mutableListOf<SpotBooking>()

    init {
        // Starts as a full copy so every item shows before any filter runs. The empty-state view
        // is not updated here, so it keeps its layout visibility until `updateDataSet` or a filter
        // result arrives.
        _filteredList.addAll(dataList)
    }

    /**
     * `viewType` is ignored because `listType` decides the holder. Every branch inflates the same
     * layout, so the three holders differ only by class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (listType) {
            current -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_my_spot_booking,
                        parent, false)
                TodaySpotBookingViewHolder(view)
            }
            upComing -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_my_spot_booking, parent, false)
                UpcomingSpotBookingViewHolder(view)
            }
            past -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_my_spot_booking, parent, false)
                PastSpotBookingViewHolder(view)
            }
            else -> {
                // Any `listType` other than 1, 2 or 3 fails here, on the first row the
                // RecyclerView creates.
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    /**
     * A generic base so `onBindViewHolder` can accept any holder; each subclass fixes `T` to
     * `SpotBooking`.
     */
    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    override fun getItemCount(): Int = _filteredList.size

    /**
     * `position` indexes the filtered list, so after a filter it does not match positions in
     * `dataList`.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val items = _filteredList[position]
        when (holder) {
            is TodaySpotBookingViewHolder -> {
                holder.bind(items)
            }
            is UpcomingSpotBookingViewHolder -> {
                holder.bind(items)
            }
            is PastSpotBookingViewHolder -> {
                holder.bind(items)
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val filterList = mutableListOf<SpotBooking>()
                // `performFiltering` runs on a worker thread, so it copies `dataList` under the
                // same lock `updateDataSet` holds while replacing it.
                val source = synchronized(dataList) { dataList.toList() }
                if (constraint.isNullOrEmpty()) {
                    // No filter applied, show the full list
                    filterList.addAll(source)
                } else {
                    // `contentEquals` with `ignoreCase` needs the whole query to equal the field.
                    // For example, "sedan" matches a vehicle named "Sedan", but "sed" matches
                    // nothing. Only the first name and the vehicle name are compared.
                    for (name in source) {
                        if (constraint.contentEquals(name.spotUserFirstName,
                                true) || constraint.contentEquals(name.vehicleName, true)
                        ) {
                            // Filtered by the query
                            filterList.add(name)
                        }
                    }
                }
                filterResults.values = filterList
                filterResults.count = filterList.size
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // A null result leaves the displayed list and the empty-state view as they were.
                if (results == null) return
                _filteredList.clear()
                // The cast depends on `performFiltering` always storing a `MutableList` in
                // `values`.
                _filteredList.addAll(results.values as MutableList<SpotBooking>)
                // Visibility is set from the new list before redrawing, so the empty-state text
                // and the rows change together.
                viewVisibility()
                notifyDataSetChanged()
            }
        }
    }

    private fun viewVisibility() {
        // The empty-state view follows the list shown, after new data or a filter run.
        if (_filteredList.isEmpty()) {
            view.visibility = VISIBLE
        } else {
            view.visibility = INVISIBLE
        }
    }

    /**
     * All three holders bind identically. The holder class only records which `listType` created
     * it.
     */
    inner class TodaySpotBookingViewHolder(itemView: View) :
        BaseViewHolder<SpotBooking>(itemView) {
        override fun bind(item: SpotBooking) {
            // The position is read at bind time and kept in the menu click listener. If items move
            // without a rebind, the listener reports the old position.
            checkSpotType(itemView, item, absoluteAdapterPosition)
        }
    }

    inner class UpcomingSpotBookingViewHolder(itemView: View) :
        BaseViewHolder<SpotBooking>(itemView) {

        override fun bind(item: SpotBooking) {
            checkSpotType(itemView, item, absoluteAdapterPosition)
        }
    }

    inner class PastSpotBookingViewHolder(itemView: View) :
        BaseViewHolder<SpotBooking>(itemView) {
        override fun bind(item: SpotBooking) {
            checkSpotType(itemView, item, absoluteAdapterPosition)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateDataSet(spotBooking: List<SpotBooking>) {
        // This lock pairs with the snapshot in `performFiltering`, so a filter running at the same
        // time never iterates a half-replaced list.
        synchronized(dataList) {
            dataList.clear()
            dataList.addAll(spotBooking)
        }
        // Any active filter is discarded and the new data is shown in full. A later filter call
        // rebuilds from the new `dataList`.
        _filteredList.clear()
        _filteredList.addAll(spotBooking)
        viewVisibility()
        notifyDataSetChanged()
    }

    /**
     * Rows are recycled, so this resets or overwrites each view it touches on every bind. The
     * amount text is set to a default first and then replaced per status. The menu visibility is
     * decided from the invoice first and then possibly hidden by status "5".
     */
    private fun checkSpotType(view: View, spotBooking: SpotBooking, position: Int) {

        val tvUserName: MaterialTextView = view.findViewById(R.id.tv_user_name)
        val tvSpotRate: MaterialTextView = view.findViewById(R.id.tv_spot_rate)
        val tvVehicleName: MaterialTextView = view.findViewById(R.id.tv_vehicle_name)
        val tvHeadingSpotType: MaterialTextView = view.findViewById(R.id.tv_heading_spot_type)
        // INR
        val tvVehicleNumber: MaterialTextView = view.findViewById(R.id.tv_vehicle_number)
        val cvVehicleNumber: MaterialCardView = view.findViewById(R.id.cv_vehicle_number)
        val ivVehicle: ImageView = view.findViewById(R.id.iv_vehicle)
        val ivUserProfile: ImageView = view.findViewById(R.id.iv_user_profile)
        val tvBookingStatus: MaterialTextView = view.findViewById(R.id.tv_booking_status)
        val tvArrivingTime: MaterialTextView = view.findViewById(R.id.tv_arriving_time)
        val tvLeavingTime: MaterialTextView = view.findViewById(R.id.tv_leaving_time)
        val tvArrivingTimeHeading: MaterialTextView = view.findViewById(R.id.tv_arriving_time_heading)
        val tvLeavingTimeHeading: MaterialTextView = view.findViewById(R.id.tv_leaving_time_heading)
        val ivMenu: ImageView = view.findViewById(R.id.iv_menu)
        val ivBookingMenu: ImageView = view.findViewById(R.id.iv_bookings_menu)

        // The arrival time goes to an epoch value, then to a string, and is then formatted as
        // hours and minutes.
        tvArrivingTime.text = spotBooking.spotArrivingTime.toEpochTimeStamp().toString()
            .toTime("HH:mm")
        tvLeavingTime.text = spotBooking.spotLeavingTime.toEpochTimeStamp().toString()
            .toTime("HH:mm")
        // INR bookings show the plate card. Other currencies go through `driverVehicleUi`, which
        // only changes views in the past list.
        if (spotBooking.currencyCode == "INR") {
            vehicleNumberUI(tvVehicleNumber, cvVehicleNumber, spotBooking.vehicleNumber)
        } else {
            driverVehicleUi(ivVehicle, tvVehicleName)
        }

        // The heading is hidden first so a recycled row does not keep it. Only private
        // subscription spots show it again.
        tvHeadingSpotType.visibility = GONE
        // Any `spotType` other than "street" or "private" leaves the rate view's visibility as the
        // previous bind set it.
        when (spotBooking.spotType) {
            "street" -> {
                tvSpotRate.visibility = INVISIBLE
            }
            "private" -> {
                tvSpotRate.visibility = VISIBLE
                if (spotBooking.priceType == "subscription") {
                    tvHeadingSpotType.apply {
                        visibility = VISIBLE
                        text = langResource.getString(R.string.tv_subs_heading)
                    }
                }
            }
        }
        val invoice = spotBooking.invoice
        val spotCancelled = spotBooking.isSpotCancelled
        // Subscriptions show the menu only when the invoice is a .pdf. Cancelled bookings show it
        // only when the invoice is a .pdf as well. All other
        // bookings always show it. Status "5" below runs later and hides it again.
        if (spotBooking.priceType == "subscription") {
            when {
                invoice.isNullOrEmpty() -> {
                    menuUI(ivMenu, ivBookingMenu, false)
                }
                // The extension is everything from the last dot. "bill.v2.pdf" gives ".pdf" and
                // shows the menu, while "bill.PDF" gives ".PDF", which fails the case-sensitive
                // comparison and hides it.
                invoice.isNotEmpty() && invoice.contains(".") -> {
                    val extension: String? = invoice.substring(invoice.lastIndexOf("."))
                    if (extension == ".pdf") {
                        menuUI(ivMenu, ivBookingMenu, true)
                    } else {
                        menuUI(ivMenu, ivBookingMenu, false)
                    }
                }
                else -> {
                    // Reached by a non-empty invoice that has no dot, which hides the menu.
                    menuUI(ivMenu, ivBookingMenu, false)
                }
            }
        } else if (spotCancelled) {
            // Cancelled non-subscription bookings follow the same .pdf rule as subscriptions.
            when {
                invoice.isNullOrEmpty() -> {
                    menuUI(ivMenu, ivBookingMenu, false)
                }
                invoice.isNotEmpty() && invoice.contains(".") -> {
                    val extension: String? = invoice.substring(invoice.lastIndexOf("."))
                    if (extension == ".pdf") {
                        menuUI(ivMenu, ivBookingMenu, true)
                    } else {
                        menuUI(ivMenu, ivBookingMenu, false)
                    }
                }
                else -> {
                    menuUI(ivMenu, ivBookingMenu, false)
                }
            }
        } else menuUI(ivMenu, ivBookingMenu, true)

        // Each bind replaces the previous listener, so a recycled row reports its current booking.
        ivMenu.setOnClickListener {
            clickListener(ivMenu, position, spotBooking)
        }


        // This text stays only when `bookingStatus` matches none of the cases below. Unlike status
        // "4", it has no space between the currency icon and the amount.
        var spotAmount = String.format("+${spotBooking.currencyIcon.forHtmlText()}" +
                "${BaseKot.roundOfNumber(spotBooking.spotAmount)} ${langResource.getString(R.string.status_received)}")
        tvSpotRate.text = spotAmount
        tvSpotRate.setTextColor(ContextCompat.getColor(view.context, R.color.street_icon_color))
        // The badge is cleared so an unknown status, or a cancellation whose `cancelBy` is neither
        // "driver" nor "owner", shows no stale badge.
        tvBookingStatus.text = ""
        tvBookingStatus.background = null
        when (spotBooking.bookingStatus) {
            "1" -> {
                // BOOKING CONFIRMED STATUS
                val confirmedStatus = langResource.getString(R.string.status_confirmed)
                spotStatus(tvBookingStatus,
                    confirmedStatus,
                    ContextCompat.getColor(view.context, R.color.white),
                    R.drawable.rect_round_blue)
                // Confirmed and pending show what the owner will receive. The colour is the only
                // difference, apart from a trailing space in the pending text.
                spotAmount = String.format(langResource.getString(R.string.owner_will_receieve) + " " +
                        spotBooking.currencyIcon.forHtmlText() + " " +
                        BaseKot.roundOfNumber(spotBooking.spotAmount))
                tvSpotRate.text = spotAmount
                tvSpotRate.setTextColor(ContextCompat.getColor(view.context, R.color.private_icon_color))
            }
            "2" -> {
                // Booking Pending Status
                val pendingStatus = langResource.getString(R.string.status_pending)
                spotStatus(tvBookingStatus,
                    pendingStatus,
                    ContextCompat.getColor(view.context, R.color.white),
                    R.drawable.rect_round_orange)
                spotAmount = String.format(langResource.getString(R.string.owner_will_receieve) + " " +
                        spotBooking.currencyIcon.forHtmlText() + " " +
                        BaseKot.roundOfNumber(spotBooking.spotAmount) + " ")
                tvSpotRate.text = spotAmount
                tvSpotRate.setTextColor(ContextCompat.getColor(view.context, R.color.orange))
            }
            "3" -> {
                // Booking Cancelled Status
                when (spotBooking.cancelBy) {
                    "driver" -> {
                        // Driver Cancelled
                        val driverCancelledBookingStatus = langResource.getString(R.string.status_cancelled_by_driver)
                        spotStatus(tvBookingStatus,
                            driverCancelledBookingStatus,
                            ContextCompat.getColor(view.context, R.color.white),
                            R.drawable.rect_round_red)
                        // A driver cancellation shows a "+" amount with the indemnity label.
                        spotAmount = String.format("+${spotBooking.currencyIcon.forHtmlText()} " +
                                BaseKot.roundOfNumber(spotBooking.spotAmount) + " ${langResource.getString(
                            R.string.indemnity_text)}")
                        tvSpotRate.text = spotAmount
                        tvSpotRate.setTextColor(ContextCompat.getColor(view.context, R.color.street_icon_color))
                    }
                    "owner" -> {
                        // Owner Cancelled
                        val ownerCancelledBookingStatus = langResource.getString(R.string.status_cancelled_by_owner)
                        spotStatus(tvBookingStatus,
                            ownerCancelledBookingStatus,
                            ContextCompat.getColor(view.context, R.color.white),
                            R.drawable.rect_round_red)
                        // An owner cancellation shows a "-" amount with the penalties label, in
                        // dark red.
                        spotAmount = String.format("-${spotBooking.currencyIcon.forHtmlText()} " +
                                BaseKot.roundOfNumber(spotBooking.spotAmount) + " ${langResource.getString(
                            R.string.penalties)}")
                        tvSpotRate.text = spotAmount
                        tvSpotRate.setTextColor(ContextCompat.getColor(view.context, R.color.dark_red))
                    }
                }
            }
            "4" -> {
                // Booking Completed Status
                val completedBookingStatus = langResource.getString(R.string.status_completed)
                spotStatus(tvBookingStatus,
                    completedBookingStatus,
                    ContextCompat.getColor(view.context, R.color.white),
                    R.drawable.rect_round_green)
                // Completed bookings show "+", the icon, the amount and the received label, each
                // separated by a space.
                spotAmount = String.format("+" + spotBooking.currencyIcon.forHtmlText() + " " +
                        BaseKot.roundOfNumber(spotBooking.spotAmount) + " " +
                        langResource.getString(R.string.status_received))
                tvSpotRate.text = spotAmount
                tvSpotRate.setTextColor(ContextCompat.getColor(view.context, R.color.street_icon_color))
            }
            "5" -> {
                // Payment Pending or Failure Status
                val paymentFailStatus = langResource.getString(R.string.status_payment_fail)
                spotStatus(tvBookingStatus,
                    paymentFailStatus,
                    ContextCompat.getColor(view.context, R.color.white),
                    R.drawable.rect_round_red)
                // Payment failure shows the bare amount with no sign.
                spotAmount = String.format(spotBooking.currencyIcon.forHtmlText() + " " +
                        BaseKot.roundOfNumber(spotBooking.spotAmount))
                tvSpotRate.text = spotAmount
                tvSpotRate.setTextColor(ContextCompat.getColor(view.context, R.color.dark_red))
                menuUI(ivMenu, ivBookingMenu, false)
            }
        }

        // The date uses the same epoch conversion as the times above, formatted as day/month/year
        // after two spaces.
        val arrivingHeading = String.format(langResource.getString(R.string.heading_arriving) + ":  " +
                "${spotBooking.spotArrivingTime.toEpochTimeStamp().toString().toTime("dd/MM/yyyy")}")
        tvArrivingTimeHeading.text = arrivingHeading

        val leavingHeading = String.format(langResource.getString(R.string.heading_leaving) + ":  " +
                "${spotBooking.spotLeavingTime.toEpochTimeStamp().toString().toTime("dd/MM/yyyy")}")
        tvLeavingTimeHeading.text = leavingHeading

        tvUserName.text = spotBooking.spotUserFirstName.firstCapital()

        // `%s` receives the colour and vehicle name already joined with ", ", so the format adds
        // nothing further.
        val vehicleColorNameInfo = String.format("%s", spotBooking.vehicleColor.firstCapital() + ", "
                + spotBooking.vehicleName.firstCapital())
        tvVehicleName.text = vehicleColorNameInfo
        ivVehicle.setImage(spotBooking.wheelerURL)
        ivUserProfile.setImage(spotBooking.profileURL, true)

    }

    /**
     * `backgroundColor` is a drawable resource id, not a colour value, while `textColor` is a
     * resolved colour.
     */
    private fun spotStatus(bookingStatus: MaterialTextView,
                           status: String,
                           textColor: Int,
                           backgroundColor: Int,
    ) {
        bookingStatus.apply {
            // Here `view` is the adapter's empty-state text view, since the row's view is not
            // passed in. Its context is used to load the drawable.
            background = ContextCompat.getDrawable(view.context, backgroundColor)
            text = status
            setTextColor(textColor)
        }
    }

    private fun driverVehicleUi(ivVehicle: ImageView, vehicleColorAndName: MaterialTextView) {
        // Only the past list hides these views. In other lists they keep whatever visibility they
        // already had.
        if (listType == past) {
            ivVehicle.visibility = INVISIBLE
            vehicleColorAndName.visibility = INVISIBLE
        }
    }

    private fun vehicleNumberUI(tvNumber: MaterialTextView,
                                cvNumber: MaterialCardView,
                                number: String?,
    ) {
        // Only null hides the card; an empty string still shows an empty plate card.
        if (number != null) {
            tvNumber.text = number
            cvNumber.visibility = VISIBLE
        } else {
            cvNumber.visibility = GONE
        }
    }

    private fun menuUI(bookingMenu: ImageView, bookingMenuDots: ImageView, isShow: Boolean) {
        if (isShow) {
            bookingMenu.visibility = VISIBLE
            bookingMenuDots.visibility = VISIBLE
        } else {
            // `INVISIBLE` rather than `GONE` keeps the icons' space, so the row layout does not
            // shift.
            bookingMenu.visibility = INVISIBLE
            bookingMenuDots.visibility = INVISIBLE
        }
    }

    /**
     * These are the only accepted `listType` values. Being private, they cannot be referenced
     * outside this class, so callers pass the raw integers 1, 2 or 3.
     */
    companion object {
        private const val current = 1
        private const val upComing = 2
        private const val past = 3
    }
}
