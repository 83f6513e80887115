/*
 * Displays vehicles in a RecyclerView, drawing the selected one with inverted colours. addList
 * replaces the data and toggles an empty-state layout supplied by the caller. Selection changes in
 * one of two ways. Tapping a row's vehicle card clears every flag and defers to the callback.
 * Calling selectVehicle marks rows by vehicle ID. Both paths change isSelected on the shared
 * Vehicle objects and then ask RecyclerView to rebind, and bind reads that flag to choose colours.
 */
package gt.spotiz.com.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import gt.spotiz.com.R
import gt.spotiz.com.model.vehicle.Vehicle
import gt.spotiz.com.utils.extensions.firstCapital
import gt.spotiz.com.utils.extensions.setImage

class SelectVehicleAdapter(
    private val langResource: Resources,
    private val dataList: MutableList<Vehicle>,
    private val clickListener: (View, Int, Vehicle) -> Unit) : RecyclerView.Adapter<SelectVehicleAdapter.BaseViewHolder<*>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val view=LayoutInflater.from(parent.context).inflate(R.layout.item_select_vehicle,parent,false)
        return MySelectVehiclesViewHolder(view)
    }

    override fun getItemCount()=dataList.size

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item=dataList[position]
        when(holder){
            is MySelectVehiclesViewHolder->holder.bind(item)
        }
    }


    /**
     * The empty layout is updated after the list is replaced, so its visibility reflects the new
     * contents.
     */
    fun addList(list: List<Vehicle>,linearEmptyLayout:LinearLayout){
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
        hideShowEmptyView(linearEmptyLayout)

    }

    private fun hideShowEmptyView(linearEmptyLayout:LinearLayout) {
        if (dataList.isEmpty()){
            linearEmptyLayout.visibility = View.VISIBLE
        }else{
            // INVISIBLE, not GONE, keeps the empty layout's space in its parent.
            linearEmptyLayout.visibility = View.INVISIBLE
        }
    }


    abstract class BaseViewHolder<T>(itemView: View):RecyclerView.ViewHolder(itemView){

        abstract fun bind(item:T)
    }


    inner class MySelectVehiclesViewHolder(itemView: View):BaseViewHolder<Vehicle>(itemView){

        private val _ivVehicleImage:ImageView=itemView.findViewById(R.id.iv_vehicle)
        private val _tvVehicleName:MaterialTextView=itemView.findViewById(R.id.tv_vehicle_name)
        private val _tvVehicleColorType:MaterialTextView=itemView.findViewById(R.id.tv_vehicle_color_type)
        private val _tvVehicleNumber:MaterialTextView=itemView.findViewById(R.id.tv_vehicle_number)
        private val _cvVehicle:MaterialCardView=itemView.findViewById(R.id.cv_vehicle)
        private val _cvNumber:MaterialCardView=itemView.findViewById(R.id.cv_number)
        private val _rootConstraint:ConstraintLayout=itemView.findViewById(R.id.root_constraint)


        override fun bind(item: Vehicle) {

            // Each branch sets all five properties so a recycled row never keeps the other state's
            // colours. Selected rows get the accent background, white text and a dark icon tint;
            // unselected rows get the reverse.
            when(item.isSelected){
                true->{
                    _rootConstraint.background=ContextCompat.getDrawable(itemView.context,R.color.private_icon_color)
                    _ivVehicleImage.background=ContextCompat.getDrawable(itemView.context,R.drawable.bottom_sheet_circle_selector_white)
                    _ivVehicleImage.setColorFilter(ContextCompat.getColor(itemView.context,R.color.black_dark))
                    _tvVehicleName.setTextColor(ContextCompat.getColor(itemView.context,R.color.white))
                    _tvVehicleColorType.setTextColor(ContextCompat.getColor(itemView.context,R.color.white))

                }
                false->{
                    _rootConstraint.background=ContextCompat.getDrawable(itemView.context,R.color.white)
                    _ivVehicleImage.background=ContextCompat.getDrawable(itemView.context,R.drawable.bottom_sheet_circle_selector)
                    _ivVehicleImage.setColorFilter(ContextCompat.getColor(itemView.context,R.color.white))
                    _tvVehicleName.setTextColor(ContextCompat.getColor(itemView.context,R.color.black_dark))
                    _tvVehicleColorType.setTextColor(ContextCompat.getColor(itemView.context,R.color.black_dark))
                }

            }
            _ivVehicleImage.setImage(item.vehicleIconUrl)
            // Formatting with %s returns the joined string unchanged; the trailing comma separates
            // the name from the colour line below it.
            _tvVehicleName.text=String.format("%s", item.vehicleName.firstCapital()+",")

            // Builds "<color label>: <colour>, <type label>: <name>", using labels from
            // langResource and the firstCapital form of vehicleColor and name.
            _tvVehicleColorType.text=
                String.format("%s", langResource.getString(R.string.color_nm)+": "+item.vehicleColor.firstCapital()+", "+
                        langResource.getString(R.string.type_nm)+": "+item.name.firstCapital())

            when{
                // A null or empty number hides the number card with GONE, collapsing its space. It
                // also blanks the text so a recycled row shows no earlier vehicle's number.
                item.vehicleNumber.isNullOrEmpty()->{
                    _cvNumber.visibility = View.GONE
                    _tvVehicleNumber.text=""
                }
                else->{
                    _cvNumber.visibility = View.VISIBLE
                    _tvVehicleNumber.text=item.vehicleNumber
                }
            }

            // Only the vehicle card reacts to taps, not the whole row. Flags are cleared before
            // the callback, so a selection set there survives the rebind of all rows that follows.
            _cvVehicle.setOnClickListener {

                dataList.forEach {
                    it.isSelected=false
                }
                clickListener(it,absoluteAdapterPosition,item)
                notifyItemRangeChanged(0, dataList.size)

            }


        }
    }

    /**
     * Every row is first cleared, then marked if its vehicleID equals the argument. With no match
     * nothing stays selected, and several matches would all be selected. notifyItemChanged fires
     * once per index, so every row is rebound even when its flag did not change.
     */
    fun selectVehicle(vehicleId:Int){

        for (i in  dataList.indices){

            dataList[i].isSelected=false
            if (dataList[i].vehicleID==vehicleId)
                dataList[i].isSelected=true
            notifyItemChanged(i)
        }

    }


}
