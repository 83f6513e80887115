/*
 * Shows saved filters as single clickable text rows and reports taps back to the caller. addList
 * replaces the backing list with the new items in reverse order and redraws every row.
 * onCreateViewHolder inflates one row layout, and onBindViewHolder hands the item at a position to
 * the holder. The holder builds the row text from the filter's fields, takes the localized spot
 * word from the given Resources, and connects a click on the text to the callback.
 */
package gt.spotiz.com.adapter

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView

import gt.spotiz.com.R
import gt.spotiz.com.model.Filter

/**
 * dataList defaults to a new empty list; the adapter mutates it in place through addList.
 */
class FilterAddressAdapter(
    private val langResource: Resources,
    private val dataList: MutableList<Filter> = mutableListOf(),
    private val clickListener: (clickedView: View, position: Int,  item: Filter) -> Unit
) :
    RecyclerView.Adapter<FilterAddressAdapter.BaseViewHolder<*>>() {

    abstract class BaseViewHolder<in T>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    /**
     * Inflate filter view layout
     * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return MyFilterAddressViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.item_filter,
                    parent,
                    false
                )
        )
    }

    /**
     * bind filter view
     * set type, text and set click listeners actions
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
            is MyFilterAddressViewHolder -> {
                holder.bind(item)
            }
        }
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * View Holder for Text view
     * */
    inner class MyFilterAddressViewHolder(itemView: View) :
        BaseViewHolder<Filter>(itemView) {
        private val tvFilterText: MaterialTextView = itemView.findViewById(R.id.tv_filter)
        override fun bind(item: Filter) {
            /*
            * Set data after binding
            * */
            tvFilterText.text = item.spotType + " " + langResource.getString(R.string.spot) + " - " + item.address
            // Only the first non-empty value of vehicleName, vehicleSizeName and spotPlug is
            // appended. For example, if vehicleName is empty and vehicleSizeName is "Large", the
            // row reads "<type> <spot word> - <address> - Large" and spotPlug is ignored.
            if (item.vehicleName.isNotEmpty())
            {
                tvFilterText.text = SpannableStringBuilder().append(tvFilterText.text.toString() + " - " + item.vehicleName)
            }
            else if (item.vehicleSizeName.isNotEmpty())
            {
                tvFilterText.text = SpannableStringBuilder().append(tvFilterText.text.toString() + " - " + item.vehicleSizeName)
            }
            else if (item.spotPlug.isNotEmpty())
            {
                tvFilterText.text = SpannableStringBuilder().append(tvFilterText.text.toString() + " - " + item.spotPlug)
            }
                // The position is read when the click happens, not at bind time, so it follows
                // rows that have moved since binding.
                tvFilterText.setOnClickListener {
                    clickListener(
                        it,
                        absoluteAdapterPosition,
                        item
                    )
                }
            }
    }

    fun addList(list: List<Filter>)
    {
        dataList.clear()
        // Reversed so the last filter in the given list appears at the top; the list is cleared
        // first, so passing an empty list empties the view.
        dataList.addAll(list.reversed())
        notifyDataSetChanged()
    }
}
