/*
 * Shows a list of Language entries, each row with a check icon that reflects its isSelected flag.
 * addList replaces the backing list and marks the first entry whose code or name matches a given
 * string. Tapping a row clears every flag, passes the row's view, position and item to the
 * callback, then redraws all rows. The adapter never marks the tapped item itself, so the callback
 * decides the new selection.
 */
package gt.spotiz.com.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import gt.spotiz.com.R
import gt.spotiz.com.model.Language

class LanguageAdapter(
    private val dataList: MutableList<Language>,
    private val callback: (View, Int, Language) -> Unit
) :
    RecyclerView.Adapter<LanguageAdapter.BaseViewHolder<*>>() {

    /**
     * Used by addList when no language is passed.
     */
    private val defaultLanguageCode: String = "fr"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
        return MyLanguageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = dataList[position]
        when (holder) {
            is MyLanguageViewHolder -> {
                holder.bind(item)
            }
        }
    }

    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    inner class MyLanguageViewHolder(itemView: View) : BaseViewHolder<Language>(itemView) {
        private val tvImage = itemView.findViewById(R.id.iv_check) as ImageView
        private val tvLangName = itemView.findViewById(R.id.tv_lang_name) as MaterialTextView
        private val frameLanguage = itemView.findViewById(R.id.language_frame) as LinearLayout

        override fun bind(item: Language) {
            // Bind data
            tvLangName.text = item.language

            // The icon comes only from isSelected, so a row's look changes only after a rebind.
            if (item.isSelected){
                tvImage.setBackgroundResource(R.drawable.ic_right_check_blue)
            }else{
                tvImage.setBackgroundResource(R.drawable.round_right_check_box)
            }

            // Flags are cleared before the callback, so a flag the callback sets survives the
            // redraw that follows.
            frameLanguage.setOnClickListener {
                for (items in dataList)
                    items.isSelected = false

                callback(itemView, absoluteAdapterPosition, item)
                notifyItemRangeChanged(0,dataList.size)

            }

        }
    }

    /**
     * Matches on code or name, and stops at the first hit: for codes "en", "fr" with no argument,
     * only the second entry is marked. Flags already set in list are kept.
     */
    fun addList(list: List<Language>, language : String = defaultLanguageCode) {
        dataList.clear()
        dataList.addAll(list)
        for (i in list.indices) {
            if (list[i].languageCode == language || list[i].language == language) {
                list[i].isSelected = true
                break
            }
        }

        notifyDataSetChanged()
    }


}
