/*
 * Shows community posts in a RecyclerView, one row layout per post, and sends each row's button
 * taps to a single callback. The hosting screen sets the viewer's latitude, longitude and user id
 * on the adapter. Each bind then uses those values to work out the post's distance and which
 * controls the viewer sees. addList and clearList replace the contents and redraw every row.
 * timeAgoCalculation and calculateDistanceInKm turn each post's timestamp and coordinates into the
 * time and distance labels.
 */
package gt.spotiz.com.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import gt.spotiz.com.R
import gt.spotiz.com.dialog.SpotImageDialogFragment
import gt.spotiz.com.model.CommunityData
import gt.spotiz.com.model.GlobalSpotFeatures
import gt.spotiz.com.utils.extensions.isNotNullOrEmpty
import gt.spotiz.com.utils.extensions.setImage
import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The list passed as dataList is the same object that addList and clearList clear and refill, so
 * the caller's list is changed too.
 */
class CommunityPostAdapter(
    private val dataList: MutableList<CommunityData> = arrayListOf(),
    private val languageResource: Resources,
    private val featureList: List<GlobalSpotFeatures>,
    val fragmentManager: FragmentManager,
    private val callback: (View, Int, CommunityData) -> Unit
) : RecyclerView.Adapter<CommunityPostAdapter.BaseViewHolder<*>>() {

    /**
     * The viewer's position and id start at 0.0 and 0 and are read on every bind, so set them
     * before rows are bound or rebind afterwards.
     */
    var latitude: Double = 0.0;
    var longitude: Double = 0.0;
    var userid: Int = 0

    /**
     * Lets onBindViewHolder pick the row type with a type check and call a typed bind.
     */
    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    /**
     * viewType is ignored, so every row is a CommunityPostViewHolder built from the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflatedView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_community, parent, false)
        return CommunityPostViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = dataList[position]
        when (holder) {
            is CommunityPostViewHolder -> holder.bind(item)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Parses an ISO date-time with an offset and returns the time elapsed since then. 45 minutes
     * gives "45m". 125 minutes gives hour 2 and min 5 for tv_time_community. 1500 minutes gives
     * hour 25, and 25 / 24 = 1 is placed before tv_time_day.
     */
    private fun timeAgoCalculation(time: String?): String {
        val instant = Instant.from(
            OffsetDateTime.parse(
                time,
                DateTimeFormatter.ISO_DATE_TIME
            )
        )
        val dateTime: Date = Date.from(instant)
        val time = Instant.now().toEpochMilli() - dateTime.time
        // Integer division drops any partial minute before abs. Because of abs, a timestamp in the
        // future is shown as time ago rather than a negative value.
        val minutes: Long = abs(time / 60000)
        if (minutes >= 60) {
            val hour = minutes / 60
            val min = minutes % 60
            return if (hour >= 24)
                "${(hour / 24)}${languageResource.getString(R.string.tv_time_day)}"
            else
                languageResource.getString(
                    R.string.tv_time_community,
                    hour.toString(),
                    min.toString()
                )
        } else {
            return "${minutes}m"
        }
    }

    /**
     * Replaces the whole contents. notifyDataSetChanged redraws every row even when only part of
     * the data changed.
     */
    fun addList(list: List<CommunityData>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    fun clearList() {
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Haversine great-circle distance on a 6371 km sphere, rounded to whole kilometres but
     * returned as a Double, so the label reads like "111.0". The formula gives the same result if
     * the two points are swapped. Two points one degree of latitude apart on the same longitude
     * give about 111.19, rounded to 111.
     */
    private fun calculateDistanceInKm(
        userLat: Double,
        venueLat: Double,
        userLng: Double,
        venueLng: Double
    ): Double {

        val latDistance = Math.toRadians(userLat - venueLat)
        val lngDistance = Math.toRadians(userLng - venueLng)

        val a = (sin(latDistance / 2) * sin(latDistance / 2)
                + (cos(Math.toRadians(userLat)) * cos(Math.toRadians(venueLat))
                * sin(lngDistance / 2) * sin(lngDistance / 2)))

        val earthRadius = 6371 // Kilometers

        // For identical points a is 0, so c is 0 and the result is 0.0.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        return (earthRadius * c).roundToInt().toDouble()
    }

    /**
     * Caches every child view once per inflated row. Because the class is inner, bind can read the
     * adapter's viewer position, userid, resources and callback.
     */
    inner class CommunityPostViewHolder(itemView: View) :
        BaseViewHolder<CommunityData>(itemView) {

        private val ivUserImage: ImageView = itemView.findViewById(R.id.iv_user_profile)
        private val ivSuggestedUserImage: ImageView = itemView.findViewById(R.id.iv_suggest_person)
        private val tvCommunityMsg: MaterialTextView = itemView.findViewById(R.id.tv_community_msg)
        private val tvFeatureHeading: MaterialTextView =
            itemView.findViewById(R.id.tv_feature_heading)
        private val tvUserName: MaterialTextView = itemView.findViewById(R.id.tv_user_name)
        private val tvTimeAgo: MaterialTextView = itemView.findViewById(R.id.tv_time_ago)
        private val tvDistance: MaterialTextView = itemView.findViewById(R.id.tv_distance)
        private val rvFeature: RecyclerView = itemView.findViewById(R.id.featureRecycler)
        private val rvSpotImages: RecyclerView = itemView.findViewById(R.id.spot_imageRecycler)
        private val btnCreateSpot: MaterialButton = itemView.findViewById(R.id.btn_create_spot)
        private val btnSuggestSpot: MaterialTextView =
            itemView.findViewById(R.id.tv_suggest_my_spot)
        private val btnBookSpot: MaterialButton = itemView.findViewById(R.id.btn_book_now)
        private val btnShare: MaterialTextView = itemView.findViewById(R.id.tv_share)
        private val tvSuggestPersonName: MaterialTextView =
            itemView.findViewById(R.id.tv_suggest_person_name)
        private val tvSuggestDesc: MaterialTextView = itemView.findViewById(R.id.tv_suggest_desc)

        private val linearBookShareSpot: LinearLayout = itemView.findViewById(R.id.linear_book_share)
        private val linearBottom: LinearLayout = itemView.findViewById(R.id.linear_bottom)
        private val dividerView: View = itemView.findViewById(R.id.dividerView)
        private val linearCreateSuggestSpot: LinearLayout =
            itemView.findViewById(R.id.linear_create_suggest_spot)
        private val linearSuggestedDetails: LinearLayout =
            itemView.findViewById(R.id.linear_suggested_details)

        /**
         * Sets labels first, then chooses visibility by whether the post has spot images, whether
         * it has suggestions, and whether the viewer wrote it.
         */
        override fun bind(item: CommunityData) {
            tvCommunityMsg.text = item.description
            tvUserName.text = item.getUser.userName
            // Glide keeps loaded images in its memory and disk caches by default.
            ivUserImage.setImage(item.getUser.userImage)
            btnShare.text = languageResource.getString(R.string.menu_share)
            btnBookSpot.text = languageResource.getString(R.string.fake_booking_spot_btn)
            btnSuggestSpot.text = languageResource.getString(R.string.btn_suggest_spot)
            btnCreateSpot.text = languageResource.getString(R.string.btn_create_spot)
            // The heading is shown only when features is non-empty. A post with spot images hides
            // it again further down.
            tvFeatureHeading.visibility =
                if (item.features != "") View.VISIBLE else View.GONE
            tvFeatureHeading.text = languageResource.getString(R.string.tv_feature_request)

            // The lazy value is read on the next line, so each bind builds a fresh feature adapter
            // anyway.
            val featureAdapter by lazy {
                SpotFeatureAdapter(listType = 4) { _, _, _ -> }
            }
            rvFeature.adapter = featureAdapter
            featureAdapter.displayFeature(featureList, item.features)

            val spotImagesAdapter by lazy {
                // A tapped image opens a full dialog only when its string is non-empty.
                SpotImageAdapter(arrayListOf()) { _, _, spotImage ->
                    if (spotImage.isNotEmpty()) {
                        SpotImageDialogFragment(spotImage).show(
                            fragmentManager,
                            "SpotImageDialog"
                        )
                    }
                }
            }

            rvSpotImages.adapter = spotImagesAdapter
            // A post with images offers booking and sharing and hides create and suggest. Without
            // images, create and suggest appear only when someone other than the author is
            // viewing.
            if (item.getSpotDetails != null) {
                if (!item.getSpotDetails.getSpotImages.isNullOrEmpty()) {
                    spotImagesAdapter.addList(item.getSpotDetails.getSpotImages)
                    rvSpotImages.visibility = View.VISIBLE
                    linearBookShareSpot.visibility = View.VISIBLE
                    linearCreateSuggestSpot.visibility = View.GONE
                    tvFeatureHeading.visibility = View.GONE
                    // The author cannot click Book on their own spot.
                    btnBookSpot.isClickable = (userid != item.getUser.userId)
                } else {
                    rvSpotImages.visibility = View.GONE
                    linearBookShareSpot.visibility = View.GONE
                    linearCreateSuggestSpot.visibility =
                        if (userid != item.getUser.userId) View.VISIBLE else View.GONE
                }
            } else {
                rvSpotImages.visibility = View.GONE
                linearBookShareSpot.visibility = View.GONE
                linearCreateSuggestSpot.visibility =
                    if (userid != item.getUser.userId) View.VISIBLE else View.GONE
            }

            // Only the first suggestion is shown, with its author's name and picture.
            if (isNotNullOrEmpty(item.suggestionSpot)) {
                linearSuggestedDetails.visibility = View.VISIBLE
                tvSuggestPersonName.text = item.suggestionSpot!!.first().getUser.userName
                // Picks the wording by whether the trimmed title ends in "spot" in any case. For
                // example, "Beach Spot " trims to "Beach Spot", whose last four characters match,
                // so suggested_desc is used.
                if (item.suggestionSpot.first().getSpotDetails.spotTitle.trim()
                        .takeLast(4).contains("spot", true)
                )
                    tvSuggestDesc.text = languageResource.getString(
                        R.string.suggested_desc,
                        item.suggestionSpot.first().getSpotDetails.spotTitle
                    )
                else
                    tvSuggestDesc.text = languageResource.getString(
                        R.string.suggested_desc2,
                        item.suggestionSpot.first().getSpotDetails.spotTitle
                    )
                ivSuggestedUserImage.setImage(item.suggestionSpot.first().getUser.userImage)
                // When the post already has images, the suggestion block is hidden again. In every
                // branch the author sees the divider and everyone else sees the bottom bar.
                if (!item.getSpotDetails!!.getSpotImages.isNullOrEmpty()) {
                    linearSuggestedDetails.visibility = View.GONE
                    dividerView.visibility =
                        if (userid == item.getUser.userId) View.VISIBLE else View.GONE
                    linearBottom.visibility =
                        if (userid != item.getUser.userId) View.VISIBLE else View.GONE
                } else {
                    dividerView.visibility =
                        if (userid == item.getUser.userId) View.VISIBLE else View.GONE
                    linearBottom.visibility =
                        if (userid != item.getUser.userId) View.VISIBLE else View.GONE
                }
            } else {
                linearSuggestedDetails.visibility = View.GONE
                dividerView.visibility =
                    if (userid == item.getUser.userId) View.VISIBLE else View.GONE
                linearBottom.visibility =
                    if (userid != item.getUser.userId) View.VISIBLE else View.GONE
            }
            tvTimeAgo.text = languageResource.getString(
                R.string.tv_time,
                timeAgoCalculation(item.dateTime)
            )
            // The post's coordinates are compared with the viewer's position held on the adapter.
            tvDistance.text = languageResource.getString(
                R.string.tv_distance,
                calculateDistanceInKm(
                    item.latitude.toDouble(), latitude, item.longitude.toDouble(), longitude
                ).toString(),
                languageResource.getString(R.string.heading_km_away)
            )
            // All five listeners call the same callback. The View argument tells the receiver
            // which control was tapped, and absoluteAdapterPosition is read at tap time, so it
            // reflects later moves of the row.
            btnCreateSpot.setOnClickListener {
                callback.invoke(it, absoluteAdapterPosition, item)
            }
            btnSuggestSpot.setOnClickListener {
                callback.invoke(it, absoluteAdapterPosition, item)
            }
            btnBookSpot.setOnClickListener {
                callback.invoke(it, absoluteAdapterPosition, item)
            }
            linearSuggestedDetails.setOnClickListener {
                callback.invoke(it, absoluteAdapterPosition, item)
            }
            btnShare.setOnClickListener {
                callback.invoke(it, absoluteAdapterPosition, item)
            }
        }
    }
}
