/*
 * Shows a mixed list of spots in one card layout: nearby private, street and electric locations,
 * plus two kinds of electric station results. add replaces both the row list and the charging plug
 * catalogue, records the travel mode flag and redraws every row. Each bind picks a branch by the
 * item's runtime type, and for NearByLocation also by its spot type. The branch fills text,
 * colours and images and sets the visibility of every optional view, so a recycled card does not
 * keep the previous row's layout. Each bind also starts a travel time request whose LiveData is
 * kept in the time view's tag, and plug names for electric rows are resolved against the catalogue
 * given to add.
 */
package gt.spotiz.com.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import gt.spotiz.com.R
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.model.ChargingPlug
import gt.spotiz.com.model.FrElectricSpotRes
import gt.spotiz.com.model.MapBetweenPlaceTime
import gt.spotiz.com.model.NearByLocation
import gt.spotiz.com.model.SwElectricSpotRes
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.BaseKot
import gt.spotiz.com.utils.DateTimeFunctions
import gt.spotiz.com.utils.extensions.forHtmlText
import gt.spotiz.com.utils.extensions.frElectricPlugType
import gt.spotiz.com.utils.extensions.getConvertedHourAndMin
import gt.spotiz.com.utils.extensions.setImage
import gt.spotiz.com.viewModels.MapApisViewModel

/**
 * Rows may be NearByLocation, SwElectricSpotRes or FrElectricSpotRes. clickListener receives the
 * card view, the row's adapter position at click time and the bound item, typed as Any.
 */
