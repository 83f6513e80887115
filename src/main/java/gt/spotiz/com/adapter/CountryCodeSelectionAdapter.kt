/*
 * Lists country dial codes in a RecyclerView, with search filtering and a highlight on the
 * selected row. dataList holds the full set and _filteredList holds the rows on screen. Both are
 * filled from the same DialCode objects, and the Filter rebuilds _filteredList from a copy of
 * dataList, so an isSelected flag set through either list shows in both. A row tap clears every
 * flag, hands the item to clickListener and rebinds the rows so their colours follow the flags.
 * Each row slides in from the left the first time its position is bound.
 */
package gt.spotiz.com.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import gt.spotiz.com.R
import gt.spotiz.com.model.DialCode
import gt.spotiz.com.utils.extensions.firstCapital

class CountryCodeSelectionAdapter(
    private val dataList: MutableList<DialCode> = mutableListOf(),
    private val listType: Int = 0,
    private val isCountryCodeVisible: Boolean = true,
    private val clickListener: (View, pos: Int, data: DialCode) -> Unit
) :
    RecyclerView.Adapter<CountryCodeSelectionAdapter.BaseViewHolder<*>>(), Filterable {

    /**
     * Highest position animated so far. The starting value of -1 means position 0 animates on its
     * first bind.
     */
    private var lastPosition = -1
    /**
     * Rows actually displayed. It starts as a copy of the constructor list and is replaced by
     * addList and publishResults.
     */
    private val _filteredList = mutableListOf<DialCode>()

    init {
        _filteredList.addAll(dataList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Only listType 0 has a layout. Any other value throws when the first holder is created,
        // not at construction.
        return when (listType) {
            0 -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_country_code, parent, false)
                CountryCodeViewHolder(view)
            }
            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    override fun getItemCount(): Int = _filteredList.size

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val data = _filteredList[position]

        val view = holder.itemView

        setAnimation(view, position)
        when (holder) {
            is CountryCodeViewHolder -> {
                holder.bind(data)
            }
        }
    }

    private fun setAnimation(viewToAnimate: View, position: Int) {
        // Only positions beyond the furthest one reached animate, so scrolling back up or
        // rebinding after a full refresh shows rows without sliding.
        if (position > lastPosition) {

            val slide = AnimationUtils.loadAnimation(viewToAnimate.context, android.R.anim.slide_in_left)
            viewToAnimate.startAnimation(slide)
            lastPosition = position
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addList(list: List<DialCode>, code: DialCode, countryCodeRecycler: RecyclerView) {
        // dataList is locked here because performFiltering copies it on the Filter's worker
        // thread.
        synchronized(dataList) {
            dataList.clear()
            dataList.addAll(list)
        }
        _filteredList.clear()
        _filteredList.addAll(list)

        // An empty dialCode means nothing is preselected. Otherwise the first entry with the same
        // code is flagged and the list scrolls toward it.
        if (code.dialCode != "") {
            loop@ for (i in 0 until dataList.size) {
                if (dataList[i].dialCode == code.dialCode) {
                    dataList[i].isSelected = true
                    if (i < dataList.size) {
                        // The scroll target is four rows past the match. For example, a match at
                        // index 10 scrolls to position 14.
                        countryCodeRecycler.smoothScrollToPosition(i + 4)
                    } else countryCodeRecycler.smoothScrollToPosition(i)
                    break@loop
                }
            }
        }

        // One full refresh covers both the new contents and the isSelected flag set above.
        notifyDataSetChanged()
    }

    inner class CountryCodeViewHolder(itemView: View) : BaseViewHolder<DialCode>(itemView) {
        private val tvCountryCode: MaterialTextView = itemView.findViewById(R.id.tv_country_code)
        private val tvCountryName: MaterialTextView = itemView.findViewById(R.id.tv_country_name)
        private val cvRoot: MaterialCardView = itemView.findViewById(R.id.cv_root)
        private val rootLinear: LinearLayout = itemView.findViewById(R.id.root_linear)

        override fun bind(item: DialCode) {
            // isCountryCodeVisible is fixed at construction and hides the dial code text on every
            // row.
            if (!isCountryCodeVisible) {
                tvCountryCode.visibility = View.GONE
            } else {
                tvCountryCode.visibility = View.VISIBLE
            }

            // Both branches set text colours and background, because recycled rows keep whatever
            // the previous item set.
            if (item.isSelected) {
                tvCountryName.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.white
                    )
                )
                tvCountryCode.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.white
                    )
                )
                rootLinear.setBackgroundResource(R.color.private_icon_color)
            } else {
                tvCountryName.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.black_dark
                    )
                )

                tvCountryCode.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.black_dark
                    )
                )
                rootLinear.setBackgroundResource(R.color.white)
            }
            // A plus sign is put in front of the stored code, so a dialCode of 502 displays as
            // +502.
            tvCountryCode.text = String.format("+" + item.dialCode)
            tvCountryName.text = item.countryName

            cvRoot.setOnClickListener {
                // Every flag in the full list is cleared before clickListener runs, so any
                // selection the listener sets is the only one left when the rows are rebound.
                for (i in 0 until dataList.size) {
                    dataList[i].isSelected = false
                }
                clickListener(it, absoluteAdapterPosition, item)
                notifyItemRangeChanged(0, dataList.size)
            }
        }
    }

    abstract class BaseViewHolder<in T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs off the main thread, so it works on a locked copy of dataList rather than on
             * the live list.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                val list = mutableListOf<DialCode>()
                val source = synchronized(dataList) { dataList.toList() }
                // A null or empty constraint brings back the full list.
                if (constraint.isNullOrEmpty()) {
                    list.addAll(source)
                } else {
                    source.forEach {
                        // Matching is a case-sensitive substring test on name or dial code, so the
                        // name is also checked against the constraint after it passes through
                        // firstCapital.
                        if (it.countryName.contains(constraint) ||
                            it.dialCode.contains(constraint) ||
                            it.countryName.contains(constraint.toString().firstCapital())
                        ) {
                            list.add(it)
                        }
                    }
                }
                results.values = list
                results.count = list.size
                return results
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Null results leave the displayed rows as they were.
                if (results == null) {
                    return
                }
                _filteredList.clear()
                // Swaps in the matches on the main thread, where publishResults runs, and then
                // redraws every row.
                _filteredList.addAll(results.values as MutableList<DialCode>)
                notifyDataSetChanged()
            }
        }
    }
}
