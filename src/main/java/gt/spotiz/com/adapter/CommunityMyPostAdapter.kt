/*
 * Shows the user's own community posts in a RecyclerView, one row per Post. The rows come from an
 * internal mutable list that addMyPostList replaces and clearList empties. Each bind fills a row
 * from its Post: the description, feature items matched against the shared featureList, spot
 * images that open in a dialog when tapped, and the first suggested spot. It also builds one line
 * from a relative time and the distance between the post's coordinates and the adapter's latitude
 * and longitude. Callers set those coordinates and userid as plain properties before binding, and
 * clicks on the option icon, the view-spot button and the suggestion area all go to one callback.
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
import gt.spotiz.com.model.GlobalSpotFeatures
import gt.spotiz.com.model.Post
import gt.spotiz.com.utils.extensions.isNotNullOrEmpty
import gt.spotiz.com.utils.extensions.setImage
import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Every row's feature adapter gets the same featureList together with that post's feature string.
 * Because one callback serves three click targets, the receiver tells them apart by the View it is
 * passed.
 */
class CommunityMyPostAdapter (private val dataList: MutableList<Post> = mutableListOf(),private val languageResource: Resources,
                               private val featureList :List<GlobalSpotFeatures>,
                               val fragmentManager: FragmentManager,
                               private val callback: (View, Int, Post) -> Unit,) : RecyclerView.Adapter<CommunityMyPostAdapter.BaseViewHolder<*>>() {
    /**
     * This is the reference point for each row's distance. It stays 0.0 until the caller assigns
     * it, so it should be set before rows are bound.
     */
    var latitude  = 0.0
    var longitude  = 0.0
    /**
     * This is compared with the post owner's userId to choose between the divider and the bottom
     * bar when the post has no suggestion.
     */
    var userid  = 0


    /**
     * Every row inflates the same layout and viewType is ignored, so only one holder type is ever
     * created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_community_my_posts, parent, false)
        return MyCommunityPostViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val post = dataList[position]
        // Only MyCommunityPostViewHolder is bound, and any other BaseViewHolder subtype is left
        // unfilled.
        when(holder) {
            is MyCommunityPostViewHolder-> holder.bind(post)
        }
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Parses an ISO date-time, takes the absolute gap from now in whole minutes and picks a
     * bucket. For example, 45 gives "45m"; 90 gives hours 1 and remainder 30, formatted through
     * tv_time_community; 1500 gives 25 hours and so "1d". Because of abs, a future time reads like
     * a past one, and a string that is not ISO with an offset makes parse throw out of bind.
     */
    private fun timeAgoCalculation(time: String): String {
        val formatter = DateTimeFormatter.ISO_DATE_TIME
        val instant = OffsetDateTime.parse(time, formatter)
        val pastTime = Date.from(Instant.from(instant)).time

        val currentTime = System.currentTimeMillis()
        val timeDifference = Math.abs(pastTime - currentTime)

        // Integer division truncates, so 59,999 ms counts as 0 minutes.
        val minutesAgo = timeDifference / 60000

        return if (minutesAgo >= 60) {
            val hoursAgo = minutesAgo / 60
            val remainingMinutes = minutesAgo % 60

            if (hoursAgo >= 24) {
                val daysAgo = hoursAgo / 24
                "${daysAgo}d"
            } else {
                languageResource.getString(R.string.tv_time_community,hoursAgo.toString(),remainingMinutes.toString())
            }
        } else {
            "${minutesAgo}m"
        }
    }

    /**
     * Replaces the list rather than appending to it, and notifyDataSetChanged redraws every row.
     */
    fun addMyPostList(list: List<Post>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    fun clearList() {
        dataList.clear()
        notifyDataSetChanged()
    }

    // Haversine distance, rounded to whole kilometres
    private fun calculateDistanceInKm(
        userLatitude: Double,
        venueLatitude: Double,
        userLongitude: Double,
        venueLongitude: Double
    ): Double {
        // This is the mean Earth radius in kilometres, so the result comes out in km.
        val earthRadius = 6371
        val latitudeDistance = Math.toRadians(userLatitude - venueLatitude)
        val longitudeDistance = Math.toRadians(userLongitude - venueLongitude)

        val a = sin(latitudeDistance / 2) * sin(latitudeDistance / 2) +
                cos(Math.toRadians(userLatitude)) * cos(Math.toRadians(venueLatitude)) *
                sin(longitudeDistance / 2) * sin(longitudeDistance / 2)

        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        // Rounds to the nearest whole kilometre and then converts back to Double, so 2.6 km is
        // displayed as "3.0".
        return (earthRadius * c).roundToInt().toDouble()
    }



    /**
     * The generic base lets onBindViewHolder choose how to bind by checking the holder's type.
     */
    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    inner class MyCommunityPostViewHolder(itemView: View) : BaseViewHolder<Post>(itemView) {

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        private val ivOptionMenu: ImageView = itemView.findViewById(R.id.iv_option)
        private val ivSuggestedUserImage: ImageView = itemView.findViewById(R.id.iv_suggest_person)
        private val ivOptionBlackMenu: ImageView = itemView.findViewById(R.id.iv_option_black)
        private val tvCommunityMsg: MaterialTextView = itemView.findViewById(R.id.tv_community_msg)
        private val tvFeatureHeading: MaterialTextView = itemView.findViewById(R.id.tv_feature_heading)
        private val tvNoSuggestion : MaterialTextView = itemView.findViewById(R.id.tv_no_suggestion)
        private val tvTimeAgo : MaterialTextView = itemView.findViewById(R.id.tv_time_ago)
        private val rvFeature : RecyclerView = itemView.findViewById(R.id.featureRecycler)
        private val rvSpotImages : RecyclerView = itemView.findViewById(R.id.spot_imageRecycler)
        private val btnViewSpot : MaterialButton = itemView.findViewById(R.id.btn_view_spot)
        private val tvSuggestPersonName : MaterialTextView = itemView.findViewById(R.id.tv_suggest_person_name)
        private val tvSuggestDesc : MaterialTextView = itemView.findViewById(R.id.tv_suggest_desc)
        private val linearViewShareSpot : LinearLayout = itemView.findViewById(R.id.linear_view_share)
        private val linearBottom : LinearLayout = itemView.findViewById(R.id.linear_bottom)
        private val dividerView : View = itemView.findViewById(R.id.dividerView)
        private val linearSuggestedDetails : LinearLayout = itemView.findViewById(R.id.linear_suggested_details)


        /**
         * Every visibility is set again on each bind because holders are recycled. Later checks
         * override earlier ones: a totalRecommendation of 0 shows tvNoSuggestion, but spot images
         * or a suggestion then hide it.
         */
        override fun bind(item: Post) {

            tvCommunityMsg.text = item.description
            tvFeatureHeading.visibility = if(item.features != "") View.VISIBLE else View.GONE

            // The lazy value is read on the next line, so each bind creates a fresh adapter.
            // Feature clicks are ignored.
            val featureAdapter by lazy { SpotFeatureAdapter(listType = 4, clickListener = { _: View, _: Int, _: GlobalSpotFeatures -> }) }
            rvFeature.adapter = featureAdapter
            featureAdapter.displayFeature(featureList, item.features)

            val spotImagesAdapter by lazy {
                // An empty image string is ignored, and a non-empty one opens
                // SpotImageDialogFragment through the adapter's fragmentManager.
                SpotImageAdapter(mutableListOf(), clickListener = { _, _, spotImage ->
                    if (spotImage.isNotEmpty()) {
                        val imageDialog = SpotImageDialogFragment(spotImage)
                        imageDialog.show(fragmentManager, "SpotImageDialog")
                    }
                }) }
            rvSpotImages.adapter = spotImagesAdapter
            linearSuggestedDetails.visibility = View.VISIBLE
            linearBottom.visibility = View.VISIBLE
            tvNoSuggestion.visibility = View.GONE

            tvFeatureHeading.text = languageResource.getString(R.string.tv_feature_request)


            if(item.totalRecommendation == 0){
                tvNoSuggestion.visibility = View.VISIBLE
                linearSuggestedDetails.visibility = View.GONE
            }

            // When spot images are present, the feature heading and the no-suggestion text are
            // hidden even if the post has features.
            if(!item.getSpotDetails.getSpotImages.isNullOrEmpty()) {
                spotImagesAdapter.addList(item.getSpotDetails.getSpotImages)
                rvSpotImages.visibility = View.VISIBLE
                linearViewShareSpot.visibility = View.VISIBLE
                tvNoSuggestion.visibility = View.GONE
                tvFeatureHeading.visibility = View.GONE
            }else{
                linearViewShareSpot.visibility = View.GONE
            }

            // Only the first suggested spot is shown, both its user and its spot title.
            if(item.suggestionSpot.isNotNullOrEmpty()) {

                linearSuggestedDetails.visibility = View.VISIBLE
                tvNoSuggestion.visibility = View.GONE
                dividerView.visibility = View.GONE

                tvSuggestPersonName.text = item.suggestionSpot.first().getUser.userName
                tvSuggestDesc.text =
                    languageResource.getString(R.string.suggested_desc, item.suggestionSpot.first().getSpotDetails.spotTitle)
                ivSuggestedUserImage.setImage(item.suggestionSpot.first().getUser.userImage, true, true)
            }else{ linearSuggestedDetails.visibility = View.GONE
                // With no suggestion, the post's owner sees the divider but not the bottom bar,
                // and any other user sees the reverse.
                dividerView.visibility = if(userid == item.getUser.userId) View.VISIBLE else View.GONE
                linearBottom.visibility = if(userid != item.getUser.userId) View.VISIBLE else View.GONE
            }

            // The post's coordinates fill the user slots and the adapter's fill the venue slots.
            // The haversine distance comes out the same either way round.
            tvTimeAgo.text = languageResource.getString(R.string.tv_time_date,timeAgoCalculation(item.dateTime),
                calculateDistanceInKm(item.latitude.toDouble(),latitude,item.longitude.toDouble(),longitude).toString(),
                languageResource.getString(R.string.heading_km_away))

            // The option icons are reset on each bind so a recycled row does not keep the swapped
            // state from a previous click.
            ivOptionMenu.visibility = View.GONE
            ivOptionBlackMenu.visibility = View.VISIBLE
            ivOptionBlackMenu.setOnClickListener {
                ivOptionMenu.visibility = View.VISIBLE
                ivOptionBlackMenu.visibility = View.GONE
                // absoluteAdapterPosition is read when the click happens, not when the row is
                // bound, so it gives the row's current position.
                callback(it, absoluteAdapterPosition, item)
            }
           btnViewSpot.setOnClickListener { callback(it, absoluteAdapterPosition, item)}
            linearSuggestedDetails.setOnClickListener {  callback(it, absoluteAdapterPosition, item)}

        }
    }
}
