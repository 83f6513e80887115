/*
 * Lists suggested spots, each row showing a title, a star rating with its review count and a
 * suggest button whose tap goes to clickListener. Rows read from the SuggestSpot passed in, which
 * the adapter indexes and sizes like a list and which addDataSet replaces in place; the button
 * label is resolved through the given Resources rather than the row's own context.
 */
package gt.spotiz.com.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

import gt.spotiz.com.R
import gt.spotiz.com.model.SuggestSpot
import gt.spotiz.com.model.SuggestSpotItem
import gt.spotiz.com.utils.extensions.firstCapital

class SuggestSpotAdapter(
    private val langResource: Resources,
    private val dataList: SuggestSpot,
    private val clickListener: (View, Int, SuggestSpotItem) -> Unit
) : RecyclerView.Adapter<SuggestSpotAdapter.BaseViewHolder<*>>() {
    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    /**
     * Only one layout exists, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_suggest_spot, parent,
            false
        )
        return SuggestSpotViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val currentItem = dataList[position]
        when (holder) {
            is SuggestSpotViewHolder -> holder.bind(currentItem)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Mutates the SuggestSpot object the caller passed in, then redraws all rows.
     */
    fun addDataSet(list: List<SuggestSpotItem>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    inner class SuggestSpotViewHolder(itemView: View) : BaseViewHolder<SuggestSpotItem>(itemView) {

        private val title: MaterialTextView = itemView.findViewById(R.id.tv_title)
        private val ratingBar: RatingBar = itemView.findViewById(R.id.rating_bar)
        private val totalRating: MaterialTextView = itemView.findViewById(R.id.tv_total_rating)
        private val tvBtnSuggest: MaterialButton = itemView.findViewById(R.id.tv_btn_suggest)

        override fun bind(item: SuggestSpotItem) {
            title.text = item.title.firstCapital()
            tvBtnSuggest.text = langResource.getString(R.string.btn_suggest)
            // spotRating is converted to a float for the bar, and the review count is wrapped in
            // parentheses, so 12 becomes "(12)".
            ratingBar.rating = item.serchingSpotReviewsAndAvg.spotRating.toFloat()
            totalRating.text = String.format("(" + item.serchingSpotReviewsAndAvg.spotReviewCount + ")")

            // Only the button is clickable; the listener gets the button, the position at tap time
            // and the item.
            tvBtnSuggest.setOnClickListener {
                clickListener(tvBtnSuggest, absoluteAdapterPosition, item)
            }


        }
    }


}
