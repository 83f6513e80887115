/*
 * Shows a list of image strings as rows of one layout, each drawn through the setImage extension
 * and reporting taps to the caller's clickListener. The adapter owns a mutable list that addList
 * replaces in place, and the inner view holder reads clickListener from the enclosing adapter.
 */
package gt.spotiz.com.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import gt.spotiz.com.R
import gt.spotiz.com.utils.extensions.setImage

/**
 * listType picks the row layout for every row, and only 0 is handled.
 */
class SpotImageAdapter(
    private val dataList: MutableList<String>,
    private val listType: Int = 0,
    private val clickListener: (View, Int, String) -> Unit
) :
    RecyclerView.Adapter<SpotImageAdapter.BaseViewHolder<*>>() {
    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {

        // Switches on the constructor's listType, not viewType, so any other value throws on the
        // first row created.
        return when (listType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_spot_images, parent,
                    false
                )
                MySpotImageViewHolder(view)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val currentItem = dataList[position]
        // The holder arrives as BaseViewHolder<*>, on which bind cannot take a String, so the
        // is-check smart-casts it first.
        when (holder) {
            is MySpotImageViewHolder -> holder.bind(currentItem)
        }
    }

    /**
     * Clears and refills in place, then redraws everything because no per-item change is worked
     * out.
     */
    fun addList(list: List<String>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    inner class MySpotImageViewHolder(itemView: View) :
        BaseViewHolder<String>(itemView) {

        private val ivSpotImages: ImageView = itemView.findViewById(R.id.iv_spot_image)

        override fun bind(item: String) {

            ivSpotImages.setImage(item)
            // The listener is set again on each bind so a recycled holder reports its current
            // image; it passes itemView rather than the image view, with the position read at tap
            // time.
            ivSpotImages.setOnClickListener {
                clickListener(itemView, absoluteAdapterPosition, item)

            }

        }

    }

}
