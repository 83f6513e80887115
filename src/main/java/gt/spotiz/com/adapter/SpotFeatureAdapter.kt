/*
 * Shows GlobalSpotFeatures rows in a RecyclerView, all in one of five fixed looks picked by
 * listType at construction rather than per item. Callers fill the shared dataList through addList,
 * updateList, displayFeature or add, each of which clears it, refills it and redraws every row.
 * Rows of types 0 and 3 toggle isSelected on the model object when tapped, gather the ids of every
 * selected item onto the tapped item, pass it to clickListener and then rebind all rows. Selection
 * lives on the model objects themselves, which resetFeature clears and getSelectedFeatureIds
 * reads.
 */
package gt.spotiz.com.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import gt.spotiz.com.R
import gt.spotiz.com.model.GlobalSpotFeatures
import gt.spotiz.com.utils.extensions.setImage

/**
 * dataList holds the caller's objects, not copies, so toggling isSelected here also changes them
 * for the caller. clickListener receives the tapped view, its adapter position and the item.
 */
class SpotFeatureAdapter(
    private val dataList: MutableList<GlobalSpotFeatures> = mutableListOf(),
    private val listType: Int = 0,
    private val clickListener: (View, Int, GlobalSpotFeatures) -> Unit
) : RecyclerView.Adapter<SpotFeatureAdapter.BaseViewHolder<*>>() {

    /**
     * viewType is ignored, so every row gets the same holder class. Types 0 to 2 share
     * item_feature and types 3 and 4 share item_private_spot_feature. A listType outside 0 to 4
     * throws as soon as the first row is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (listType) {
            0 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_feature, parent, false)
                MySpotFeatureClickableViewHolder(view)
            }
            1 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_feature, parent, false)
                MySpotFeatureNonClickableViewHolder(view)
            }
            2 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_feature, parent, false)
                MySpotFeatureWithoutNameViewHolder(view)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_private_spot_feature, parent, false)
                MyPrivateSpotFeatureViewHolder(view)
            }
            4 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_private_spot_feature, parent, false)
                CommunityPostFeatureViewHolder(view)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Picks the holder's own bind by its class. Each bind receives the item at position.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val features = dataList[position]

        when (holder) {
            is MySpotFeatureClickableViewHolder -> {
                holder.bind(features)
            }
            is MySpotFeatureNonClickableViewHolder -> {
                holder.bind(features)
            }
            is MySpotFeatureWithoutNameViewHolder -> {
                holder.bind(features)
            }
            is MyPrivateSpotFeatureViewHolder -> {
                holder.bind(features)
            }
            is CommunityPostFeatureViewHolder -> {
                holder.bind(features)
            }
        }
    }

    /**
     * Replaces the contents, then marks as selected each item whose id, as text, equals an entry
     * of the comma-separated allFeature. With ids 1, 3 and 7 and allFeature "3,7", items 3 and 7
     * become selected. Entries must match exactly, so in "3, 7" the entry " 7" matches nothing.
     * Flags already true on the passed objects are never cleared. The break marks only the first
     * item for a repeated id.
     */
    fun addList(list: List<GlobalSpotFeatures>, allFeature: String = "0") {
        dataList.clear()
        dataList.addAll(list)

        val iterateFeatures = allFeature.split(",")

        for (i in iterateFeatures.indices) {
            for (j in dataList.indices) {
                if (dataList[j].spotFeatureId.toString() == iterateFeatures[i]) {
                    dataList[j].isSelected = true
                    break
                }
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Same matching as addList, so the example and edge cases there apply here too.
     */
    fun updateList(list: List<GlobalSpotFeatures>, allFeature: String = "0") {
        dataList.clear()
        dataList.addAll(list)

        val iterateFeatures = allFeature.split(",")

        for (i in iterateFeatures.indices) {
            for (j in dataList.indices) {
                if (dataList[j].spotFeatureId.toString() == iterateFeatures[i]) {
                    dataList[j].isSelected = true
                    break
                }
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Keeps only the items whose id appears in allFeature, in the order of list rather than the
     * order of the ids. Spaces are stripped before parsing, so "3, 7" works, but any non-numeric
     * entry throws NumberFormatException. An empty string leaves the adapter empty.
     */
    fun displayFeature(list: List<GlobalSpotFeatures>, allFeature: String = "") {
        dataList.clear()
        if (allFeature != "") {
            val ids = allFeature.replace(" ", "").split(",").map { it.toInt() }

            dataList.addAll(list.filter { ids.contains(it.spotFeatureId) })
        }
        notifyDataSetChanged()
    }

    /**
     * Replaces the contents without touching any selection flag.
     */
    fun add(list: List<GlobalSpotFeatures>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Every row is rebound, so the highlight disappears from any row that showed it.
     */
    fun resetFeature() {
        dataList.forEach { it.isSelected = false }
        notifyItemRangeChanged(0, dataList.size)
    }

    /**
     * Ids come out in list order. With items 3 and 7 selected the result is "3,7", and it is ""
     * when nothing is selected.
     */
    fun getSelectedFeatureIds(): String {
        return if (dataList.none { it.isSelected }) {
            ""
        } else dataList.filter { it.isSelected }.joinToString(",") { it.spotFeatureId.toString() }
    }

    /**
     * Every subclass binds GlobalSpotFeatures. The type parameter only ties bind to the holder.
     */
    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    /**
     * Declared inner so that it can read dataList and call the adapter's notify methods from its
     * click handler.
     */
    inner class MySpotFeatureClickableViewHolder(itemView: View) :
        BaseViewHolder<GlobalSpotFeatures>(itemView) {

        private val ivSpotFeature: ImageView = itemView.findViewById(R.id.iv_feature)
        private val tvSpotFeature: MaterialTextView = itemView.findViewById(R.id.tv_spot_feature_name)

        override fun bind(item: GlobalSpotFeatures) {

            ivSpotFeature.setImage(item.spotFeatureIconUrl)
            tvSpotFeature.text = item.spotFeatureName

            // Both branches set the icon tint, background and text colour because holders are
            // recycled. Setting only one case would leave a reused row showing the previous item's
            // state.
            if (item.isSelected) {
                ivSpotFeature.setColorFilter(ContextCompat.getColor(itemView.context, R.color.white))
                ivSpotFeature.background = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.circle_blue
                )

                tvSpotFeature.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.private_icon_color
                    )
                )
            } else {
                ivSpotFeature.clearColorFilter()
                ivSpotFeature.background = ContextCompat.getDrawable(
                    itemView.context,
                    android.R.color.transparent
                )
                tvSpotFeature.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.black_dark
                    )
                )
            }

            // The listener is set again on each bind, so it always holds the item currently shown.
            // The flag is toggled before ids are gathered, so the tapped item's new state is
            // counted.
            itemView.setOnClickListener { v ->
                item.isSelected = !item.isSelected
                var featureId = ""

                // Selected ids are prepended, so the list ends up in reverse order
                dataList.forEach { features ->
                    if (features.isSelected) {
                        featureId = "${features.spotFeatureId},$featureId"
                    }
                }

                // With ids 3 and 7 selected in that order the loop builds "3," and then "7,3,".
                // Dropping the trailing comma gives "7,3". When nothing is selected the value
                // stays "".
                item.featureId = featureId.dropLast(1)

                clickListener.invoke(
                    v,
                    absoluteAdapterPosition, item
                )

                // Rebinds every row, not just the tapped one, so all highlights match the flags.
                notifyItemRangeChanged(0, dataList.size)
            }
        }
    }

    inner class MySpotFeatureNonClickableViewHolder(itemView: View) :
        BaseViewHolder<GlobalSpotFeatures>(itemView) {

        private val ivSpotFeature: ImageView = itemView.findViewById(R.id.iv_feature)
        private val tvSpotFeature: MaterialTextView = itemView.findViewById(R.id.tv_spot_feature_name)

        override fun bind(item: GlobalSpotFeatures) {

            ivSpotFeature.setImage(item.spotFeatureIconUrl)
            // Each word of the name goes on its own line.
            tvSpotFeature.text = item.spotFeatureName.replace(" ", "\n")
        }
    }

    inner class MySpotFeatureWithoutNameViewHolder(itemView: View) :
        BaseViewHolder<GlobalSpotFeatures>(itemView) {

        private val ivSpotFeature: ImageView = itemView.findViewById(R.id.iv_feature)
        private val tvSpotFeature: MaterialTextView = itemView.findViewById(R.id.tv_spot_feature_name)

        override fun bind(item: GlobalSpotFeatures) {
            ivSpotFeature.setImage(item.spotFeatureIconUrl)
            // The name is hidden on every bind, so a reused row never shows one.
            tvSpotFeature.visibility = View.GONE
        }
    }

    inner class MyPrivateSpotFeatureViewHolder(itemView: View) :
        BaseViewHolder<GlobalSpotFeatures>(itemView) {

        private val ivMarkFeature: ImageView = itemView.findViewById(R.id.iv_check)
        private val ivSpotFeature: ImageView = itemView.findViewById(R.id.iv_feature)
        private val tvSpotFeature: MaterialTextView = itemView.findViewById(R.id.tv_spot_feature_name)

        override fun bind(item: GlobalSpotFeatures) {

            ivSpotFeature.setImage(item.spotFeatureIconUrl)
            tvSpotFeature.text = item.spotFeatureName

            // A filled circle marks a selected row and a bordered circle an unselected one.
            if (item.isSelected) {
                ivMarkFeature.setBackgroundResource(R.drawable.circle_blue)
            } else {
                ivMarkFeature.setBackgroundResource(R.drawable.circle_border_blue)
            }

            // Unlike type 0, this collects the selected ids in list order as separate strings,
            // stored on the item before the callback sees it.
            itemView.setOnClickListener { v ->
                val arrayOfFeatureId = arrayListOf<String>()
                item.isSelected = !item.isSelected

                dataList.forEach { features ->
                    if (features.isSelected) {
                        arrayOfFeatureId.add("${features.spotFeatureId}")
                    }
                }

                item.arrayOfFeatureId = arrayOfFeatureId

                clickListener.invoke(
                    v,
                    absoluteAdapterPosition, item
                )

                notifyItemRangeChanged(0, dataList.size)
            }
        }
    }

    inner class CommunityPostFeatureViewHolder(itemView: View) :
        BaseViewHolder<GlobalSpotFeatures>(itemView) {

        private val ivMarkFeature: ImageView = itemView.findViewById(R.id.iv_check)
        private val ivSpotFeature: ImageView = itemView.findViewById(R.id.iv_feature)
        private val tvSpotFeature: MaterialTextView = itemView.findViewById(R.id.tv_spot_feature_name)

        override fun bind(item: GlobalSpotFeatures) {
            ivSpotFeature.setImage(item.spotFeatureIconUrl)
            tvSpotFeature.text = item.spotFeatureName
            // The check mark is hidden and no click listener is set, so these rows only display.
            ivMarkFeature.visibility = View.GONE
        }
    }
}