class MultiSpotAdapter(
    private val activity: DashboardActivity,
    private val langResource: Resources,
    private val mapApisViewModel: MapApisViewModel,
    private val dataList: MutableList<Any> = mutableListOf(),
    private val chargingList: MutableList<ChargingPlug> = mutableListOf(),
    private val clickListener: (view: View, pos: Int, spot: Any) -> Unit
) : RecyclerView.Adapter<MultiSpotAdapter.BaseViewHolder<*>>() {

    companion object {
        private const val STREET = "street"
        private const val PRIVATE = "private"
        private const val ELECTRIC = "electric"
        /**
         * Because this flag sits in the companion object, every instance of the adapter shares it,
         * and the latest add call on any instance decides between walking and driving.
         */
        private var isCountryChange = false
        private const val MODE_DRIVING = "driving"
        private const val MODE_WALKING = "walking"
    }

    /**
     * Only one holder type exists, so viewType is ignored and all per-item branching happens in
     * bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return MultiSpotViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_multi_spots,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Every holder comes from onCreateViewHolder as a MultiSpotViewHolder, so this branch runs on
     * each bind.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is MultiSpotViewHolder -> {
                holder.bind(dataList[position])
            }
        }
    }

    /**
     * Despite the name, this replaces the contents rather than appending. For example,
     * add(threeSpots, plugs, true) leaves exactly three rows and switches every later travel time
     * request to walking.
     */
    fun add(
        list: List<Any>,
        updatedChargingList: List<ChargingPlug>,
        isCountryChanged: Boolean = false
    ) {
        dataList.clear()
        chargingList.clear()
        dataList.addAll(list)
        chargingList.addAll(updatedChargingList)
        // The flag is set before notifyDataSetChanged so that the rebinds it triggers already use
        // the new mode.
        isCountryChange = isCountryChanged
        // A full refresh rebinds every visible row, and each rebind issues a fresh travel time
        // request.
        notifyDataSetChanged()
    }

    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    inner class MultiSpotViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {

        private val tvAddress: MaterialTextView = itemView.findViewById(R.id.tv_address)
        private val ivSpotImg: ImageView = itemView.findViewById(R.id.iv_spot_image)
        private val tvElectricType: MaterialTextView = itemView.findViewById(R.id.tv_electric_type)
        private val ratingBar: RatingBar = itemView.findViewById(R.id.rating_bar)
        private val tvTotalReview: MaterialTextView = itemView.findViewById(R.id.tv_total_review)
        private val tvSpotType: MaterialTextView = itemView.findViewById(R.id.tv_spot_type)
        private val ivVehicleImg: ImageView = itemView.findViewById(R.id.iv_vehicle)
        private val tvDestinationTime: MaterialTextView =
            itemView.findViewById(R.id.tv_destination_time)
        private val tvAmount: MaterialTextView = itemView.findViewById(R.id.tv_amount)
        private val tvTimeAgo: MaterialTextView =
            itemView.findViewById(R.id.tv_time_ago)
        private val cvRoot: MaterialCardView =
            itemView.findViewById(R.id.root_card)
        private val cvSpotImg: MaterialCardView = itemView.findViewById(R.id.cv_spot_image)

        /**
         * Views left untouched by a branch keep whatever an earlier row set, which is why each
         * branch states the visibility of the amount, time, image, plug, rating and review views.
         */
        override fun bind(item: Any) {
            when (item) {
                is NearByLocation -> {
                    ivVehicleImg.setImage(item.vehicleImage)
                    when (item.spotType) {
                        PRIVATE -> {
                            tvSpotType.text = langResource.getString(R.string.tv_private)
                            tvAddress.text = item.spotTitle
                            tvSpotType.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.private_icon_color
                                )
                            )
                            // With no images, ivSpotImg is cleared.
                            if (item.spotsImage.isNotEmpty()) {
                                // Only the first image is shown.
                                ivSpotImg.setImage(item.spotsImage[0])
                            } else {
                                Glide.with(ivSpotImg).clear(ivSpotImg)
                            }
                            // A missing review block shows zero stars and a count of "(0)".
                            ratingBar.rating = item.spotReviewAndRating?.spotRating ?: 0.0f
                            tvTotalReview.text =
                                String.format("(${item.spotReviewAndRating?.spotReviewCount ?: 0})")
                            // The currency icon is decoded from HTML and followed by the rounded
                            // price from getSpotPrices.
                            tvAmount.text =
                                String.format("${item.currencyIcon.forHtmlText()} ${getSpotPrices(item)}")
                            calculateDisplayDistance(item.spotLat, item.spotLng, tvDestinationTime)
                            cvSpotImg.visibility = View.VISIBLE
                            tvTimeAgo.visibility = View.INVISIBLE
                            tvElectricType.visibility = View.GONE
                            tvAmount.visibility = View.VISIBLE
                            ratingBar.visibility = View.VISIBLE
                            tvTotalReview.visibility = View.VISIBLE
                        }

                        STREET -> {
                            tvSpotType.text = langResource.getString(R.string.tv_street)
                            tvAddress.text = item.spotAddress
                            tvSpotType.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.street_icon_color
                                )
                            )
                            ratingBar.rating = item.streetReviewAndRating.spotRating
                            tvTotalReview.text =
                                String.format("(${item.streetReviewAndRating.spotReviewCount})")
                            // When the minute difference is 0, seconds are shown instead. For
                            // example, 45 seconds gives "45" plus the seconds-ago text, while 3
                            // minutes gives "3" plus the minutes-ago text.
                            val min = DateTimeFunctions.getMinDifference(item.createdAt)
                            val sec = DateTimeFunctions.getSecDifference(item.createdAt)
                            if (min == 0L) {
                                tvTimeAgo.text =
                                    String.format("$sec ${langResource.getString(R.string.time_seconds_ago)}")
                            } else {
                                tvTimeAgo.text =
                                    String.format("$min ${langResource.getString(R.string.time_minutes_ago)}")
                            }
                            calculateDisplayDistance(item.spotLat, item.spotLng, tvDestinationTime)
                            tvTimeAgo.visibility = View.VISIBLE
                            tvAmount.visibility = View.INVISIBLE
                            // Street rows have no image. The amount is made INVISIBLE rather than
                            // GONE, so it still holds its space in the card.
                            cvSpotImg.visibility = View.GONE
                            tvElectricType.visibility = View.GONE
                            ratingBar.visibility = View.VISIBLE
                            tvTotalReview.visibility = View.VISIBLE
                        }

                        ELECTRIC -> {
                            tvSpotType.text = langResource.getString(R.string.tv_electric)
                            tvAddress.text = item.spotAddress
                            tvSpotType.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.electric_icon_color
                                )
                            )
                            calculateDisplayDistance(item.spotLat, item.spotLng, tvDestinationTime)
                            // A null plug string shows the no-plugs message instead of an empty
                            // label.
                            if (item.electricPlugs == null) {
                                tvElectricType.text = langResource.getString(R.string.error_no_plugs)
                            } else {
                                tvElectricType.text = item.electricPlugs
                            }
                            tvElectricType.visibility = View.VISIBLE
                            tvAmount.visibility = View.INVISIBLE
                            tvTimeAgo.visibility = View.INVISIBLE
                            ratingBar.visibility = View.GONE
                            tvTotalReview.visibility = View.GONE
                            cvSpotImg.visibility = View.GONE
                        }
                    }
                }

                is SwElectricSpotRes -> {
                    tvSpotType.text = langResource.getString(R.string.tv_electric)
                    ivVehicleImg.setImage(R.drawable.car_icon_selected)
                    // A null or empty postal code or street becomes an empty string, so neither
                    // shows up as "null" in the address.
                    val postalCode =
                        if (item.detail.postalCode.isNullOrEmpty()) "" else item.detail.postalCode
                    val street =
                        if (item.detail.street.isNullOrEmpty()) "" else item.detail.street
                    tvAddress.text = "$street ${item.detail.city} $postalCode"
                    tvSpotType.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.electric_icon_color
                        )
                    )
                    // Coordinates are numbers here and are turned into strings to match the
                    // NearByLocation path.
                    calculateDisplayDistance(
                        item.detail.spotLat.toString(),
                        item.detail.spotLng.toString(), tvDestinationTime
                    )
                    // getSpotPlug already drops one trailing character, and this drops a second.
                    // For example, matches A then B build "B, A, ", getSpotPlug returns "B, A,"
                    // and this call leaves "B, A". With no matches the result stays "".
                    tvElectricType.text = getSpotPlug(item.detail.plugList).dropLast(1)
                    tvElectricType.visibility = View.VISIBLE
                    tvAmount.visibility = View.INVISIBLE
                    tvTimeAgo.visibility = View.INVISIBLE
                    ratingBar.visibility = View.GONE
                    tvTotalReview.visibility = View.GONE
                    cvSpotImg.visibility = View.GONE
                }

                is FrElectricSpotRes -> {
                    tvSpotType.text = langResource.getString(R.string.tv_electric)
                    ivVehicleImg.setImage(R.drawable.car_icon_selected)
                    tvAddress.text = item.frElectricSpot.adresse_station
                    tvSpotType.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.electric_icon_color
                        )
                    )
                    // The first entry of coordonneesxy is used as latitude and the second as
                    // longitude, so the list needs at least two entries.
                    calculateDisplayDistance(
                        item.frElectricSpot.coordonneesxy[0].toString(),
                        item.frElectricSpot.coordonneesxy[1].toString(),
                        tvDestinationTime
                    )
                    // frElectricPlugType turns the station record into the list of plug ids that
                    // getSpotPlug matches against the catalogue.
                    tvElectricType.text = getSpotPlug(frElectricPlugType(item.frElectricSpot))
                        .dropLast(1)
                    tvElectricType.visibility = View.VISIBLE
                    tvAmount.visibility = View.INVISIBLE
                    tvTimeAgo.visibility = View.INVISIBLE
                    ratingBar.visibility = View.GONE
                    tvTotalReview.visibility = View.GONE
                    cvSpotImg.visibility = View.GONE
                }
            }
            // The listener is replaced on every bind. absoluteAdapterPosition is read when the
            // click happens, not when the row is bound.
            cvRoot.setOnClickListener {
                clickListener(cvRoot, absoluteAdapterPosition, item)
            }
        }

    }

    /**
     * Starts a travel time request for one row and writes its state into destinationTv as results
     * arrive.
     */
    private fun calculateDisplayDistance(
        spotLat: String,
        spotLng: String,
        destinationTv: MaterialTextView
    ) {
        // The current location is read from the activity at bind time, so later location changes
        // only show after a rebind.
        val myLat = activity.currentLat
        val myLng = activity.currentLng
        // The origin is the spot and the destination is the current location. A new LiveData is
        // observed against the activity lifecycle on every bind, and the row's previous one is
        // dropped.
        val mode = if (isCountryChange) MODE_WALKING else MODE_DRIVING
        // Both points are sent as "lat,lng" strings.
        val request = mapApisViewModel.getTimeBetweenPlace(
            "$spotLat,$spotLng",
            "$myLat,$myLng",
            mode
        )
        (destinationTv.tag as? LiveData<*>)?.removeObservers(activity)
        // The tag is how the next bind of this recycled row finds the request. Without it, a late
        // reply for the previous spot could overwrite the new row's text.
        destinationTv.tag = request
        // Observing with the activity as lifecycle owner means updates arrive only while the
        // activity is at least started, and the observer is removed when the activity is
        // destroyed.
        request.observe(activity) {
            when (it) {
                is ApiResult.Success -> {
                    // If the duration or its set field is null, the text is set to null, which a
                    // TextView shows as empty.
                    destinationTv.text =
                        (it.data as MapBetweenPlaceTime).duration?.set?.getConvertedHourAndMin()
                }

                is ApiResult.NoData -> {
                    destinationTv.text = "-"
                }

                is ApiResult.Failure -> {
                    destinationTv.text = langResource.getString(R.string.status_failed)
                }

                is ApiResult.InProgress -> {
                    // The time is blanked while the request is pending, so a recycled row does not
                    // briefly show the previous spot's time.
                    destinationTv.text = ""
                }
            }
        }
    }

    // Builds a comma-separated list of the plug names whose third-party id matches one of the spot's plugs
    private fun getSpotPlug(stringPlugList: List<String>): String {
        // For each spot plug id, every catalogue plug is scanned. Each match is prepended with ",
        // ", so names come out in reverse order of matching, and a duplicated id or duplicated
        // catalogue entry repeats a name.
        var plugList = ""
        stringPlugList.forEachIndexed { plugIndex, _ ->
            chargingList.forEachIndexed { _, chargingPlug ->
                if (stringPlugList[plugIndex] == chargingPlug.thirdPartyMatch) {
                    plugList = chargingPlug.plugName + ", " + plugList
                }
            }
        }
        // This removes only the trailing space and leaves a trailing comma, which both callers
        // strip with their own dropLast(1).
        return plugList.dropLast(1)
    }

    /**
     * "hourly" spots show finalSpotAmount. Any other price type shows the first subscription
     * price, so an empty subscriptionPrices list throws IndexOutOfBoundsException during bind.
     */
    private fun getSpotPrices(item: NearByLocation): String {
        return if (item.priceType == "hourly") {
            BaseKot.roundOfNumber(item.finalSpotAmount)
        } else {
            BaseKot.roundOfNumber(item.subscriptionPrices[0].amount)
        }
    }
}
