/*
 * Shows a spot's images in a RecyclerView from one mixed list. Uri values load directly, and any
 * other value, such as a URL string, goes through the setImage extension. Each row has an image
 * and a remove button, both wired to the same click listener. The caller tells the two apart by
 * the View it receives and can then call removeImage with the position. Every list change
 * refreshes all rows.
 */
package gt.spotiz.com.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import gt.spotiz.com.R
import gt.spotiz.com.utils.extensions.setImage

class PrivateSpotImagesAdapter(
    private val dataList: MutableList<Any>, 
    private val clickListener: (View, Int, Any) -> Unit
) : RecyclerView.Adapter<PrivateSpotImagesAdapter.BaseViewHolder<*>>() {

    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    inner class MyPrivateSpotImageViewHolder(itemView: View) :
        BaseViewHolder<Any>(itemView) {

        private val ivSpotImage: ImageView = itemView.findViewById(R.id.iv_spot_image)
        private val btnRemoveImage: MaterialButton = itemView.findViewById(R.id.btn_remove_image)

        /**
         * Uri items load with setImageURI. Every other type, including the strings from
         * updateImageList, goes to setImage.
         */
        override fun bind(item: Any) {
            if (item is Uri) {
                ivSpotImage.setImageURI(item)
            } else {
                ivSpotImage.setImage(item)
            }

            ivSpotImage.setOnClickListener {
                clickListener.invoke(it, absoluteAdapterPosition, item)
            }

            btnRemoveImage.setOnClickListener {
                clickListener.invoke(it, absoluteAdapterPosition, item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyPrivateSpotImageViewHolder {
        val layoutInflatter = LayoutInflater.from(parent.context)
        val itemView = layoutInflatter.inflate(R.layout.item_private_spot_image, parent, false)
        return MyPrivateSpotImageViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = dataList[position]

        when (holder) {
            is MyPrivateSpotImageViewHolder -> holder.bind(item)
        }
    }

    override fun getItemCount(): Int = dataList.size

    fun updateSingleImageList(image: Uri) {
        dataList.add(image)
        notifyDataSetChanged()
    }

    /**
     * New items go after the existing ones. After updateImageList with two URLs and then
     * updateSingleImageList with one Uri, the list reads URL, URL, Uri.
     */
    fun updateImageList(imageUrl: List<String>) {
        dataList.addAll(imageUrl)
        notifyDataSetChanged()
    }

    /**
     * removeAt throws IndexOutOfBoundsException for any position outside 0 until size, including
     * NO_POSITION (-1).
     */
    fun removeImage(pos : Int) {
        dataList.removeAt(pos)
        notifyDataSetChanged()
    }
}
