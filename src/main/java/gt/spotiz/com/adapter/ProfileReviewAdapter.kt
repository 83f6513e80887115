/*
 * Shows a list of reviews in a RecyclerView, using one of two row holders that both inflate
 * item_profile_street. The constructor's position value picks the holder for every row: 1 binds
 * ProfileReview items, 2 binds MySpotStreetReview items, and any other value makes row creation
 * throw. onBindViewHolder casts each entry of dataList to the type its holder expects, so the list
 * must hold only that type. addList swaps the contents in place.
 */
package gt.spotiz.com.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView

import gt.spotiz.com.R
import gt.spotiz.com.model.MySpotStreetReview
import gt.spotiz.com.model.ProfileReview
import gt.spotiz.com.utils.extensions.firstCapital
import gt.spotiz.com.utils.extensions.setImage
import gt.spotiz.com.utils.extensions.toEpochTimeStamp
import gt.spotiz.com.utils.extensions.toTime

class ProfileReviewAdapter(
    private val dataList: MutableList<Any>, private val position: Int,
) : RecyclerView.Adapter<ProfileReviewAdapter.BaseViewHolder<*>>() {

    /**
     * Common base so the adapter can hold either holder; bind fills one row's views from one data
     * item.
     */
    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    // For ProfileReview
    @SuppressLint("SetTextI18n")
    class MyProfileReviewViewHolder(itemView: View) : BaseViewHolder<ProfileReview>(itemView) {
        private val ivUserImage: ImageView = itemView.findViewById(R.id.iv_user_profile)
        private val tvUserName: MaterialTextView = itemView.findViewById(R.id.tv_user_name)
        private val ratingBar: RatingBar = itemView.findViewById(R.id.rating_bar)
        private val tvReviewTime: MaterialTextView = itemView.findViewById(R.id.tv_review_time)
        private val tvReview: MaterialTextView = itemView.findViewById(R.id.tv_review)
        private val tvAddress: MaterialTextView = itemView.findViewById(R.id.tv_address)

        override fun bind(item: ProfileReview) {
            ivUserImage.setImage(item.userProfile, isUser = true)
            tvUserName.text = item.firstName.firstCapital()
            ratingBar.rating = item.userRating.toFloat()
            // The time text is reviewDateTime passed through toEpochTimeStamp, then toString, then
            // toTime with a pattern of day/month/four-digit year followed by 24-hour hours and
            // minutes.
            tvReviewTime.text = item.reviewDateTime.toEpochTimeStamp().toString().toTime("dd/MM/yyyy HH:mm")
            tvReview.text = item.userReview.firstCapital()
            tvAddress.text = item.userAddress
        }
    }

    // For MySpotStreetReview
    @SuppressLint("SetTextI18n")
    class MySpotStreetReviewViewHolder(itemView: View) : BaseViewHolder<MySpotStreetReview>(itemView) {
        private val ivUserImage: ImageView = itemView.findViewById(R.id.iv_user_profile)
        private val ivStreet: ImageView = itemView.findViewById(R.id.iv_street)
        private val tvUserName: MaterialTextView = itemView.findViewById(R.id.tv_user_name)
        private val ratingBar: RatingBar = itemView.findViewById(R.id.rating_bar)
        private val tvReviewTime: MaterialTextView = itemView.findViewById(R.id.tv_review_time)
        private val tvReview: MaterialTextView = itemView.findViewById(R.id.tv_review)
        private val tvAddress: MaterialTextView = itemView.findViewById(R.id.tv_address)

        override fun bind(item: MySpotStreetReview) {
            ivUserImage.setImage(item.userProfile, isUser = true)
            tvUserName.text = item.firstName.firstCapital()
            ratingBar.rating = item.userRating.toFloat()
            tvReviewTime.text = item.reviewDateTime.toEpochTimeStamp().toString().toTime("dd/MM/yyyy HH:mm")
            tvReview.text = item.userReview.firstCapital()
            // Address and street image are hidden on every bind of this holder, so a recycled view
            // never shows them.
            tvAddress.visibility = View.GONE
            ivStreet.visibility = View.GONE

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Branches on the constructor's position rather than on viewType, so all rows get the same
        // holder; any value other than 1 or 2 throws IllegalArgumentException when the first row
        // is created.
        return when (position) {
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_profile_street, parent, false)
                MyProfileReviewViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_profile_street, parent, false)
                MySpotStreetReviewViewHolder(view)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Here position is the row index, shadowing the constructor field; an item of another class
     * than the holder expects fails its cast with ClassCastException.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = dataList[position]
        when (holder) {
            is MyProfileReviewViewHolder -> holder.bind(item as ProfileReview)
            is MySpotStreetReviewViewHolder -> holder.bind(item as MySpotStreetReview)
        }
    }

    /**
     * Replaces the whole list, and every row is redrawn from dataList.
     */
    fun addList(list: List<Any>) {
        // dataList is the list passed to the constructor, so clearing and refilling it also
        // changes it for any other code holding that reference.
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }
}
