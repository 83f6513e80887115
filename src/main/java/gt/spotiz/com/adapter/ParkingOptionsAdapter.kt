/*
 * Lists parking option strings as tappable text rows and reports each tap to the callback with the
 * tapped view, its adapter position and the option text. addList replaces the contents of the list
 * passed to the constructor. The adapter mutates that list in place rather than copying it, so the
 * caller's list changes as well.
 */
package gt.spotiz.com.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import gt.spotiz.com.R

class ParkingOptionsAdapter(
    private val dataList: MutableList<String>,
    private val callback: (View, Int, String) -> Unit
) : RecyclerView.Adapter<ParkingOptionsAdapter.BaseViewHolder<*>>() {

    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    inner class OptionsViewHolder(itemView: View) :
        BaseViewHolder<String>(itemView) {

        private val tvName: MaterialTextView = itemView.findViewById(R.id.tv_heading)

        override fun bind(item: String) {
            tvName.text = item

            // The listener sits on the text view rather than the whole row, so taps outside the
            // text are not reported. The text read back is the bound item.
            tvName.setOnClickListener {
                callback.invoke(it, absoluteAdapterPosition, tvName.text.toString())
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*> {
        val layoutInflatter = LayoutInflater.from(parent.context)
        val itemView = layoutInflatter.inflate(R.layout.item_options, parent, false)
        return OptionsViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = dataList[position]

        when (holder) {
            is OptionsViewHolder -> holder.bind(item)
        }
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * The list is cleared before adding, so passing an empty list leaves zero rows.
     * notifyDataSetChanged then redraws every row.
     */
    fun addList(list: List<String>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }
}
