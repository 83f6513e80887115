/*
 * Shows charging plugs in one of three row styles chosen by the constructor's type: plain info
 * rows, rows that toggle into a multi-selection, and filter rows whose tap clears all selections.
 * Selection state lives in each ChargingPlug's isSelected flag inside the adapter's own dataList,
 * so the addList overloads, resetPlug, getSelectedPlugId and the inner holders' click handlers all
 * read and write the same objects. Click handlers change flags, call clickListener, then redraw
 * every row so the highlights follow the flags.
 */
package gt.spotiz.com.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView

import gt.spotiz.com.R
import gt.spotiz.com.model.ChargingPlug
import gt.spotiz.com.utils.extensions.setImage

class SpotPlugAdapter(
    private val type: Int = 0,
    private val dataList: MutableList<ChargingPlug> = mutableListOf(),
    private val clickListener: (View, Int, ChargingPlug) -> Unit
) :
    RecyclerView.Adapter<SpotPlugAdapter.BaseViewHolder<*>>() {
    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {

        // type, not viewType, decides the layout: 0 plain, 1 toggle, 2 filter; any other value
        // throws when the first row is created.
        return when (type) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_non_click_plug, parent,
                    false
                )
                MyChargingPlugViewHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_plug, parent,
                    false
                )
                MyChargingPlugClickableViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_circular_plug, parent,
                    false
                )
                FilterChargingPlugViewHolder(view)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val currentItem = dataList[position]
        // Smart-casts the star-projected holder so bind can take a ChargingPlug.
        when (holder) {
            is MyChargingPlugViewHolder -> holder.bind(currentItem)
            is MyChargingPlugClickableViewHolder -> holder.bind(currentItem)
            is FilterChargingPlugViewHolder -> holder.bind(currentItem)
        }
    }

    fun add(list: List<ChargingPlug>) {
        Log.e("Data: ", list.toString())

        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()

    }

    /**
     * Marks the listed ids as selected on top of the incoming plugs; flags already set on those
     * plugs are left as they are.
     */
    fun addList(list: List<ChargingPlug>, arrayOfPlug: ArrayList<String> = arrayListOf()) {

        dataList.clear()
        dataList.addAll(list)

        if (arrayOfPlug.isNotEmpty()) {
            for (plugIndex in arrayOfPlug.indices) {
                for (i in 0 until dataList.size) {
                    // Ids are compared as strings, and the break stops at the first plug with a
                    // matching id. Example: ids "2" and "9" over plugs 1, 2, 3 mark plug 2 only,
                    // since 9 matches none.
                    if (dataList[i].plugId.toString() == arrayOfPlug[plugIndex]) {
                        dataList[i].isSelected = true
                        break
                    }

                }
            }
        }
        notifyDataSetChanged()
    }

    fun addList(list: List<ChargingPlug>, selectedId: String = "") {

        // With an id given, exactly the plugs whose plugId equals it end up selected and all
        // others cleared; toInt throws NumberFormatException when the text is not a whole number.
        // An empty id keeps the incoming flags unchanged.
        if (selectedId.isNotEmpty()) {
            dataList.clear()
            dataList.addAll(list)

            for (i in dataList.indices) {
                dataList[i].isSelected = dataList[i].plugId == selectedId.toInt()
            }
            notifyDataSetChanged()
        } else {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }


    }

    /**
     * Clears every flag without replacing the list.
     */
    fun resetPlug() {
        for (i in dataList.indices) {
            dataList[i].isSelected = false
        }
        // Redraws rows 0 up to size so the cleared flags show.
        notifyItemRangeChanged(0, dataList.size)
    }

    /**
     * Collects selected ids as strings in list order, the same form the first addList overload
     * takes back.
     */
    fun getSelectedPlugId(): ArrayList<String> {
        val selectedArrayOFPlug = ArrayList<String>()

        for (i in dataList.indices) {
            if (dataList[i].isSelected) {
                selectedArrayOFPlug.add(dataList[i].plugId.toString())
            }
        }

        return selectedArrayOFPlug
    }

    inner class MyChargingPlugViewHolder(itemView: View) :
        BaseViewHolder<ChargingPlug>(itemView) {

        private val ivPlug: ImageView = itemView.findViewById(R.id.iv_plug)
        private val tvPlugName: MaterialTextView = itemView.findViewById(R.id.tv_plug_name)
        private val tvPlugDesc: MaterialTextView = itemView.findViewById(R.id.tv_plug_desc)

        override fun bind(item: ChargingPlug) {
            ivPlug.setImage(item.plugImage)
            tvPlugName.text = item.plugName
            tvPlugDesc.text = item.description

        }

    }

    inner class MyChargingPlugClickableViewHolder(itemView: View) :
        BaseViewHolder<ChargingPlug>(itemView) {

        private val ivPlug: ImageView = itemView.findViewById(R.id.iv_plug)
        private val tvPlugName: MaterialTextView = itemView.findViewById(R.id.tv_plug_name)
        private val constraintLayout: ConstraintLayout = itemView.findViewById(R.id.linear)
        private val tvPlugDesc: MaterialTextView = itemView.findViewById(R.id.tv_plug_desc)
        private val ivSelected: ImageView = itemView.findViewById(R.id.iv_check)

        override fun bind(item: ChargingPlug) {
            tvPlugName.text = item.plugName
            ivPlug.setImage(item.plugImage)
            tvPlugDesc.text = item.description

            // Background and check mark follow the flag; INVISIBLE keeps the check's space so the
            // row does not shift.
            if (item.isSelected) {
                constraintLayout.setBackgroundResource(R.drawable.rectangle_blue_12)
                ivSelected.visibility = View.VISIBLE
            } else {
                constraintLayout.setBackgroundResource(0)
                ivSelected.visibility = View.INVISIBLE
            }




            itemView.setOnClickListener {

                val selectedArrayOFPlug = ArrayList<String>()
                // Toggles this plug, then gathers every selected id in the list. Example: plugs 3,
                // 5, 7 with 5 selected; tapping 7 gives arrayOfPlugId ["5", "7"], while tapping 5
                // gives an empty list.
                item.isSelected = !item.isSelected
                for (i in dataList.indices) {
                    if (dataList[i].isSelected) {
                        selectedArrayOFPlug.add(dataList[i].plugId.toString())
                    }
                }

                item.arrayOfPlugId = selectedArrayOFPlug
                clickListener(it, absoluteAdapterPosition, item)
                // Redraws all rows after the listener returns, so every highlight matches the
                // flags as they then stand.
                notifyItemRangeChanged(0, dataList.size)

            }
        }

    }

    inner class FilterChargingPlugViewHolder(itemView: View) :
        BaseViewHolder<ChargingPlug>(itemView) {

        private val ivPlug: ImageView = itemView.findViewById(R.id.iv_check)
        private val tvPlugName: MaterialTextView = itemView.findViewById(R.id.tv_plug_name)


        override fun bind(item: ChargingPlug) {
            tvPlugName.text = item.plugName

            // Filled circle when selected, outlined circle otherwise.
            if (item.isSelected) {
                ivPlug.setBackgroundResource(R.drawable.circle_blue)
            } else {
                ivPlug.setBackgroundResource(R.drawable.circle_border_blue)
            }

            itemView.setOnClickListener {
                // Every flag, this plug's included, is cleared before the listener runs, so the
                // listener receives the plug unselected and the redraw shows whatever flags hold
                // after it returns.
                for (i in dataList.indices) {
                    dataList[i].isSelected = false
                }

                clickListener(it, absoluteAdapterPosition, item)
                notifyItemRangeChanged(0, dataList.size)

            }
        }

    }
}
