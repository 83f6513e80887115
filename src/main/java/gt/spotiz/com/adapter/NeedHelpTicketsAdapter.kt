/*
 * Lists support tickets as rows inflated from item_tickets and passes a row tap to clickListener,
 * with the tapped view, its position and its Ticket. The adapter keeps its own mutable list, which
 * is empty by default. addList empties that list, refills it and then signals a full data change,
 * so the rows follow the last list passed in. Each bind writes the ticket's id, name, status,
 * reply count and date into the row's text views.
 */
package gt.spotiz.com.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import gt.spotiz.com.R
import gt.spotiz.com.model.Ticket
import gt.spotiz.com.utils.extensions.firstCapital
import gt.spotiz.com.utils.extensions.toEpochTimeStamp
import gt.spotiz.com.utils.extensions.toTime

class NeedHelpTicketsAdapter(
    private val dataList: MutableList<Ticket> = mutableListOf(),
    private val clickListener: ((View, Int, Ticket) -> Unit)
) : RecyclerView.Adapter<NeedHelpTicketsAdapter.BaseViewHolder<*>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val layoutView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_tickets, parent, false)
        return NeedHelpTicketsViewHolder(
            layoutView
        )
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val ticketList = dataList[position]
        // Only NeedHelpTicketsViewHolder is bound here; onCreateViewHolder creates no other kind
        // of holder, so the else branch does nothing.
        when (holder) {
            is NeedHelpTicketsViewHolder -> {
                holder.bind(ticketList)
            }
            else -> {}
        }
    }

    /**
     * Replaces the contents in place: the given elements are copied into this adapter's own list,
     * and the whole list is signalled as changed.
     */
    fun addList(list: List<Ticket>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    inner class NeedHelpTicketsViewHolder(itemView: View) :
        BaseViewHolder<Ticket>(itemView) {
        private val tvTicketNumber: MaterialTextView = itemView.findViewById(R.id.tv_ticket_id)
        private val tvTicketName: MaterialTextView = itemView.findViewById(R.id.tv_ticket_heading)
        private val tvTicketStatus: MaterialTextView = itemView.findViewById(R.id.tv_ticket_status)
        private val tvTicketMsgCount: MaterialTextView =
            itemView.findViewById(R.id.tv_ticket_msg_count)
        private val tvTicketDate: MaterialTextView = itemView.findViewById(R.id.tv_ticket_date)
        private val linearLayout: LinearLayout = itemView.findViewById(R.id.root_constraint)

        override fun bind(item: Ticket) {
            // A ticket id of 42 is shown as "#42".
            tvTicketNumber.text = String.format("#${item.ticketId}")
            tvTicketName.text = item.ticketName.firstCapital()

            // The status is shown after a fixed "I " prefix, with its first letter capitalized by
            // firstCapital.
            tvTicketStatus.text = String.format("I ${item.ticketStatus.firstCapital()}")
            tvTicketMsgCount.text = "${item.ticketReplyCount}"
            // The stored date string is parsed with the yyyy-MM-dd HH:mm:ss pattern into an epoch
            // timestamp. The timestamp's string form is then formatted as dd/MM/yyyy HH:mm for
            // display.
            val date = item.ticketDate.toEpochTimeStamp("yyyy-MM-dd HH:mm:ss")
            tvTicketDate.text = date.toString().toTime("dd/MM/yyyy HH:mm")
            // The status view is switched on only for a non-blank status; a blank status leaves
            // its visibility as it already is.
            if (item.ticketStatus.isNotBlank()) {
                tvTicketStatus.isVisible = true
            }
            // In the same way, the reply count is switched on only when it is non-zero; a count of
            // 3 shows as "3".
            if (item.ticketReplyCount != 0) {
                tvTicketMsgCount.isVisible = true
            }
            linearLayout.setOnClickListener {
                // absoluteAdapterPosition is read when the tap happens, so it gives the row's
                // current place in the adapter, not the position it had when it was bound.
                clickListener(it, absoluteAdapterPosition, item)
            }
        }
    }

    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }
}
