/*
 * A RecyclerView adapter that shows a list of vehicle types where at most one row is marked
 * selected through each item's isSelected flag. The constructor's listType picks one of four row
 * layouts, and every row in the adapter uses it. addList replaces the shared dataList and marks
 * the item whose vehicleId matches. Each holder's click handler clears every flag, calls
 * setOnVehicleListener, and then redraws the rows. vehicleUrl and getSelectedVehicle read the
 * flags back out of the same list.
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
import gt.spotiz.com.model.VehicleType
import gt.spotiz.com.utils.extensions.setImage

/**
 * dataList is mutated in place by addList, resetVehicle and the click handlers, so a list passed
 * in here is changed too. isClickable is read only by PrivateSpotVehicleTypeViewHolder; the other
 * three layouts always attach a click listener.
 */
class TypeOfVehiclesAdapter(
    private val dataList: MutableList<VehicleType> = mutableListOf(),
    private val listType: Int = 0,
    private val isClickable : Boolean = true,
    private val setOnVehicleListener: (view: View, position: Int, item: VehicleType) -> Unit
) : RecyclerView.Adapter<TypeOfVehiclesAdapter.BaseViewHolder<*>>() {
    /**
     * viewType is ignored and the fixed listType chooses the holder, so one adapter never mixes
     * layouts. A listType outside 0 to 3 throws IllegalArgumentException as soon as the first row
     * is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (listType) {
            0 -> DashboardVehicleTypeViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_dashboard_vehicle_type, parent, false)
            )
            1 -> StreetSpotVehicleTypeViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_street_spot_vehicle_type, parent, false)
            )
            2 -> FilterVehicleTypeViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_filter_vehicle_type, parent, false)
            )
            3 -> PrivateSpotVehicleTypeViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_private_spot_vehicle_type, parent, false)
            )
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * The holder is typed BaseViewHolder<*>, which cannot accept a VehicleType directly, so the
     * call is dispatched on its concrete class.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = dataList[position]
        when (holder) {
            is DashboardVehicleTypeViewHolder -> holder.bind(item)
            is StreetSpotVehicleTypeViewHolder -> holder.bind(item)
            is FilterVehicleTypeViewHolder -> holder.bind(item)
            is PrivateSpotVehicleTypeViewHolder -> holder.bind(item)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Clears and refills the list, then marks only items whose vehicleId equals vehicleTypeId. For
     * example, ids [1, 2, 3] with vehicleTypeId 2 select only the second item. The default of 0
     * selects nothing unless some item has vehicleId 0.
     */
    fun addList(list : List<VehicleType>, vehicleTypeId : Int = 0) {
        dataList.clear()
        dataList.addAll(list)
        dataList.forEach {
            it.isSelected = it.vehicleId == vehicleTypeId
        }
        notifyDataSetChanged()
    }
    /**
     * Returns the icon URL of the first item flagged selected, found by filtering the whole list.
     */
    fun vehicleUrl(): String? {
        val list = dataList.filter {
            it.isSelected
        }
        return list[0].vehicleIconURL
    }

    /**
     * Redraws every row so that no row keeps its selected styling.
     */
    fun resetVehicle() {
        dataList.forEach {
            it.isSelected = false
        }
        notifyItemRangeChanged(0, dataList.size)
    }

    // Falls back to an empty VehicleType when nothing is selected
    fun getSelectedVehicle() : VehicleType {
        // The any check guards the call to first, which throws when no element matches. The list
        // is scanned twice when a selection exists.
        return if(dataList.any { it.isSelected })
                dataList.first {
                    it.isSelected
                }
            else VehicleType()
    }

    /**
     * Lets each layout declare its own bind while the adapter holds them under one type.
     */
    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    /**
     * A layout with only an icon: a blue frame and white tint when selected, and a white frame and
     * dark tint otherwise.
     */
    inner class DashboardVehicleTypeViewHolder(itemView: View) :
        BaseViewHolder<VehicleType>(itemView) {
        private val ivFrame: ImageView = itemView.findViewById(R.id.iv_circle_frame)
        private val ivVehicle: ImageView = itemView.findViewById(R.id.iv_vehicle_type)

        override fun bind(item: VehicleType) {
            // Both branches below set the frame and tint, because recycled holders would otherwise
            // keep the styling of the previous item.
            ivVehicle.setImage(item.vehicleIconURL)

            if (item.isSelected) {
                ivFrame.setBackgroundResource(R.drawable.circle_blue)
                ivVehicle.setColorFilter(
                    ContextCompat.getColor(itemView.context, R.color.white)
                )
            } else {
                ivFrame.setBackgroundResource(R.drawable.circle_white)
                ivVehicle.setColorFilter(
                    ContextCompat.getColor(itemView.context, R.color.black_dark)
                )
            }

            // The listener is replaced on each bind, so a recycled holder reports its current
            // item. absoluteAdapterPosition is read at click time, not at bind time.
            itemView.setOnClickListener {
                // Flags are cleared before the callback, and nothing here sets the clicked item.
                // Any selection shown after the redraw comes from what the listener changes.
                dataList.forEach {
                    it.isSelected = false
                }
                // Passes the clicked view, which is the same object as itemView here.
                setOnVehicleListener(it, absoluteAdapterPosition, item)
                // The whole range is redrawn because the previously selected row may be anywhere
                // in the list.
                notifyItemRangeChanged(0, dataList.size)
            }
        }
    }

    /**
     * Adds a name label to the dashboard layout, and swaps both the frame's image and its
     * background between blue and faded drawables.
     */
    inner class StreetSpotVehicleTypeViewHolder(itemView: View) :
        BaseViewHolder<VehicleType>(itemView) {
        private val ivFrame: ImageView = itemView.findViewById(R.id.iv_circle_frame)
        private val ivVehicle: ImageView = itemView.findViewById(R.id.iv_vehicle_type)
        private val tvVehicleName: MaterialTextView = itemView.findViewById(R.id.tv_vehicle_type_name)

        override fun bind(item: VehicleType) {
            tvVehicleName.text = item.vehicleTypeName
            ivVehicle.setImage(item.vehicleIconURL)

            if (item.isSelected) {
                ivFrame.setImageResource(R.drawable.ic_vehicle_rect_blue)
                ivFrame.setBackgroundResource(R.drawable.circle_blue)
                ivVehicle.setColorFilter(
                    ContextCompat.getColor(itemView.context, R.color.white)
                )
                // A selected row's label turns dark and an unselected one dusty gray. It is set in
                // both branches for the same recycling reason.
                tvVehicleName.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.black_dark)
                )
            } else {
                ivFrame.setImageResource(R.drawable.ic_vehicle_rect_fade)
                ivFrame.setBackgroundResource(R.drawable.circle_fade)
                ivVehicle.setColorFilter(
                    ContextCompat.getColor(itemView.context, R.color.black_dark)
                )
                tvVehicleName.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.dusty_gray)
                )
            }

            itemView.setOnClickListener {
                dataList.forEach {
                    it.isSelected = false
                }
                setOnVehicleListener(it, absoluteAdapterPosition, item)
                notifyItemRangeChanged(0, dataList.size)
            }
        }
    }

    /**
     * Matches the street-spot layout but uses its own layout and the name id tv_wheelerType_name.
     */
    inner class FilterVehicleTypeViewHolder(itemView: View) :
        BaseViewHolder<VehicleType>(itemView) {
        private val ivFrame: ImageView = itemView.findViewById(R.id.iv_circle_frame)
        private val ivWheeler: ImageView = itemView.findViewById(R.id.iv_vehicle_type)
        private val tvWheelerName: MaterialTextView = itemView.findViewById(R.id.tv_wheelerType_name)

        override fun bind(item: VehicleType) {
            tvWheelerName.text = item.vehicleTypeName
            ivWheeler.setImage(item.vehicleIconURL)

            if (item.isSelected) {
                ivFrame.setImageResource(R.drawable.ic_vehicle_rect_blue)
                ivFrame.setBackgroundResource(R.drawable.circle_blue)
                ivWheeler.setColorFilter(
                    ContextCompat.getColor(itemView.context, R.color.white)
                )
                tvWheelerName.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.black_dark)
                )
            } else {
                ivFrame.setImageResource(R.drawable.ic_vehicle_rect_fade)
                ivFrame.setBackgroundResource(R.drawable.circle_fade)
                ivWheeler.setColorFilter(
                    ContextCompat.getColor(itemView.context, R.color.black_dark)
                )
                tvWheelerName.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.dusty_gray)
                )
            }

            itemView.setOnClickListener {
                dataList.forEach {
                    it.isSelected = false
                }
                // Sends itemView rather than the lambda's view argument. Both refer to the row
                // that was clicked.
                setOnVehicleListener(itemView, absoluteAdapterPosition, item)
                notifyItemRangeChanged(0, dataList.size)
            }
        }
    }

    /**
     * This layout has no separate frame, so the selection circle is drawn as the icon's own
     * background.
     */
    inner class PrivateSpotVehicleTypeViewHolder(itemView: View) :
        BaseViewHolder<VehicleType>(itemView) {

        private val ivVehicle: ImageView = itemView.findViewById(R.id.iv_vehicle_type)
        private val tvVehicleName: MaterialTextView = itemView.findViewById(R.id.tv_wheelerType_name)

        override fun bind(item: VehicleType) {
            tvVehicleName.text = item.vehicleTypeName
            ivVehicle.setImage(item.vehicleIconURL)

            if (item.isSelected) {
                ivVehicle.setBackgroundResource(R.drawable.circle_blue)
                ivVehicle.setColorFilter(
                    ContextCompat.getColor(itemView.context, R.color.white)
                )
                // The selected label uses private_icon_color, unlike the other layouts, which use
                // black_dark for selected labels.
                tvVehicleName.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.private_icon_color)
                )
            } else {
                ivVehicle.setBackgroundResource(R.drawable.circle_menu)
                ivVehicle.setColorFilter(
                    ContextCompat.getColor(itemView.context, R.color.profile_icon_dark)
                )
                tvVehicleName.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.black_dark)
                )
            }
            // When isClickable is false no listener is ever attached. Because the flag is fixed
            // per adapter, recycled holders never pick one up either, and rows stay display-only.
            if(isClickable){
                itemView.setOnClickListener {
                    dataList.forEach {
                        it.isSelected = false
                    }
                    setOnVehicleListener(itemView, absoluteAdapterPosition, item)
                    // Redraws through notifyDataSetChanged rather than a range change, with the
                    // same clear-then-callback order as the other layouts.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
