/*
 * Binds a list of parking bookings to rows built from one shared item layout, choosing a holder
 * class from a list mode fixed at construction. Each holder's bind delegates to checkSpotType,
 * which fills the row from the booking, its spot type and its status code, and wires the menu,
 * navigation and retry-payment views to one click callback. Views are recycled, so every bind
 * writes the visibility, colour and text it depends on. updateList swaps the backing data and
 * redraws all rows.
 */
package gt.spotiz.com.adapter

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import gt.spotiz.com.R
import gt.spotiz.com.model.MyBooking
import gt.spotiz.com.utils.BaseKot
import gt.spotiz.com.utils.extensions.toEpochTimeStamp
import gt.spotiz.com.utils.extensions.toTime
import gt.spotiz.com.utils.extensions.setImage
import gt.spotiz.com.utils.extensions.firstCapital
import gt.spotiz.com.utils.extensions.forHtmlText

/**
 * listType must be one of the companion constants and applies to every row. Text comes from
 * langResource, while colours and drawables come from each row view's context. clickListener
 * receives the tapped view, the row position and its booking.
 */
class MyBookingAdapter(
    private val langResource: Resources,
    private val dataList: MutableList<MyBooking>,
    private val listType: Int,
    private val clickListener: (View, Int, MyBooking) -> Unit
) : RecyclerView.Adapter<MyBookingAdapter.BaseViewHolder<*>>() {

    /**
     * These three values are the only accepted listType values and are also passed to
     * checkSpotType as bookingType.
     */
    companion object {
        private const val today = 1
        private const val upComing = 2
        private const val past = 3
        /**
         * Compared with priceType only in the payment-failed branch, where hourly bookings never
         * offer a retry.
         */
        private const val HOURLY = "hourly"
    }

    inner class TodayBookingViewHolder(itemView: View) :
        BaseViewHolder<MyBooking>(itemView) {

        override fun bind(item: MyBooking) {
            // The position captured here is fixed into the click lambdas set during this bind.
            checkSpotType(today, itemView, item, absoluteAdapterPosition)
        }
    }

    inner class UpComingBookingViewHolder(itemView: View) :
        BaseViewHolder<MyBooking>(itemView) {

        override fun bind(item: MyBooking) {
            checkSpotType(upComing, itemView, item, absoluteAdapterPosition)
        }
    }

    inner class PastBookingViewHolder(itemView: View) :
        BaseViewHolder<MyBooking>(itemView) {
        /**
         * Looked up once per holder, unlike the views that checkSpotType looks up on every bind.
         */
        private val cvVehicleNumber: MaterialCardView = itemView.findViewById(R.id.cv_vehicle_number)
        override fun bind(item: MyBooking) {
            // Past rows hide the vehicle number card before the shared binding runs. checkSpotType
            // makes it visible only for today and upcoming rows, so it stays hidden for past rows.
            cvVehicleNumber.visibility = View.GONE
            checkSpotType(past, itemView, item, absoluteAdapterPosition)
        }
    }

    /**
     * viewType is ignored, since listType alone picks the holder. All three cases inflate the same
     * layout and differ only in the bookingType their bind passes on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (listType) {
            today -> {
                TodayBookingViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_my_bookings, parent, false)
                )
            }

            upComing -> {
                UpComingBookingViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_my_bookings, parent, false)
                )
            }

            past -> {
                PastBookingViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_my_bookings, parent, false)
                )
            }

            else -> {
                // Reached on the first row created when listType is not 1, 2 or 3.
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    /**
     * The row count follows the live size of dataList, which updateList edits in place.
     */
    override fun getItemCount(): Int = dataList.size

    /**
     * The when is needed because a BaseViewHolder<*> cannot accept bind(MyBooking); each branch
     * smart-casts to a holder typed for MyBooking.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val bookingItem = dataList[position]
        when (holder) {
            is TodayBookingViewHolder -> {
                holder.bind(bookingItem)
            }

            is UpComingBookingViewHolder -> {
                holder.bind(bookingItem)
            }

            is PastBookingViewHolder -> {
                holder.bind(bookingItem)
            }
        }
    }

    /**
     * T lets each holder declare the item it binds. All three holders in this adapter use
     * MyBooking.
     */
    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    /**
     * Clears and refills the same list object the adapter was built with. Any caller holding that
     * reference sees the change, and an empty list leaves zero rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateList(bookingData: List<MyBooking>) {
        dataList.clear()
        dataList.addAll(bookingData)
        // Every row is rebound, so per-row state set in checkSpotType, such as click lambdas and
        // visibility, is rebuilt from the new data.
        notifyDataSetChanged()
    }

    /**
     * Writes every bound view in a fixed order. Shared fields first, then the spot-type section,
     * then the status section, which can override the amount and menu visibility chosen earlier.
     * bookingType changes only vehicle-card visibility and the cancelled branch. position is
     * captured by the click lambdas.
     */
    @SuppressLint("SetTextI18n")
    private fun checkSpotType(
        bookingType: Int,
        view: View,
        booking: MyBooking,
        position: Int
    ) {
        // Each view is looked up by id on every bind, not cached in the holder.
        val ivUserProfile = view.findViewById<ImageView>(R.id.iv_user_profile)
        val tvTitleOrAddress = view.findViewById<MaterialTextView>(R.id.tv_title_or_address)
        val tvTitleAddressOrOwnerName =
            view.findViewById<MaterialTextView>(R.id.tv_title_address_or_owner_name)
        val tvArrivingTime = view.findViewById<MaterialTextView>(R.id.tv_arriving_time)
        val tvLeavingTime = view.findViewById<MaterialTextView>(R.id.tv_leaving_Time)
        val tvBookingStatus = view.findViewById<MaterialTextView>(R.id.tv_booking_status)
        val tvRetryPayment = view.findViewById<MaterialTextView>(R.id.tv_retry_payment)
        val tvVehicleInfo = view.findViewById<MaterialTextView>(R.id.tv_vehicle_info)
        val tvLeavingTimeHeading = view.findViewById<MaterialTextView>(R.id.tv_leaving_time_heading)
        val tvArrivingTimeHeading =
            view.findViewById<MaterialTextView>(R.id.tv_arriving_time_heading)
        val tvSpotAmount = view.findViewById<MaterialTextView>(R.id.tv_spot_amount)
        val ivNavigation = view.findViewById<ImageView>(R.id.iv_navigation)
        val cvVehicleNumber = view.findViewById<MaterialCardView>(R.id.cv_vehicle_number)
        val tvVehicleNumber = view.findViewById<MaterialTextView>(R.id.tv_vehicle_number)
        val ivArrow = view.findViewById<ImageView>(R.id.iv_arrow)
        val tvSpotType = view.findViewById<MaterialTextView>(R.id.tv_spot_type)
        val ivMenu = view.findViewById<ImageView>(R.id.iv_menu)
        val ivBookingMenuDots = view.findViewById<ImageView>(R.id.iv_bookings_menu)

        // Each time string is converted to an epoch value, turned back into a string and
        // formatted. The row shows the clock time, and the headings below show the date.
        tvArrivingTime.text =
            booking.arrivingTime.toEpochTimeStamp().toString().toTime("HH:mm")
        tvLeavingTime.text = booking.exitTime.toEpochTimeStamp().toString()
            .toTime("HH:mm")

        // The heading reads the localized label, a colon and the dd/MM/yyyy date. The whole built
        // string is passed to String.format as the format itself.
        tvArrivingTimeHeading.text = String.format(
            langResource.getText(R.string.heading_arriving).toString() + ": " + booking.arrivingTime.toEpochTimeStamp()
                .toString().toTime("dd/MM/yyyy")
        )
        tvLeavingTimeHeading.text = String.format(
            langResource.getText(R.string.heading_leaving).toString() + ": " + booking.exitTime.toEpochTimeStamp()
                .toString().toTime("dd/MM/yyyy")
        )

        tvRetryPayment.text = langResource.getString(R.string.menu_retry_payment)
        ivUserProfile.setImage(booking.userProfile, true)
        // Colour, name and vehicle type are joined with a comma and two spaces.
        tvVehicleInfo.text = String.format("%s",
            booking.vehicleColor.firstCapital() + ",  " + booking.vehicleName.firstCapital() + ",  " + booking.vehicleType.firstCapital()
        )
        // Listeners are set again on every bind, so a recycled row reports the booking and
        // position it now shows, not the earlier ones.
        ivMenu.setOnClickListener {
            clickListener.invoke(ivMenu, position, booking)
        }
        ivNavigation.setOnClickListener {
            clickListener.invoke(ivNavigation, position, booking)
        }
        tvRetryPayment.setOnClickListener {
            clickListener.invoke(tvRetryPayment, position, booking)
        }

        // A null number hides the card for every list type. Otherwise the card is shown for today
        // and upcoming rows, while past rows keep the GONE set by their holder. The number is
        // upper-cased in every case.
        if (booking.vehicleNumber == null) {
            cvVehicleNumber.visibility = View.GONE
        }else{
            if (bookingType != past) cvVehicleNumber.visibility = View.VISIBLE
            tvVehicleNumber.text = booking.vehicleNumber.uppercase()
        }

        // Matching trims whitespace and ignores case, so " Street " counts as street.
        val type = booking.type.trim().toString()
        val spotType = type.equals("street", true)
        val spotTypePrivate = type.equals("private", true)
        val invoice = booking.invoice

        // Private spots show the spot title and reveal the leaving time, amount and arrow. Street
        // rows hide them below.
        if (spotTypePrivate) {
            tvTitleOrAddress.text = booking.title.firstCapital()
            tvTitleAddressOrOwnerName.text = booking.address.firstCapital()
            tvLeavingTimeHeading.visibility = View.VISIBLE
            tvLeavingTime.visibility = View.VISIBLE
            tvSpotAmount.visibility = View.VISIBLE
            ivArrow.visibility = View.VISIBLE
            tvSpotType.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.private_icon_color
                )
            )
            // Subscription bookings get their own label but share the private colour.
            if (booking.priceType == "subscription") {
                tvSpotType.text = langResource.getString(R.string.tv_subs_heading)
            } else {
                tvSpotType.text = langResource.getString(R.string.text_private_spot)
            }

        } else if (spotType) {
            // Street rows show the booking's first name in place of a spot title.
            tvTitleOrAddress.text = booking.firstName.firstCapital()
            tvTitleAddressOrOwnerName.text = booking.address.firstCapital()
            tvSpotType.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.street_icon_color
                )
            )
            tvSpotType.text = langResource.getString(R.string.text_street_spot)
            // INVISIBLE, not GONE, keeps the row height and column layout the same as in private
            // rows.
            tvLeavingTimeHeading.visibility = View.INVISIBLE
            tvLeavingTime.visibility = View.INVISIBLE
            tvSpotAmount.visibility = View.INVISIBLE
            ivArrow.visibility = View.INVISIBLE
        }

        // A recycled row may come from a failed payment's row: each row shows its status label,
        // and only the "5" branch below may swap it for the retry button.
        tvBookingStatus.visibility = View.VISIBLE
        // Navigation starts hidden for every status, and only the confirmed branch shows it.
        tvRetryPayment.visibility = View.INVISIBLE
        ivNavigation.visibility = View.INVISIBLE
        when (booking.bookingStatus) {

            "1" -> {
                //Booking status 1: Confirmed
                tvSpotAmount.text = String.format(
                    booking.currencyIcon.forHtmlText() + " " + BaseKot.roundOfNumber(
                        booking.amount
                    ) + " " +
                            langResource.getString(R.string.paid)
                )
                tvSpotAmount.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.private_icon_color
                    )
                )
                // Blue background marks a confirmed booking.
                tvBookingStatus.background =
                    ContextCompat.getDrawable(view.context, R.drawable.rect_round_blue)
                tvBookingStatus.text = langResource.getString(R.string.status_confirmed)
                ivNavigation.visibility = View.VISIBLE
                // Confirmed street rows hide the menu, while confirmed rows of every other type
                // show it.
                if (spotType) {
                    menuUI(ivMenu, ivBookingMenuDots, false)
                    return
                }
                menuUI(ivMenu, ivBookingMenuDots, true)
            }

            "2" -> {
                //Booking status 2: Pending
                tvSpotAmount.text = String.format(
                    booking.currencyIcon.forHtmlText() + " " + BaseKot.roundOfNumber(booking.amount)
                )
                tvSpotAmount.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.orange
                    )
                )
                tvBookingStatus.background =
                    ContextCompat.getDrawable(view.context, R.drawable.rect_round_orange)
                tvBookingStatus.text = langResource.getString(R.string.status_pending)
                menuUI(ivMenu, ivBookingMenuDots, false)
            }

            "3" -> {
                //Booking status 3:cancelled
                tvBookingStatus.background =
                    ContextCompat.getDrawable(view.context, R.drawable.rect_round_red)
                // Past cancelled rows pick menu visibility from invoice and review state, as
                // completed rows do below.
                if (bookingType == past) {
                    // A past cancelled row shows no amount, also when it is recycled from a row
                    // that showed one.
                    tvSpotAmount.text = ""
                    // The menu shows when there is a PDF invoice or no review yet. For example, an
                    // empty invoice with a review hides it, "a.pdf" shows it, and "a.jpg" with a
                    // review hides it.
                    if (invoice.isEmpty() && booking.isReviewAdded) {
                        menuUI(ivMenu, ivBookingMenuDots, false)
                    } else if (invoice.isNotEmpty() && invoice.contains(".")
                        && invoice.substring(invoice.lastIndexOf(".")) == ".pdf"
                    ) {
                        menuUI(ivMenu, ivBookingMenuDots, true)
                    } else if (!booking.isReviewAdded) {
                        menuUI(ivMenu, ivBookingMenuDots, true)
                    } else {
                        menuUI(ivMenu, ivBookingMenuDots, false)
                    }
                    // Only the values "driver" and "owner" set the status text here.
                    if (booking.cancelBy == "driver") {
                        tvBookingStatus.text =
                            langResource.getString(R.string.status_cancelled_by_driver)
                        return
                    } else if (booking.cancelBy == "owner") {
                        tvBookingStatus.text =
                            langResource.getString(R.string.status_cancelled_by_owner)
                        return
                    }
                } else {
                    // Subscription cancellations are signed by who cancelled. A driver
                    // cancellation shows a red negative amount marked paid, and an owner
                    // cancellation shows a green positive amount marked refunded. Both use
                    // cancelSpotAmount rather than amount.
                    if (booking.priceType == "subscription") {
                        when (booking.cancelBy) {
                            "driver" -> {
                                tvBookingStatus.text =
                                    langResource.getString(R.string.status_cancelled_by_driver)
                                menuUI(ivMenu, ivBookingMenuDots, true)
                                tvSpotAmount.setTextColor(
                                    ContextCompat.getColor(
                                        view.context,
                                        R.color.dark_red
                                    )
                                )
                                tvSpotAmount.text =
                                    String.format(
                                        "- " + booking.currencyIcon.forHtmlText() + " " + BaseKot.roundOfNumber(
                                            booking.cancelSpotAmount
                                        ) + " " +
                                                langResource.getString(R.string.paid)
                                    )
                            }

                            "owner" -> {
                                tvBookingStatus.text =
                                    langResource.getString(R.string.status_cancelled_by_owner)
                                tvSpotAmount.setTextColor(
                                    ContextCompat.getColor(
                                        view.context,
                                        R.color.dark_green
                                    )
                                )
                                tvSpotAmount.text = String.format(
                                    "+ " + booking.currencyIcon.forHtmlText() + " " + BaseKot.roundOfNumber(
                                        booking.cancelSpotAmount
                                    ) + " " +
                                            langResource.getString(R.string.refunded)
                                )
                                // An empty invoice hides the menu, and a name ending in ".pdf"
                                // shows it.
                                if (invoice.isEmpty()) {
                                    menuUI(ivMenu, ivBookingMenuDots, false)
                                } else if (invoice.isNotEmpty() && invoice.contains(".")) {
                                    val result = invoice.substring(invoice.lastIndexOf("."))
                                    if (result == ".pdf") {
                                        menuUI(ivMenu, ivBookingMenuDots, true)
                                    }
                                }
                            }
                        }

                    } else {
                        // Non-subscription cancellations always show cancelSpotAmount as a green
                        // refund, whoever cancelled.
                        tvSpotAmount.setTextColor(
                            ContextCompat.getColor(
                                view.context,
                                R.color.dark_green
                            )
                        )
                        tvSpotAmount.text = String.format(
                            "+ " + booking.currencyIcon.forHtmlText() + " " + BaseKot.roundOfNumber(
                                booking.cancelSpotAmount
                            ) + " " +
                                    langResource.getString(R.string.refunded)
                        )
                        if (booking.cancelBy == "driver") {
                            tvBookingStatus.text =
                                langResource.getString(R.string.status_cancelled_by_driver)
                        } else if (booking.cancelBy == "owner") {
                            tvBookingStatus.text =
                                langResource.getString(R.string.status_cancelled_by_owner)
                        }
                        // Same invoice rule as the owner-cancelled subscription branch.
                        if (invoice.isEmpty()) {
                            menuUI(ivMenu, ivBookingMenuDots, false)
                        } else if (invoice.isNotEmpty() && invoice.contains(".")) {
                            val result = invoice.substring(invoice.lastIndexOf("."))
                            if (result == ".pdf") {
                                menuUI(ivMenu, ivBookingMenuDots, true)
                            }
                        }
                    }
                }
            }

            "4" -> {
                //Booking status 4: Completed
                tvSpotAmount.text = String.format(
                    booking.currencyIcon.forHtmlText()
                            + " " + BaseKot.roundOfNumber(
                        booking.amount
                    ) + " " +
                            langResource.getString(R.string.paid)
                )
                // Green amount with the paid suffix, on a green status background.
                tvSpotAmount.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.dark_green
                    )
                )
                tvBookingStatus.background =
                    ContextCompat.getDrawable(view.context, R.drawable.rect_round_green)
                tvBookingStatus.text = langResource.getString(R.string.status_completed)
                // Same menu rule as the past cancelled branch: a PDF invoice or a missing review
                // shows the menu.
                if (invoice.isEmpty() && booking.isReviewAdded) {
                    menuUI(ivMenu, ivBookingMenuDots, false)
                } else if (invoice.isNotEmpty() && invoice.contains(".")
                    && invoice.substring(invoice.lastIndexOf(".")) == ".pdf"
                ) {
                    menuUI(ivMenu, ivBookingMenuDots, true)
                } else if (!booking.isReviewAdded) {
                    menuUI(ivMenu, ivBookingMenuDots, true)
                } else {
                    menuUI(ivMenu, ivBookingMenuDots, false)
                }
            }

            "5" -> {
                //Booking status 5: Payment failed
                tvSpotAmount.text = String.format(
                    booking.currencyIcon.forHtmlText() + " " + BaseKot.roundOfNumber(booking.amount)
                )
                tvSpotAmount.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.dark_red
                    )
                )
                tvBookingStatus.background =
                    ContextCompat.getDrawable(view.context, R.drawable.rect_round_red)
                tvBookingStatus.text = langResource.getString(R.string.payment_failed)
                // The menu is always hidden for failed payments. The retry button is the only
                // action offered.
                menuUI(ivMenu, ivBookingMenuDots, false)
                // Hourly bookings never get a retry and keep the failed label.
                if (booking.priceType == HOURLY) {
                    tvBookingStatus.visibility = View.VISIBLE
                    tvRetryPayment.visibility = View.INVISIBLE
                } else {
                    // For other price types, the retry button replaces the label only while the
                    // arrival time has not yet passed. With arrival at 10:00, at 09:50 the retry
                    // shows, and at 10:05 the label stays.
                    if (isArrivingTimeExceed(booking.arrivingTime)) {
                        tvBookingStatus.visibility = View.VISIBLE
                        tvRetryPayment.visibility = View.INVISIBLE
                    } else {
                        tvBookingStatus.visibility = View.INVISIBLE
                        tvRetryPayment.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Both menu views always toggle together. INVISIBLE keeps their space in the layout.
     */
    private fun menuUI(bookingMenu: ImageView, bookingMenuDots: ImageView, isShow: Boolean) {
        if (isShow) {
            bookingMenu.visibility = View.VISIBLE
            bookingMenuDots.visibility = View.VISIBLE
        } else {
            bookingMenu.visibility = View.INVISIBLE
            bookingMenuDots.visibility = View.INVISIBLE
        }
    }

    /**
     * Runs the current time, in seconds, through the same string-to-epoch conversion used for the
     * arrival time, so both sides of the comparison share one parsing path.
     */
    private fun isArrivingTimeExceed(arrivingTime: String): Boolean {
        val currentTimeStamp = BaseKot.getEpochTimeToString(
            System.currentTimeMillis() / 1000,
            "yyyy-MM-dd HH:mm:ss"
        ).toEpochTimeStamp()
        // The comparison is strict, so an arrival equal to now counts as not yet passed and the
        // retry button still shows.
        return currentTimeStamp > arrivingTime.toEpochTimeStamp()
    }
}
