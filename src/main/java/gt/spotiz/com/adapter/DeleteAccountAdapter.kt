package gt.spotiz.com.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView

import gt.spotiz.com.R
import gt.spotiz.com.model.DeleteUserAccount

/**
 * Adapter for the list of account deletion reasons
 *
 * @param dataList list of deletion reasons
 * @param callback callback to trace click event on list item.
 */
class DeleteAccountAdapter(
    private val dataList: MutableList<DeleteUserAccount>,
    private val callback: (clickedView: View, position: Int, item: DeleteUserAccount) -> Unit
) : RecyclerView.Adapter<DeleteAccountAdapter.BaseViewHolder<*>>() {
    /**
     * Each adapter row binds one item of type T; `in` lets a holder typed for a supertype accept
     * narrower items.
     */
    abstract class BaseViewHolder<in T>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)

    }


    /**
     * inflate item layout for deletion reason views
     * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return DeleteAccountViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.item_delete_option,
                    parent,
                    false
                )
        )
    }
    /**
     * bind deletion reason view
     * Initiate actions on views
     * */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        /**
         * get current item
         * check for view type
         * initiate data binding and click listeners for the view
         * (instance of ViewHolder)
         * */
        when (holder) {
            is DeleteAccountViewHolder -> {
                holder.bind(dataList[position])
            }
        }
    }

    /** Count the total number of Items bind in adapter*/
    override fun getItemCount(): Int = dataList.size
    /**
     * ViewHolder for a deletion reason item
     * Features - selection check mark, item onClick
     */
    inner class DeleteAccountViewHolder(itemView: View) :
        BaseViewHolder<DeleteUserAccount>(itemView) {
        private val tvImage:ImageView=itemView.findViewById(R.id.iv_check)
        private val tvDeleteReason: MaterialTextView = itemView.findViewById(R.id.tv_reasons)
        private val linearLayout:LinearLayout = itemView.findViewById(R.id.linear_delete)
        override fun bind(item: DeleteUserAccount) {
            tvDeleteReason.text = item.reasonTitle
            // Both branches set the background, so a recycled row never keeps the previous row's
            // check mark.
            if(item.isSelected){
                tvImage.setBackgroundResource(R.drawable.ic_right_check_blue)
            }else
                tvImage.setBackgroundResource(R.drawable.round_right_check_box)
            // The listener is replaced on every bind and captures this row's item.
            linearLayout.setOnClickListener{
                // clear the previous selection before notifying the callback
                for(item in dataList) {
                    item.isSelected = false
                }
                // Every item is unselected before the callback runs, so after it returns only
                // items the callback marks are selected.
                callback(itemView, absoluteAdapterPosition, item)
                // A full refresh is needed because the previously selected row, possibly elsewhere
                // in the list, also changes its check mark.
                notifyDataSetChanged()

            }
        }
    }

    /**
     * Replace the list content with the new items
     */
    fun addList(list: List<DeleteUserAccount>) {
        // The list passed in must be a different object from dataList; the same list would be
        // emptied here before being copied.
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Title of the first selected reason, or empty if none is selected
     */
    fun getSelectedReason(): String
    {
       // For example, if items 2 and 4 are selected, item 2's title is returned.
       return dataList.filter { d-> d.isSelected }.let {
            if(it.isNotEmpty())
                it[0].reasonTitle
            else ""
        }

    }
}
