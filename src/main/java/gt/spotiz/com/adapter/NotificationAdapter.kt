/*
 * Shows notifications in a RecyclerView, one card per item, tinting each card and its line with
 * the notification's own color string and labelling private or street spots. Rows come from
 * filteredDataList, not from the constructor list. getItemCount and onBindViewHolder both read
 * filteredDataList, and updateList appends to it. Assigning the property runs a
 * RecyclerViewUpdater comparison against the current contents. Row taps go to clickListener with
 * the row view, its current adapter position and the notification.
 */
package gt.spotiz.com.adapter

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import gt.spotiz.com.R
import gt.spotiz.com.model.Notification
import gt.spotiz.com.utils.RecyclerViewUpdater
import gt.spotiz.com.utils.extensions.toEpochTimeStamp
import gt.spotiz.com.utils.extensions.toTime

class NotificationAdapter(
    private val dataList: List<Notification>,
    private val langResource: Resources,
    private val clickListener: (View, Int, Notification) -> Unit
) : RecyclerView.Adapter<NotificationAdapter.BaseViewHolder<*>>() {

    private var recyclerView: RecyclerView? = null

    /**
     * The setter compares the current list with the assigned one through RecyclerViewUpdater, and
     * both lambdas match on notificationId alone. Two notifications with the same id count as the
     * same row even when their text or color differ. The layout manager's state is captured before
     * the update and restored after it, but only when a layout manager existed to save it.
     */
    var filteredDataList: MutableList<Notification> = ArrayList()
        set(value) {
            // Keep the scroll position across the list update
            val layoutManager = recyclerView?.layoutManager
            val savedState = layoutManager?.onSaveInstanceState()

            val recyclerViewUpdater =
                RecyclerViewUpdater(filteredDataList, value,
                    { oldItem, newItem -> oldItem.notificationId == newItem.notificationId },
                    { oldItem, newItem -> oldItem.notificationId == newItem.notificationId })
            recyclerViewUpdater.updateList(this)

            if (savedState != null) {
                recyclerView!!.layoutManager!!.onRestoreInstanceState(savedState)
            }
        }

    /**
     * Base holder typed by the item it binds. onBindViewHolder checks the concrete subclass before
     * calling bind, so the star-projected type never needs an unchecked cast.
     */
    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    inner class MyNotificationViewHolder(itemView: View) :
        BaseViewHolder<Notification>(itemView) {

        private val notificationTitle: MaterialTextView = itemView.findViewById(R.id.tv_heading)
        private val notificationDesc: MaterialTextView = itemView.findViewById(R.id.tv_type)
        private val notificationDateTime: MaterialTextView = itemView.findViewById(R.id.tv_date_time)
        private val notificationSpotType: MaterialTextView = itemView.findViewById(R.id.tv_spot_type)
        private val notificationCv: MaterialCardView = itemView.findViewById(R.id.cv_heading)
        private val ivLine: ImageView = itemView.findViewById(R.id.iv_line)

        /**
         * The comparisons are exact and case-sensitive, and only "private" and "street" set the
         * spot-type label and its color.
         */
        override fun bind(item: Notification) {
            val spotType = item.spotType
            if (spotType == "private") {
                notificationSpotType.setTextColor(
                    ContextCompat.getColor(
                        this.itemView.context,
                        R.color.private_icon_color
                    )
                )
                notificationSpotType.text = langResource.getString(
                    R.string.text_private_spot
                )
            } else if (spotType == "street") {
                notificationSpotType.setTextColor(
                    ContextCompat.getColor(
                        this.itemView.context,
                        R.color.street_icon_color
                    )
                )
                notificationSpotType.text = langResource.getString(
                    R.string.text_street_spot
                )
            }

            notificationTitle.text = item.notificationType
            notificationDesc.text = item.notificationDesc
            // The stored date-time is converted to an epoch value, then to text, and finally
            // formatted as day/month/year with a 24-hour clock.
            val timeStamp = item.notificationDateTime.toEpochTimeStamp().toString()
            notificationDateTime.text = timeStamp.toTime("dd/MM/yyyy HH:mm")
            // Color.parseColor throws IllegalArgumentException when notificationTextColor is not a
            // color string such as "#RRGGBB". The same color tints both the card background and
            // the line image.
            notificationCv.background.setTint(Color.parseColor(item.notificationTextColor))
            ivLine.imageTintList = ColorStateList.valueOf(
                Color.parseColor(item.notificationTextColor)
            )

            // absoluteAdapterPosition is read at tap time, not at bind time, so it follows later
            // insertions. It is RecyclerView.NO_POSITION (-1) once the row has left the adapter.
            itemView.setOnClickListener {
                clickListener.invoke(itemView, absoluteAdapterPosition, item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*> {
        val layoutInflatter = LayoutInflater.from(parent.context)
        val itemView = layoutInflatter.inflate(R.layout.item_notification, parent, false)
        return MyNotificationViewHolder(itemView)
    }

    override fun getItemCount(): Int = filteredDataList.size

    /**
     * Only MyNotificationViewHolder is ever created, so the single when branch covers every holder
     * this adapter produces.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = filteredDataList[position]
        when (holder) {
            is MyNotificationViewHolder -> holder.bind(item)
        }
    }

    /**
     * Appends in place without the RecyclerViewUpdater comparison, so notifications with repeated
     * ids are added again.
     */
    fun updateList(list: List<Notification>) {
        filteredDataList.addAll(list)
        // The start index is the size before appending. With 10 rows and 5 new ones, the size
        // becomes 15 and rows 10 to 14 are announced as inserted.
        notifyItemRangeInserted(filteredDataList.size - list.size, list.size)
    }

    fun checkListIsEmpty(): Boolean = filteredDataList.isEmpty()
}
