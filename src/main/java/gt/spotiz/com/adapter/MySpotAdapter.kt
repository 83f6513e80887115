/*
 * Shows a user's spots as cards in a RecyclerView, using one of three layouts picked once by
 * listType: 0 for private, 1 for street and 2 for electric spots. onCreateViewHolder inflates the
 * layout for that list type, and onBindViewHolder takes the SpotDetail at the row's position in
 * dataList and hands it to the holder's bind. Each holder turns string status codes into a
 * coloured drawable and localized text from langResource. Each holder also sends taps on its
 * action views to clickListener. addDataSet refills the same dataList in place and redraws every
 * row.
 */
package gt.spotiz.com.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RatingBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import gt.spotiz.com.R
import gt.spotiz.com.model.SpotDetail
import gt.spotiz.com.utils.extensions.firstCapital
import gt.spotiz.com.utils.extensions.setImage

/**
 * listType must be 0, 1 or 2, or the first row creation throws. dataList is the caller's own
 * mutable list, so addDataSet changes it for the caller too. All visible strings come from
 * langResource, not from the item view's context.
 */
class MySpotAdapter(
    private val langResource: Resources,
    private val dataList: MutableList<SpotDetail>,
    private val listType: Int,
    private val clickListener: (view: View, position: Int, data: SpotDetail) -> Unit
) : RecyclerView.Adapter<MySpotAdapter.BaseViewHolder<*>>() {

    /**
     * bind gets the item for one row. All three holders here bind SpotDetail.
     */
    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    // The holder type depends on the list type the adapter was created for, not on viewType
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Each branch of the when either assigns a holder or throws, so the non-null assertion on
        // return always sees a value.
        var viewHolder: BaseViewHolder<SpotDetail>? = null
        when (listType) {
            0 -> viewHolder =
                MyPrivateSpotViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_my_private_spot, parent, false)
                )
            1 -> viewHolder =
                MyStreetSpotViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_my_street_spot, parent, false)
                )
            2 -> viewHolder =
                MyElectricSpotViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_my_electric_spot, parent, false)
                )
            else -> throw IllegalArgumentException("Invalid view type")
        }
        return viewHolder!!
    }

    override fun getItemCount(): Int {
        // The row count follows dataList directly, so changes to the list only show after a notify
        // call such as the one in addDataSet.
        return dataList.size
    }

    /**
     * holder arrives as BaseViewHolder<*>, whose bind cannot take a SpotDetail through the star
     * projection. Each is-check smart-casts to a concrete holder so bind can be called. A holder
     * of any other type is left unbound.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = dataList[position]
        if (holder is MyPrivateSpotViewHolder) {
            holder.bind(item)
        } else if (holder is MyStreetSpotViewHolder) {
            holder.bind(item)
        } else if (holder is MyElectricSpotViewHolder) {
            holder.bind(item)
        }
    }

    /**
     * Card for listType 0: it adds an address, review and booking counts, a subscription tag, a
     * status badge and a menu button.
     */
    inner class MyPrivateSpotViewHolder(itemView: View) : BaseViewHolder<SpotDetail>(itemView) {

        private val ivVehicle: ImageView = itemView.findViewById(R.id.iv_vehicle)
        private val title: MaterialTextView = itemView.findViewById(R.id.tv_title)
        private val address: MaterialTextView = itemView.findViewById(R.id.tv_address)
        private val ratingBar: RatingBar = itemView.findViewById(R.id.rating_bar)
        private val totalRating: MaterialTextView = itemView.findViewById(R.id.tv_total_rating)
        private val totalBooking: MaterialTextView = itemView.findViewById(R.id.tv_total_booking)
        private val tvSubscriptionTag: MaterialTextView = itemView.findViewById(R.id.tv_spot_type)
        private val status: MaterialTextView = itemView.findViewById(R.id.tv_status)
        private val ivBtnMenu: ImageButton = itemView.findViewById(R.id.iv_btn_menu)

        override fun bind(item: SpotDetail) {
            ivVehicle.setImage(item.wheelerIconURL)
            title.text = item.title.firstCapital()
            address.text = item.address.firstCapital()
            ratingBar.rating = item.spotRating
            // The interpolated text becomes the format pattern, so a review count of 12 shows as
            // "(12)".
            totalRating.text = String.format("(${item.spotReviewCount})")
            // For example, a booking count of 5 shows as "5 " followed by the localized bookings
            // word.
            totalBooking.text = String.format("${item.spotBookingCount} ${langResource.getString(R.string.tv_bookings)}")
            // The tag text is set on every bind, but the tag is only visible when priceType is
            // exactly "subscription".
            tvSubscriptionTag.text = langResource.getString(R.string.tv_subs_heading)
            if (item.priceType == "subscription") {
                tvSubscriptionTag.visibility = View.VISIBLE
            } else {
                tvSubscriptionTag.visibility = View.GONE
            }
            // The codes are 0 pending, 1 approved, 2 rejected and 3 expired. Any other code sets
            // nothing, so the badge keeps whatever a recycled row last showed.
            when (item.spotStatus) {
                "0" -> {
                    status.setBackground(ContextCompat.getDrawable(itemView.context, R.drawable.rect_round_orange))
                    status.text = langResource.getString(R.string.status_pending)
                }
                "1" -> {
                    // An approved spot shows active in green only while isAvailability is true,
                    // and inactive in black otherwise.
                    if(item.isAvailability){
                        status.setBackground(ContextCompat.getDrawable(itemView.context, R.drawable.rect_round_green))
                        status.text = langResource.getString(R.string.status_active)
                    }else{
                        status.setBackground(ContextCompat.getDrawable(itemView.context, R.drawable.rect_round_black_1))
                        status.text = langResource.getString(R.string.status_inactive)
                    }
                }
                "2" -> {
                    status.setBackground(ContextCompat.getDrawable(itemView.context, R.drawable.rect_round_red))
                    status.text = langResource.getString(R.string.status_rejected)
                }
                "3" -> {
                    status.setBackground(ContextCompat.getDrawable(itemView.context, R.drawable.rect_round_red))
                    status.text = langResource.getString(R.string.status_expired)
                }
            }

            // The listener is set again on every bind so that it captures the current item.
            // absoluteAdapterPosition is read when the tap happens, not when the row is bound.
            ivBtnMenu.setOnClickListener {
                clickListener.invoke(ivBtnMenu, absoluteAdapterPosition, item)
            }
        }
    }

    /**
     * Card for listType 1: its title is the address, status1 is the spot tag and status2 is the
     * approval badge.
     */
    inner class MyStreetSpotViewHolder(itemView: View) : BaseViewHolder<SpotDetail>(itemView) {
        private val ivVehicle: ImageView = itemView.findViewById(R.id.iv_vehicle)
        private val title: MaterialTextView = itemView.findViewById(R.id.tv_title)
        private val ratingBar: RatingBar = itemView.findViewById(R.id.rating_bar)
        private val status1: MaterialTextView = itemView.findViewById(R.id.tv_spot_status1)
        private val status2: MaterialTextView = itemView.findViewById(R.id.tv_spot_status2)
        private val tvView: MaterialTextView = itemView.findViewById(R.id.tv_view)

        override fun bind(item: SpotDetail) {
            ivVehicle.setImage(item.wheelerIconURL)
            title.text = item.address
            ratingBar.rating = item.spotRating
            // The raw spotTag is shown first. Codes 1 to 3 then replace it with localized online,
            // not booked or booked text, and any other tag stays as the raw string.
            status1.text = item.spotTag
            tvView.text = langResource.getString(R.string.menu_view)
            // status 1 setting title according condition //
            when (item.spotTag) {
                "1" -> status1.text = langResource.getString(R.string.status_online)
                "2" -> status1.text = langResource.getString(R.string.status_not_booked)
                "3" -> status1.text = langResource.getString(R.string.status_booked)
            }
            // status 2 Spot approval status
            when (item.spotStatus) {
                "0" -> {
                    status2.setBackground(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.rect_round_orange
                        )
                    )
                    status2.text = langResource.getString(R.string.status_pending)
                }
                "1" -> {
                    status2.setBackground(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.rect_round_green
                        )
                    )
                    status2.text = langResource.getString(R.string.status_active)
                }
                "2" -> {
                    status2.setBackground(ContextCompat.getDrawable(itemView.context, R.drawable.rect_round_red))
                    status2.text = langResource.getString(R.string.status_rejected)
                }
                "3" -> {
                    status2.setBackground(ContextCompat.getDrawable(itemView.context, R.drawable.rect_round_red))
                    status2.text = langResource.getString(R.string.status_expired)
                }
            }

            // Only the view label is clickable on this card. The listener gets tvView so the
            // caller can tell which control was tapped.
            tvView.setOnClickListener {
                clickListener.invoke(tvView, absoluteAdapterPosition, item)
            }
        }
    }

    /**
     * Card for listType 2: its badge has only two states. Code "1" shows active and every other
     * code, including pending "0", shows inactive.
     */
    inner class MyElectricSpotViewHolder(itemView: View) : BaseViewHolder<SpotDetail>(itemView) {
        private val ivVehicle: ImageView = itemView.findViewById(R.id.iv_vehicle)
        private val title: MaterialTextView = itemView.findViewById(R.id.tv_title)
        private val ivNavigation: ImageView = itemView.findViewById(R.id.iv_navigation)
        private val status1: MaterialTextView = itemView.findViewById(R.id.tv_spot_status1)
        private val bookingMenu: ImageView = itemView.findViewById(R.id.iv_menu)

        override fun bind(item: SpotDetail) {
            ivVehicle.setImage(item.wheelerIconURL)
            title.text = item.address
            status1.text = item.spotTag
            if (item.spotStatus == "1") {
                status1.setBackground(ContextCompat.getDrawable(itemView.context, R.drawable.rect_round_green))
                status1.text = langResource.getString(R.string.status_active)
            }else {
                status1.setBackground(ContextCompat.getDrawable(itemView.context, R.drawable.rect_round_black_1))
                status1.text = langResource.getString(R.string.status_inactive)
            }
            // Both the navigation icon and the menu icon call the same clickListener. The view
            // passed as the first argument is what tells the two taps apart.
            ivNavigation.setOnClickListener {
                clickListener.invoke(ivNavigation, absoluteAdapterPosition, item)
            }
            bookingMenu.setOnClickListener {
                clickListener.invoke(bookingMenu, absoluteAdapterPosition, item)
            }
        }
    }


    /**
     * With no argument the list is cleared and left empty. notifyDataSetChanged makes every
     * visible row bind again, since no per-item change is worked out.
     */
    fun addDataSet(list: List<SpotDetail> = arrayListOf()) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }
}
