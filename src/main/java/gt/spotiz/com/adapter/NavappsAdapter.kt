/*
 * Shows a fixed list of NavApps as rows, each with an icon, a name and a localized description,
 * and reports row taps to the callback. Rows are inflated from item_navapps into a single view
 * holder type and bound by position. On a tap, the holder clears every item's isSelected flag,
 * records the tapped position in selectedPosition, calls the callback and then asks the
 * RecyclerView to rebind every row.
 */
package gt.spotiz.com.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import gt.spotiz.com.R
import gt.spotiz.com.model.NavApps
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.LocaleHelper

class NavappsAdapter(
    private val dataList: List<NavApps>,
    private val callback: ((View, Int, NavApps) -> Unit)
) : RecyclerView.Adapter<NavappsAdapter.BaseViewHolder<*>>() {

    /**
     * Holds the adapterPosition of the last tapped row, and stays -1 until a row is tapped.
     */
    var selectedPosition:Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val layoutView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_navapps, parent, false)
        return NavappsViewHolder(
            layoutView
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val dataList = dataList[position]
        when (holder) {
            is NavappsViewHolder -> {
                holder.bind(dataList)
            }
        }
    }

    override fun getItemCount() = dataList.size

    inner class NavappsViewHolder(itemView: View) : BaseViewHolder<NavApps>(itemView) {
        private val tvImage: ImageView = itemView.findViewById(R.id.iv_navapp)
        private val tvAppName: MaterialTextView = itemView.findViewById(R.id.tv_navapp_name)
        private val tvAppNameDesc: MaterialTextView = itemView.findViewById(R.id.tv_navapp_desc)
        private val frame: ConstraintLayout = itemView.findViewById(R.id.navapps_frame)

        override fun bind(item: NavApps) {
            // The lazy is read two lines below, so the localized Resources are looked up once per
            // bind, for the language stored in AppPreferences.
            val langResource = lazy { LocaleHelper.setLocale(itemView.context, AppPreferences.appLanguage).resources }
            tvAppName.text = item.appName
            // The description is the localized nav_apps_desc text, one space, and then the app
            // name.
            tvAppNameDesc.text = langResource.value.getString(R.string.nav_apps_desc).plus(" ").plus(item.appName)
            tvImage.setImageDrawable(item.appIcon)
            frame.setOnClickListener {
                dataList.forEach { it.isSelected = false }
                selectedPosition = adapterPosition
                callback(itemView, absoluteAdapterPosition, item)
                // Rebinding the whole range lets every row show its cleared isSelected flag, not
                // only the tapped row.
                notifyItemRangeChanged(0, dataList.size)
            }
        }
    }

    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }
}
