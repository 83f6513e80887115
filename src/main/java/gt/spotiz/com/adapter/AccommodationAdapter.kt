package gt.spotiz.com.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import gt.spotiz.com.R
import gt.spotiz.com.model.SpotAccommodation
import gt.spotiz.com.utils.extensions.boldString
import gt.spotiz.com.utils.extensions.normalString
import gt.spotiz.com.utils.extensions.setImage

class AccommodationAdapter(private val dataList: MutableList<SpotAccommodation> = mutableListOf(),
                           private val listType: Int = 0,
                           private val clickListener: (View, Int, SpotAccommodation?) -> Unit): RecyclerView.Adapter<AccommodationAdapter.BaseViewHolder<*>>() {

    /**
     * @param parent - Parent recycler list in which the view is added
     * @param viewType - View type of the view
     *
     * @return - Returns either [AccommodationViewHolder] or [NonClickAccommodationViewHolder]
     *
     * @exception IllegalArgumentException
     * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // listType is fixed at construction, so every row gets the same holder and viewType is not
        // consulted; a value other than 0 or 1 throws on the first row created.
        return when (listType) {
            0 -> AccommodationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_accommodation, parent, false))
            1 -> NonClickAccommodationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_accommodation, parent, false))
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * @return - Returns the total [dataList] size
     * */
    override fun getItemCount(): Int = dataList.size

    /**
     * @param holder - Input ViewHolder
     * @param position - Input of the item view position
     *
     * If the input holder is not of a known type, no operation will be performed
     * */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = dataList[position]

        when (holder) {
            is AccommodationViewHolder -> holder.bind(item)
            is NonClickAccommodationViewHolder -> holder.bind(item)
        }
    }

    /**
     * The Base view holder class where common functionalities are to be added
     * */
    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    /**
     * @property ivSpotAccommodation - [ImageView] in which accommodation icon is set
     * @property ivChecked - [ImageView] in which indicator is set of the selected accommodation
     * @property tvAccommodationName - [MaterialTextView] in which accommodation name is displayed
     * */
    inner class AccommodationViewHolder(itemView: View): BaseViewHolder<SpotAccommodation>(itemView) {
        private val ivSpotAccommodation: ImageView = itemView.findViewById(R.id.iv_accommodation)
        private val ivChecked: ImageView = itemView.findViewById(R.id.iv_check)
        private val tvAccommodationName: MaterialTextView = itemView.findViewById(R.id.tv_accommodation_name)

        /**
         * @param item - [SpotAccommodation] item
         * */
        override fun bind(item: SpotAccommodation) {
            val context = itemView.context

            ivSpotAccommodation.setImage(item.icon)
            // Each space becomes a line break, so "Beach House" is shown on two lines.
            tvAccommodationName.text = item.name.replace(" ", "\n")

            // Both branches set visibility, weight and colour so a recycled view keeps nothing
            // from the row it showed before.
            if (item.isSelected) {
                ivChecked.visibility = View.VISIBLE
                tvAccommodationName.boldString(context)
                tvAccommodationName.setTextColor(ContextCompat.getColor(itemView.context, R.color.private_icon_color))
            } else {
                ivChecked.visibility = View.INVISIBLE
                tvAccommodationName.normalString(context)
                tvAccommodationName.setTextColor(ContextCompat.getColor(itemView.context, R.color.black_dark))
            }

            itemView.setOnClickListener {
                val selectedAccommodations = mutableListOf<String>()
                // The toggle comes first so the id list built next already includes or excludes
                // this item.
                item.isSelected = !item.isSelected

                // Ids of every selected row are gathered, not just this one, and stored on the
                // clicked item before the listener sees it.
                dataList.filter {it.isSelected}.forEach {
                    selectedAccommodations.add(it.id.toString())
                }

                item.listOfSelectedAccommodation = selectedAccommodations
                clickListener(it, absoluteAdapterPosition, item)
                // The whole list is redrawn because the toggle changes this row's check, weight
                // and colour.
                notifyDataSetChanged()
            }
        }

    }

    /**
     * @property ivSpotAccommodation - [ImageView] in which spot accommodation icon is added
     * @property tvAccommodationName - [MaterialTextView] in which accommodation name is added
     * */
    inner class NonClickAccommodationViewHolder(viewItem: View): BaseViewHolder<SpotAccommodation>(viewItem) {
        private val ivSpotAccommodation: ImageView = viewItem.findViewById(R.id.iv_accommodation)
        private val tvAccommodationName: MaterialTextView = viewItem.findViewById(R.id.tv_accommodation_name)

        /**
         * @param item - [SpotAccommodation] item
         * */
        override fun bind(item: SpotAccommodation) {
            ivSpotAccommodation.setImage(item.icon)
            tvAccommodationName.text = item.name.replace(" ", "\n")
        }

    }

    /**
     * Adds the data set to the [dataList] and refreshes the adapter
     * @param givenList - List of [SpotAccommodation] to be added to the [dataList]
     * @param accommodationIdsToBeChecked - Comma separated ids
     * */
    fun add(givenList: List<SpotAccommodation>, accommodationIdsToBeChecked: String = "0") {

        // An empty string is treated as "0", so only an item whose id is 0 gets selected. Any
        // token that is not a plain integer, including one with spaces such as " 2", makes toInt
        // throw NumberFormatException.
        val listOfSelectedAccommodationIds = when (accommodationIdsToBeChecked.isEmpty()) {
            true -> "0".split(",").map { str -> str.toInt() }
            false -> accommodationIdsToBeChecked.split(",").map { str -> str.toInt() }
        }

        dataList.clear()
        dataList.addAll(givenList)

        // Selection is only ever set here, never cleared, so items that arrive already selected
        // stay selected. For "3,7", items with ids 3 and 7 become selected.
        dataList.forEach { accommodation ->
            listOfSelectedAccommodationIds.forEach {accommodationId ->
                if (accommodation.id == accommodationId) accommodation.isSelected = true
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Adds the data set to the [dataList], clears all selections and refreshes the adapter
     * @param givenList - List of [SpotAccommodation] to be added to the [dataList]
     * */
    fun add(givenList: List<SpotAccommodation>) {
        dataList.clear()
        dataList.addAll(givenList)

        // Unlike the overload above, every incoming item is unselected, including ones that arrive
        // selected.
        dataList.forEach {
            it.isSelected = false
        }
        notifyDataSetChanged()
    }

    /**
     * @return - Returns the list of selected accommodation ids
     * */
    fun getSelectAccommodationById(): List<Int> {
        // The result follows list order, not the order the items were selected in.
        return dataList.filter { it.isSelected }.map { it.id }
    }

}
