/*
 * Shows vehicle sizes as selectable rows, with single choice when listType is 0 and multiple
 * choice when it is 1. onCreateViewHolder picks the holder kind from listType. Each holder's click
 * handler writes isSelected directly into the shared dataList objects, then calls callback and
 * redraws. addList and addListReturnVehicleSize replace the contents and preselect sizes by id,
 * while resetSize and the two getters clear or read the same flags.
 */
package gt.spotiz.com.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import gt.spotiz.com.R
import gt.spotiz.com.model.VehicleSize

class VehicleSizeAdapter(
    private val dataList: MutableList<VehicleSize> = mutableListOf(),
    // 0 selects a single size, 1 allows selecting multiple sizes
    private val listType: Int = 0,
    private val isForShowOnly: Boolean = false,
    private val callback: (View, Int, VehicleSize) -> Unit
) : RecyclerView.Adapter<VehicleSizeAdapter.BaseViewHolder<*>>() {

    abstract class BaseViewHolder<in T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // viewType is ignored, so every row in one adapter gets the same holder kind and layout,
        // and only the click behavior differs.
        val viewHolder =
            when (listType) {
                0 -> {
                    VehicleSizeViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.item_small_vehicle_size,
                            parent,
                            false
                        )
                    )
                }
                1 -> {
                    MultiVehicleSizeViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.item_small_vehicle_size,
                            parent,
                            false
                        )
                    )
                }
                else -> {
                    // Any listType other than 0 or 1 fails here, when the first row is created,
                    // not at construction.
                    throw IllegalArgumentException("Invalid view type")
                }
            }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val element = dataList[position]
        // holder is typed BaseViewHolder<*>, whose bind cannot accept a VehicleSize, so each
        // branch smart-casts to the concrete holder before binding.
        when (holder) {
            is VehicleSizeViewHolder -> {
                holder.bind(element)
            }

            is MultiVehicleSizeViewHolder -> {
                holder.bind(element)
            }
        }
    }

    /**
     * Replaces the contents and selects every size whose id equals vehicleSizeId, clearing all
     * others. For ids [1,2,3] and vehicleSizeId 2, only the second size is selected and returned.
     */
    fun addListReturnVehicleSize(
        list: List<VehicleSize>,
        vehicleSizeId: Int = 0
    ): VehicleSize {
        dataList.clear()
        dataList.addAll(list)
        for (size in dataList) {
            size.isSelected = size.vehicleSizeId == vehicleSizeId
        }


        // With no match, such as the default id 0 when no size has id 0, a new VehicleSize() is
        // returned instead of a list element. With several matches, the first in list order wins.
        val returnSize = if (dataList.none { it.isSelected }) {
            VehicleSize()
        } else {
            dataList.filter { it.isSelected }[0]
        }

        notifyDataSetChanged()
        return returnSize
    }

    fun addList(list: List<VehicleSize>, listOfSizeIds: String = "0") {
        // An empty string becomes "0" so that split yields one parseable entry, while "2,5" gives
        // ["2","5"].
        val splitSizeIds = listOfSizeIds.ifEmpty { "0" }.split(",")
        // toInt throws NumberFormatException on any piece that is not a plain integer, such as "
        // 5" or the empty piece after a trailing comma, and it does so before dataList is touched.
        val convertedSizeIds = splitSizeIds.map { it.toInt() }

        dataList.clear()
        dataList.addAll(list)

        // A size is selected if its id appears anywhere in the parsed ids, so repeated ids have no
        // extra effect.
        for (size in dataList) {
            size.isSelected = false

            for (id in convertedSizeIds) {
                if (size.vehicleSizeId == id) {
                    size.isSelected = true
                }
            }
        }
        notifyDataSetChanged()
    }

    fun resetSize() {
        for (size in dataList) {
            size.isSelected = false
        }
        notifyItemRangeChanged(0, dataList.size)
    }

    /**
     * Both getters return selections in dataList order, as last written by clicks or the add
     * methods.
     */
    fun getSelectedSize(): List<VehicleSize> {
        return dataList.filter { it.isSelected }
    }

    fun getSelectVehicleSizeId(): List<Int> {
        return dataList.filter { it.isSelected}.map { it.vehicleSizeId }
    }

    inner class VehicleSizeViewHolder(itemView: View) : BaseViewHolder<VehicleSize>(itemView) {
        private val tvSizeName: MaterialTextView = itemView.findViewById(R.id.tv_size_name)
        private val tvHeightWidth: MaterialTextView = itemView.findViewById(R.id.tv_height_width)
        private val rBtnSelectSize: MaterialRadioButton = itemView.findViewById(R.id.r_btn_select_size)

        override fun bind(item: VehicleSize) {
            tvSizeName.text = item.vehicleSize
            tvHeightWidth.text = item.vehicleNote
            rBtnSelectSize.isChecked = item.isSelected

            // The button is hidden but never made visible again, and recycled rows stay consistent
            // only because isForShowOnly is fixed for the whole adapter.
            if (isForShowOnly) {
                rBtnSelectSize.visibility = View.GONE
            }

            itemView.setOnClickListener {
                // Every flag is cleared before callback, and this holder never sets one true
                // itself, so a row shows checked only if the callback marks it.
                for (size in dataList) {
                    size.isSelected = false
                }
                callback(it, absoluteAdapterPosition, item)
                // All rows are redrawn because the previously checked row may be anywhere in the
                // list.
                notifyItemRangeChanged(0, dataList.size)
            }
        }
    }

    inner class MultiVehicleSizeViewHolder(itemView: View) : BaseViewHolder<VehicleSize>(itemView) {
        private val tvSizeName: MaterialTextView = itemView.findViewById(R.id.tv_size_name)
        private val tvHeightWidth: MaterialTextView = itemView.findViewById(R.id.tv_height_width)
        private val rBtnSelectSize: MaterialRadioButton = itemView.findViewById(R.id.r_btn_select_size)

        override fun bind(item: VehicleSize) {
            tvSizeName.text = item.vehicleSize
            tvHeightWidth.text = item.vehicleNote
            rBtnSelectSize.isChecked = item.isSelected

            if (isForShowOnly){
                rBtnSelectSize.visibility = View.GONE
            }

            itemView.setOnClickListener { view ->
                val convertedSizeIds = arrayListOf<String>()
                // Only this item is toggled, so tapping a selected size deselects it.
                item.isSelected = !item.isSelected

                // Gathers the ids of all selected sizes, including the toggled one, as strings.
                // With 2 selected and a tap on 3, the result is ["2","3"].
                for (size in dataList) {
                    if (size.isSelected) {
                        convertedSizeIds.add(size.vehicleSizeId.toString())
                    }
                }
                // The full selection travels with the tapped item, so callback receives it without
                // querying the adapter.
                item.selectedVehicleSizeIds = convertedSizeIds

                callback(view, absoluteAdapterPosition, item)
                notifyDataSetChanged()
            }
        }
    }
}
