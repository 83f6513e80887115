/*
 * Shows a profile's vehicles grouped by type: each outer row has a heading and a nested
 * ProfileVehicleAdapter built over that group's vehicle list. addList replaces the shared dataList
 * wholesale and toggles an external empty-state layout. Clicks in a nested list either open an
 * edit/delete popup or request a favorite change. Each request returns LiveData, observed on the
 * fragment's view lifecycle. A successful result changes dataList through deleteVehicle or
 * setAsFavorite, then notifies this outer adapter; a numeric payload sends the user to the
 * forced-logout destination instead.
 */
package gt.spotiz.com.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupMenu

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap

import gt.spotiz.com.R
import gt.spotiz.com.model.FavoriteVehicleResponse
import gt.spotiz.com.model.ProfileVehicles
import gt.spotiz.com.model.vehicle.DeleteVehicleBody
import gt.spotiz.com.model.vehicle.Vehicle
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.ui.profile.ProfileVehicleFragment
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.ProfileViewModel
import gt.spotiz.com.viewModels.VehicleViewModel

/**
 * dataList is owned and mutated in place by this adapter, so callers should change rows only
 * through addList, deleteVehicle or setAsFavorite to keep notifications in step.
 */
class VehicleHeadingAdapter(
    private val dataList: MutableList<ProfileVehicles>,
    val langResource: Resources,
    val profileVehicleFragment: ProfileVehicleFragment,
    val profileViewModel: ProfileViewModel,
    val vehicleViewModel: VehicleViewModel,
) : RecyclerView.Adapter<VehicleHeadingAdapter.BaseViewHolder<*>>() {

    // Abstract base class for ViewHolders
    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    /**
     * Each outer row is bound to one ProfileVehicles group.
     */
    inner class VehicleHeadingViewHolder(itemView: View) : BaseViewHolder<ProfileVehicles>(itemView) {
        private val tvHeadingVehicle: MaterialTextView = itemView.findViewById(R.id.tv_heading)
        private val rcvVehicle: RecyclerView = itemView.findViewById(R.id.rcv_vehicles)
        override fun bind(item: ProfileVehicles) {
            // Groups with no vehicles get their heading hidden; otherwise the heading shows the
            // group's vehicleType.
            if (item.vehiclesList.isEmpty())
                tvHeadingVehicle.visibility = View.GONE
            else
                tvHeadingVehicle.text = item.vehicleType

            // A fresh nested adapter is built on every bind over the group's own list instance, so
            // removals made by deleteVehicle appear once the row is rebound; the position passed
            // is the one the favorite handler later notifies.
            rcvVehicle.adapter = createNewAdapter(itemView.context, item.vehiclesList as MutableList<Vehicle>, absoluteAdapterPosition , item.vehicleType)

        }
    }

    /**
     * There is a single view type, so every row inflates item_heading regardless of viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val view: View
        val holder: BaseViewHolder<*>

        view = LayoutInflater.from(parent.context).inflate(R.layout.item_heading, parent, false)
        holder = VehicleHeadingViewHolder(view)

        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is VehicleHeadingViewHolder -> {
                holder.bind(dataList[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The empty-view visibility is decided from the new contents before the full refresh.
     */
    fun addList(list: List<ProfileVehicles> , linearEmptyLayout: LinearLayout) {
        dataList.clear()
        dataList.addAll(list)
        hideShowEmptyView(linearEmptyLayout)
        notifyDataSetChanged()
    }

    private fun hideShowEmptyView(linearEmptyLayout: LinearLayout) {
        if (dataList.isEmpty())
            linearEmptyLayout.visibility = View.VISIBLE
        else
            linearEmptyLayout.visibility = View.INVISIBLE
    }

    /**
     * The click lambda tells clicked children apart by view id; its second argument is ignored.
     */
    private fun createNewAdapter(context: Context, vehicleList: MutableList<Vehicle>, position: Int , vehicleType: String): ProfileVehicleAdapter {
        return ProfileVehicleAdapter(langResource, vehicleList) { view, _, vehicle ->
            when (view.id) {
                R.id.iv_btn_menu -> {
                    val popupMenu = PopupMenu(context, view.findViewById(R.id.iv_btn_menu))
                    // Item ids 1 and 2 must match the branches in the click listener below.
                    popupMenu.menu.add(Menu.NONE, 1, 1, langResource.getString(R.string.menu_edit))
                    popupMenu.menu.add(Menu.NONE, 2, 2, langResource.getString(R.string.menu_delete))

                    popupMenu.setOnMenuItemClickListener { menuItem ->
                        when (menuItem.itemId) {
                            1 -> {
                                // Edit only publishes the chosen vehicle; postValue allows this
                                // from any thread.
                                profileViewModel.vehicleResultsMutableLiveData.postValue(vehicle)
                            }
                            2 -> {
                                // Each delete click starts a new request and observer tied to
                                // viewLifecycleOwner, so observation ends when the fragment's view
                                // is destroyed.
                                vehicleViewModel.deleteVehicle(DeleteVehicleBody(vehicle.vehicleID)).observe(
                                    profileVehicleFragment.viewLifecycleOwner)
                                {
                                    if (it is ApiResult.Success) {
                                        // Gson parses an untyped JSON object into LinkedTreeMap
                                        // and a JSON number into Double, so an object means the
                                        // delete succeeded and a number means forced logout.
                                        if (it.data is LinkedTreeMap<*, *>) {
                                            deleteVehicle(vehicle.vehicleID, vehicleType )
                                        } else if (it.data is Double) {
                                            profileVehicleFragment.customNav(R.id.nav_forcefully_logout)
                                        } else
                                            context.showToast(langResource.getString(R.string.server_error))
                                    } else if (it is ApiResult.Failure) {
                                        context.showToast(langResource.getString(R.string.server_error))
                                    } else if (it is ApiResult.NoData) {
                                        context.showToast(it.data)
                                    } else if (it is ApiResult.InProgress) {
                                    }
                                }
                            }
                        }
                        // Returning true marks the menu click as handled.
                        true
                    }
                    popupMenu.show()
                }
                R.id.iv_favorite_vehicle -> {
                    // The progress bar is shown while InProgress and hidden on every other
                    // outcome.
                    val result = vehicleViewModel.vehicleMarkAsFavorite(vehicle.vehicleID)
                    result.observe(profileVehicleFragment.viewLifecycleOwner) {
                        if (it is ApiResult.Success) {
                            profileVehicleFragment.progressBar(View.GONE)
                            if (it.data is LinkedTreeMap<*, *>) {
                                // The map is round-tripped through JSON to get a typed
                                // FavoriteVehicleResponse.
                                setAsFavorite(Gson().fromJson(
                                    Gson().toJson(it.data),
                                FavoriteVehicleResponse::class.java),
                                    position,
                                    vehicleType)

                            } else if (it.data is Double) {
                                profileVehicleFragment.customNav(R.id.nav_forcefully_logout)
                            } else
                                context.showToast(langResource.getString(R.string.server_error))
                        } else if (it is ApiResult.Failure) {
                            profileVehicleFragment.progressBar(View.GONE)
                            context.showToast(langResource.getString(R.string.server_error))
                        } else if (it is ApiResult.NoData) {
                            profileVehicleFragment.progressBar(View.GONE)
                            context.showToast(it.data)
                        } else if (it is ApiResult.InProgress) {
                            profileVehicleFragment.progressBar(View.VISIBLE)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the first vehicle with this id in the matching group is removed; returning right after
     * the removal stops the loop from iterating a list it has just modified.
     */
    fun deleteVehicle(vehicleID: Int, vehicleType: String) {
        for ((index, list) in dataList.withIndex()) {
            if (vehicleType == list.vehicleType) {

                for (vehicle in list.vehiclesList) {
                    if (vehicle.vehicleID == vehicleID) {
                        (dataList[index].vehiclesList as MutableList<Vehicle>).remove(vehicle)
                        // Rebinding every outer row rebuilds their nested adapters, so the removed
                        // vehicle disappears from view.
                        notifyItemRangeChanged(0, dataList.size)
                        return
                    }

                }

            }
        }
    }

    /**
     * Exactly the vehicle whose id matches the response is flagged favorite, and the flag is
     * cleared on the rest of that group; e.g. ids 4, 7, 9 with response id 7 give false, true,
     * false.
     */
    fun setAsFavorite(favoriteVehicleResponse: FavoriteVehicleResponse, position: Int , vehicleType: String) {
        for (list in dataList) {
            if (vehicleType == list.vehicleType) {

                for(i in list.vehiclesList.indices) {
                    list.vehiclesList[i].isFavorite = list.vehiclesList[i].vehicleID == favoriteVehicleResponse.vehicleId
                    notifyItemChanged(position)
                }


            }
        }
    }

}
