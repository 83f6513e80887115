/*
 * Shows vehicles as rows of item_profile_vehicle in a RecyclerView. Each row shows the vehicle
 * image, its name, a color and type line built from localized labels in langResource, an optional
 * number card, and a filled or empty star for the favorite flag. Taps on the row, its menu button
 * and its star all go to the one clickListener with the tapped view, the row's adapter position
 * and the bound Vehicle, so the caller tells them apart by the view.
 */
package gt.spotiz.com.adapter

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

import gt.spotiz.com.R
import gt.spotiz.com.model.vehicle.Vehicle
import gt.spotiz.com.utils.extensions.firstCapital
import gt.spotiz.com.utils.extensions.setImage

class ProfileVehicleAdapter(
    private val langResource: Resources,
    private val dataList: MutableList<Vehicle>,
    private val clickListener: (view: View, position: Int, vehicle: Vehicle) -> Unit,
) : RecyclerView.Adapter<ProfileVehicleAdapter.BaseViewHolder<*>>() {

    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    /**
     * Declared inner so bind can read the adapter's langResource and clickListener.
     */
    @SuppressLint("SetTextI18n")
    inner class VehiclesViewHolder(itemView: View) : BaseViewHolder<Vehicle>(itemView) {

        private val _ivVehicleImage: ImageView = itemView.findViewById(R.id.iv_vehicle)
        private val _tvVehicleName: MaterialTextView = itemView.findViewById(R.id.tv_vehicle_name)
        private val _tvVehicleColorType: MaterialTextView = itemView.findViewById(R.id.tv_vehicle_color_type)
        private val _tvVehicleNumber: MaterialTextView = itemView.findViewById(R.id.tv_vehicle_number)
        private val _imgBtnVehicleMenu: ImageButton = itemView.findViewById(R.id.iv_btn_menu)
        private val _ivSelectedVehicle: ImageView = itemView.findViewById(R.id.iv_favorite_vehicle)
        private val _constraintVehicle: ConstraintLayout = itemView.findViewById(R.id.root_constraint)
        private val _cvNumber: MaterialCardView = itemView.findViewById(R.id.cv_number)

        override fun bind(item: Vehicle) {
            // Both branches set an icon because views are recycled; setting only one would leave
            // the previous row's star.
            if (item.isFavorite)
                _ivSelectedVehicle.setImageResource(R.drawable.ic_fill_star)
            else
                _ivSelectedVehicle.setImageResource(R.drawable.ic_star)

            _ivVehicleImage.setImage(item.vehicleIconUrl)
            _tvVehicleName.text = item.vehicleName.firstCapital()

            // Builds text of the form label: color, label: type, with labels from
            // R.string.color_nm and R.string.type_nm; a single %s returns that text unchanged.
            val vehicleColorTypeText = String.format("%s",
                "${langResource.getString(R.string.color_nm)}: ${item.vehicleColor.firstCapital()}, ${langResource.getString(R.string.type_nm)}: ${item.name.firstCapital()}"
            )
            _tvVehicleColorType.text = vehicleColorTypeText

            // A null or empty number hides the card and clears the text, so a recycled row keeps
            // no old number; otherwise the card is shown again.
            if (item.vehicleNumber.isNullOrEmpty()) {
                _cvNumber.visibility = View.GONE
                _tvVehicleNumber.text = ""
            } else {
                _cvNumber.visibility = View.VISIBLE
                _tvVehicleNumber.text = item.vehicleNumber
            }

            // absoluteAdapterPosition is read when the tap happens, not at bind time, while item
            // is the Vehicle captured at this bind.
            _constraintVehicle.setOnClickListener {
                clickListener.invoke(it, absoluteAdapterPosition, item)
            }

            _imgBtnVehicleMenu.setOnClickListener {
                clickListener.invoke(it, absoluteAdapterPosition, item)
            }

            _ivSelectedVehicle.setOnClickListener {
                clickListener.invoke(it, absoluteAdapterPosition, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // getItemViewType is not overridden, so it returns 0 for every row and only this branch
        // runs.
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_profile_vehicle, parent, false)
                return VehiclesViewHolder(view)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = dataList[position]
        when (holder) {
            is VehiclesViewHolder -> holder.bind(item)
        }
    }

    /**
     * Replaces the contents with list, then reports the whole list as changed.
     */
    fun addList(list: List<Vehicle>) {
        // Clears and refills the list given to the constructor, so other holders of that reference
        // see the new contents.
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }
}
