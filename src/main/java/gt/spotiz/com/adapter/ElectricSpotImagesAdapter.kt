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

/**
 * Items are mixed: a Uri for an image picked on the device, and other values such as the URL
 * strings added by updateImageList.
 */
class ElectricSpotImagesAdapter(
    private val dataList: MutableList<Any>,
    private val clickListener: (clickedView: View, position: Int,  item: Any) -> Unit
) :
    RecyclerView.Adapter<ElectricSpotImagesAdapter.BaseViewHolder<*>>() {

    abstract class BaseViewHolder<in T>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    /**
     * Inflate spot image view layout
     * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyElectricSpotImageViewHolder {
        return MyElectricSpotImageViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.item_electric_spot_image,
                    parent,
                    false
                )
        )
    }

    /**
     * bind spot image view
     * set image and set click listeners actions
     * */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = dataList[position]
        /**
         * get current item
         * check for view type
         * initiate data binding and click listeners for the view
         * (instance of ViewHolder)
         * */
        when (holder) {
            is MyElectricSpotImageViewHolder -> {
                holder.bind(item)
            }
        }
    }

    override fun getItemCount(): Int = dataList.size

    /***
     * update list of images if any new image is added
     */
    fun updateSingleImageList(image: Uri)
    {
     // New images are appended, so they appear after any loaded from URLs.
     dataList.add(image)
        notifyDataSetChanged()
    }

    /***
     * update list of images if any new images are added
     */
    fun updateImageList(imageUrl : List<String>)
    {
        dataList.addAll(imageUrl)
        notifyDataSetChanged()
    }

    /*
    * View Holder for spot image
    * */
    inner class MyElectricSpotImageViewHolder(itemView: View) :
        BaseViewHolder<Any>(itemView) {
        private val ivSpotImage: ImageView = itemView.findViewById(R.id.iv_spot_image)
        private val btnRemoveImage: MaterialButton = itemView.findViewById(R.id.btn_remove_image)
        override fun bind(item: Any) {
            /*
            * Set data after binding
            * */
            if (item is Uri)
                ivSpotImage.setImageURI(item)
            else
                ivSpotImage.setImage(item)

            // The image and the remove button report the same position and item, so the caller
            // tells them apart by the clicked view.
            ivSpotImage.setOnClickListener {
                // The position is read at click time, so it reflects removals made since this row
                // was bound.
                clickListener(
                    it,
                    absoluteAdapterPosition,
                    item
                )
            }
            btnRemoveImage.setOnClickListener {
                clickListener(
                    it,
                    absoluteAdapterPosition,
                    item
                )
            }
        }
    }

    /***
     * Remove an image item from list
     */
    fun removeImage(pos:Int)
    {
        // pos must be within 0 until the list size, otherwise removeAt throws
        // IndexOutOfBoundsException.
        dataList.removeAt(pos)
        notifyDataSetChanged()
    }
}
