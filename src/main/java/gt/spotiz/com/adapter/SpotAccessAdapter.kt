/*
 * Shows a numbered list of SpotAccess notes in a RecyclerView. The adapter keeps the caller's
 * mutable list and reads it on every bind; updateList replaces its contents in place and redraws
 * all rows. Each holder looks up its three text views once and then fills them with the row
 * number, title and body.
 */
package gt.spotiz.com.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView

import gt.spotiz.com.R
import gt.spotiz.com.model.SpotAccess

/**
 * The list is used as given, so edits the caller makes outside updateList appear only after the
 * next notify.
 */
class SpotAccessAdapter(private val dataList: MutableList<SpotAccess>) :
    RecyclerView.Adapter<SpotAccessAdapter.MySpotAccessViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MySpotAccessViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_spot_access, parent, false)
        return MySpotAccessViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(
        holder: MySpotAccessViewHolder,
        position: Int
    ) {
        val note = dataList[position]
        holder.bind(note)
    }

    fun updateList(list: List<SpotAccess>) {
        dataList.clear()
        dataList.addAll(list)
        // Rebinds every visible row without item animations, because the adapter does not know
        // which entries changed.
        notifyDataSetChanged()
    }

    class MySpotAccessViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val noteCount: MaterialTextView = itemView.findViewById(R.id.tv_note_count)
        private val spotAccessTitle: MaterialTextView = itemView.findViewById(R.id.tv_access_note)
        private val spotAccessBody: MaterialTextView =
            itemView.findViewById(R.id.tv_access_note_info)

        fun bind(note: SpotAccess) {
            // absoluteAdapterPosition is 0-based, so the row at position 2 shows "3".
            noteCount.text = (absoluteAdapterPosition + 1).toString()
            spotAccessTitle.text = note.infoTitle
            spotAccessBody.text = note.infoBody
        }
    }
}
