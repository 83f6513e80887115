/*
 * Shows a chat conversation in a RecyclerView and picks one of two row layouts for each message
 * from its isAgent value: 0 inflates the right-side layout and any other value the left. Both view
 * holders bind the same fields (an optional image, the message text and a formatted timestamp) and
 * pass taps on the image card to the clickListener lambda given at construction. The messages live
 * in dataList, which addList replaces as a whole and updateList grows by one message.
 * onBindViewHolder reads isAgent again to cast the holder to the class that onCreateViewHolder
 * made for that type.
 */
package gt.spotiz.com.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import gt.spotiz.com.R
import gt.spotiz.com.model.Conversation
import gt.spotiz.com.utils.extensions.firstCapital
import gt.spotiz.com.utils.extensions.setImage
import gt.spotiz.com.utils.extensions.toEpochTimeStamp
import gt.spotiz.com.utils.extensions.toTime

class ConversationAdapter(
    private val dataList: MutableList<Conversation> = mutableListOf(),
    private val clickListener: (View, pos: Int, data: Conversation) -> Unit
) :
    RecyclerView.Adapter<ConversationAdapter.BaseViewHolder<*>>() {

    companion object {
        /**
         * View type for messages whose isAgent is 0, which onCreateViewHolder maps to the
         * right-side layout.
         */
        const val IS_AGENT = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val viewHolder: BaseViewHolder<Conversation>
        if (viewType == IS_AGENT) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_right_conversation, parent, false)
            viewHolder = RightSideViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_left_conversation, parent, false)
            viewHolder = LeftSideViewHolder(view)
        }

        return viewHolder
    }

    override fun getItemCount(): Int = dataList.size
    /**
     * The raw isAgent value is used as the view type, so every nonzero value falls to the
     * left-side layout.
     */
    override fun getItemViewType(position: Int): Int = dataList[position].isAgent

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val data = dataList[position]
        // This test has to agree with the IS_AGENT check in onCreateViewHolder, or the cast below
        // would meet a holder of the other class and throw ClassCastException.
        if (dataList[position].isAgent == 0) {
            (holder as RightSideViewHolder).bind(data)
        } else {
            (holder as LeftSideViewHolder).bind(data)
        }
    }

    /**
     * Replaces every message and redraws the whole list, since the old and new contents are not
     * compared.
     */
    fun addList(list: List<Conversation>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends one message and notifies only the new last index. For example, with 5 messages held
     * the new one lands at index 5 and only that row is inserted.
     */
    fun updateList(conversation: Conversation) {
        dataList.add(conversation)
        notifyItemInserted(dataList.size - 1)
    }

    inner class LeftSideViewHolder(itemView: View) : BaseViewHolder<Conversation>(itemView) {
        private val ivChatImage: ImageView = itemView.findViewById(R.id.iv_chat)
        private val tvChatMessage: MaterialTextView = itemView.findViewById(R.id.tv_chat)
        private val tvChatDateTime: MaterialTextView = itemView.findViewById(R.id.tv_date_time)
        private val cvImage: MaterialCardView = itemView.findViewById(R.id.cv_image)


        override fun bind(item: Conversation) {
            // Recycled rows can still show an earlier message's image, so the card is hidden
            // explicitly when chatImage is empty.
            if (item.chatImage.isNotEmpty()) {
                ivChatImage.setImage(item.chatImage)
                cvImage.visibility = View.VISIBLE
            } else cvImage.visibility = View.GONE

            tvChatMessage.text = item.message.firstCapital()
            // The stored dateTime is turned into an epoch value, then into a string, and toTime
            // formats that string as day/month/year and 24-hour time.
            tvChatDateTime.text = item.dateTime.toEpochTimeStamp().toString()
                .toTime("dd/MM/yyyy HH:mm")

            cvImage.setOnClickListener {
                // absoluteAdapterPosition is read at tap time, not at bind time, so the reported
                // position stays current after later inserts.
                clickListener(cvImage, absoluteAdapterPosition, item)
            }
        }
    }

    inner class RightSideViewHolder(itemView: View) : BaseViewHolder<Conversation>(itemView) {
        private val ivChatImage: ImageView = itemView.findViewById(R.id.iv_chat)
        private val tvChatMessage: MaterialTextView = itemView.findViewById(R.id.tv_chat)
        private val tvChatDateTime: MaterialTextView = itemView.findViewById(R.id.tv_date_time)
        private val cvImage: MaterialCardView = itemView.findViewById(R.id.cv_image)


        override fun bind(item: Conversation) {
            if (item.chatImage.isNotEmpty()) {
                ivChatImage.setImage(item.chatImage)
                cvImage.visibility = View.VISIBLE
            } else cvImage.visibility = View.GONE

            tvChatMessage.text = item.message.firstCapital()
            tvChatDateTime.text = item.dateTime.toEpochTimeStamp().toString()
                .toTime("dd/MM/yyyy HH:mm")

            cvImage.setOnClickListener {
                clickListener(cvImage, absoluteAdapterPosition, item)
            }
        }
    }


    /**
     * Common base for both holders, so the adapter can be typed on one holder class while each
     * subclass binds its own item type.
     */
    abstract class BaseViewHolder<in T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

}
