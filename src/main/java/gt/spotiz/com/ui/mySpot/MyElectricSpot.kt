/*
 * Shows the user's electric spots in a swipe-to-refresh list and lets the user add, edit, delete
 * or navigate to each one. Loading goes through bindElectricSpot, which observes MySpotViewModel's
 * list call and maps each ApiResult state onto the adapter, the empty view and the inline progress
 * card. A Double payload sends the user to the forced logout screen. Row taps reach the adapter's
 * callback, which opens an edit/delete popup or starts navigation. Edits, deletes, the refresh
 * gesture and a true value on myElectricSpotData reload the whole list by calling bindElectricSpot
 * again, rather than changing the adapter's rows in place.
 */
package gt.spotiz.com.ui.mySpot

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap

import gt.spotiz.com.R
import gt.spotiz.com.adapter.MySpotAdapter
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgMyElectricSpotBinding
import gt.spotiz.com.dialog.ConfirmDeleteDialogFragment
import gt.spotiz.com.dialog.NavigationAppsDialogFragment
import gt.spotiz.com.model.ElectricSpotDetail
import gt.spotiz.com.model.ElectricSpotDetailBody
import gt.spotiz.com.model.MySpots
import gt.spotiz.com.model.SpotDetail
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.sheets.AddUpdateElectricSpotSheet
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.DashboardViewModel
import gt.spotiz.com.viewModels.MySpotViewModel

class MyElectricSpot : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Inflated once on first use and kept for the fragment's lifetime, so setLayout hands back the
     * same root every time it is called.
     */
    private val _binding by lazy { FgMyElectricSpotBinding.inflate(layoutInflater) }
    /**
     * Both view models come from the hosting activity, so their state is shared with other
     * fragments of that activity.
     */
    private val _mySpotViewModel by activityViewModels<MySpotViewModel>()
    private val _dashBoardViewModel by activityViewModels<DashboardViewModel>()

    private val _mySpotAdapter: MySpotAdapter by lazy {
        // The adapter starts with an empty list, and the same 2 is also passed to getMySpotList
        // and openAddSpotScreen. The callback receives the tapped view, its position and the row's
        // SpotDetail, and acts on the view's id.
        MySpotAdapter(
            langResource,
            ArrayList(),
            2
        ) { view: View, position: Int, data: SpotDetail ->
            when (view.id) {
                R.id.iv_menu -> {
                    // The popup is built on a themed context so it uses popupMenuStyle. The titles
                    // are then overwritten from langResource so they follow the app's chosen
                    // language rather than the menu resource.
                    val wrapper = ContextThemeWrapper(context, R.style.popupMenuStyle)
                    val popupMenu = PopupMenu(wrapper, view.findViewById(R.id.iv_menu))
                    popupMenu.inflate(R.menu.item_electric_spot)
                    popupMenu.menu.findItem(R.id.menu_edit).title = langResource.getString(R.string.tv_edit)
                    popupMenu.menu.findItem(R.id.menu_delete_spot).title = langResource.getString(R.string.menu_delete_spot)
                    popupMenu.setOnMenuItemClickListener { menuItem ->
                        when (menuItem.itemId) {
                            R.id.menu_edit -> {
                                openEditElectricSpot(data)
                            }
                            R.id.menu_delete_spot -> {
                                deleteSpot(data)
                            }
                        }
                        // Returning true marks the click as handled for either item.
                        true
                    }
                    popupMenu.show()
                }
                R.id.iv_navigation -> {
                    navigateToMap(data)
                }
            }
        }
    }

    override fun setLayout(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): CoordinatorLayout {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and refresh listener are attached before the first load so that results from
        // bindElectricSpot have somewhere to land.
        _binding.electricSpotRecycler.adapter = _mySpotAdapter
        _binding.swipeLayout.setOnRefreshListener(this)

        addSpot()
        setupLanguage()
        bindElectricSpot()
        observeFreshList()
    }

    private fun observeFreshList() {
        // Each true emission triggers a full reload, and false is ignored. Because
        // bindElectricSpot also runs directly in onViewCreated, a true value the LiveData already
        // holds is redelivered to this new observer and causes a second load right after the
        // first.
        _mySpotViewModel.myElectricSpotData.observe(viewLifecycleOwner){
            if(it){
                bindElectricSpot()
            }
        }
    }

    private fun addSpot() {
        _binding.btnAddSpot.setOnClickListener {
            it.isClickable = false
            currentActivity.openAddSpotScreen(2)
            it.isClickable = true
        }
    }

    private fun setupLanguage() {
        _binding.btnAddSpot.text = langResource.getString(R.string.btn_add_spot)
        _binding.tvEmpty.text = langResource.getString(R.string.empty_screen)
        _binding.tvHint.text = langResource.getString(R.string.btn_add_electric_spot)
        _binding.customProgressBar.tvLoader.text = langResource.getString(R.string.tv_hint_loading)
    }

    fun bindElectricSpot() {
        // Every state first stops the swipe spinner. A Success payload is untyped: a Double routes
        // to the forced logout destination, a map is parsed as the spot list, and anything else
        // shows the server error toast.
        _mySpotViewModel.getMySpotList(2, deviceTimeZone).observe(viewLifecycleOwner) { result ->
            _binding.swipeLayout.isRefreshing = false
            when (result) {
                is ApiResult.Success -> {
                    when (result.data) {
                        is Double -> {
                            customNav(R.id.nav_forcefully_logout)
                        }
                        is LinkedTreeMap<*, *> -> {
                            // Gson reads untyped JSON objects as LinkedTreeMap, so the map is
                            // written back to JSON and read again as MySpots to get typed fields.
                            val spots = Gson().fromJson(Gson().toJson(result.data), MySpots::class.java)
                            _mySpotAdapter.addDataSet(spots.spotDetail)
                            // An empty spotDetail list shows the empty view, and any rows hide it.
                            handleAddSpotUi(spots.spotDetail.size)
                            progressBar(View.INVISIBLE)
                        }
                        else -> {
                            showToast(this.langResource.getString(R.string.server_error))
                            progressBar(View.INVISIBLE)
                        }
                    }
                }
                is ApiResult.Failure -> {
                    // On failure the adapter is given no data and the empty view is shown, so old
                    // rows are not left beside the error snackbar.
                    _mySpotAdapter.addDataSet()
                    handleAddSpotUi(0)
                    progressBar(View.INVISIBLE)
                    requireView().showSnack(
                        this.langResource.getString(R.string.server_error),
                        isError = true
                    )
                }
                is ApiResult.NoData -> {
                    // A NoData result whose message equals the localised server error only hides
                    // the progress card and leaves the current rows and empty view as they were.
                    // Any other message is treated as an empty list.
                    if (result.data == this.langResource.getString(R.string.server_error)) {
                        progressBar(View.INVISIBLE)
                    } else {
                        _binding.linearEmptyView.visibility = View.VISIBLE
                        _mySpotAdapter.addDataSet()
                        progressBar(View.INVISIBLE)
                    }
                }
                is ApiResult.InProgress -> {
                    progressBar(View.VISIBLE)
                }
            }
        }
    }


    private fun progressBar(type: Int) {
        _binding.customProgressBar.cvProgressBar.visibility = type
    }

    /**
     * INVISIBLE keeps the empty view's layout space, unlike GONE.
     */
    private fun handleAddSpotUi(listOfSize: Int) {
        if (listOfSize == 0) {
            _binding.linearEmptyView.visibility = View.VISIBLE
        } else {
            _binding.linearEmptyView.visibility = View.INVISIBLE
        }
    }

    override fun onRefresh() {
        // The gesture spinner is cleared at once, and the inline progress card shown on InProgress
        // stands in for it.
        _binding.swipeLayout.isRefreshing = false
        bindElectricSpot()
    }

    fun deleteSpot(spot: SpotDetail) {
        // The dialog reports the user's choice through flag, and the delete request is sent only
        // when it is true.
        ConfirmDeleteDialogFragment { flag ->
            if (flag) {
                _mySpotViewModel.deleteSpot(spot.id).observe(viewLifecycleOwner) { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            progressBar(View.INVISIBLE)
                            // With a map payload the whole list is fetched again instead of the
                            // row being removed from the adapter.
                            when (result.data) {
                                is Double -> {
                                    customNav(R.id.nav_forcefully_logout)
                                }
                                is LinkedTreeMap<*, *> -> {
                                    bindElectricSpot()
                                }
                                else -> {
                                    showToast(this.langResource.getString(R.string.server_error))
                                }
                            }
                        }
                        is ApiResult.Failure -> {
                            requireView().showSnack(
                                this.langResource.getString(R.string.server_error),
                                isError = true
                            )
                            progressBar(View.INVISIBLE)
                        }
                        is ApiResult.NoData -> {
                            // Here the NoData message itself is shown to the user.
                            requireView().showSnack(
                                result.data,
                                isError = true
                            )
                            progressBar(View.INVISIBLE)
                        }
                        is ApiResult.InProgress -> {
                            progressBar(View.VISIBLE)
                        }
                    }
                }
            }
        }.show(parentFragmentManager, "")
    }

    fun navigateToMap(detail: SpotDetail) {
        // Any count other than exactly one, zero included, opens the chooser dialog with the
        // spot's coordinates. With exactly one app the code goes straight to Google Maps.
        if (currentActivity.navigationApps.size != 1) {
            NavigationAppsDialogFragment(currentActivity.navigationApps, detail.let {
                LatLng(
                    it.spotLat.toDouble(),
                    it.spotLng.toDouble()
                )
            }).show(childFragmentManager, "")
        } else {
            detail.let {
                // For lat 14.6 and lng -90.5 this yields google.navigation:q=14.6,+-90.5&mode=d,
                // which asks Maps for driving directions.
                val url = "google.navigation:q=${it.spotLat.toDouble()},+" +
                    "${it.spotLng.toDouble()}&mode=d"
                val gmmIntentUri = Uri.parse(url)
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                // If no activity in the Maps package can handle the URI, the tap does nothing.
                if (mapIntent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(mapIntent)
                }
            }
        }
    }

    fun openEditElectricSpot(detail: SpotDetail){
        // This request uses the shared ProgressUtils indicator rather than the inline card. It is
        // observed with the fragment itself as lifecycle owner instead of viewLifecycleOwner.
        _dashBoardViewModel.getElectricSpotDetail(ElectricSpotDetailBody(detail.id))
            .observe(this) { result ->
                when (result) {
                    is ApiResult.Success -> {
                        ProgressUtils.closeProgressIndicator()
                        when (result.data) {
                            is Double -> {
                                customNav(R.id.nav_forcefully_logout)
                            }
                            is LinkedTreeMap<*, *> -> {

                                val bundle = Bundle()
                                // Whenever the sheet invokes this callback, the list is reloaded
                                // to show the edited spot.
                                val bottomSheet = AddUpdateElectricSpotSheet {
                                    bindElectricSpot()
                                }
                                // The detail goes through the same Gson map-to-type round trip as
                                // the list, and putSerializable requires ElectricSpotDetail to
                                // implement Serializable.
                                bundle.putString("spot-type", "updateElectric")
                                bundle.putSerializable(
                                    "spotDetail",
                                    Gson().fromJson(
                                        Gson().toJson(result.data),
                                        ElectricSpotDetail::class.java
                                    )
                                )
                                bottomSheet.arguments = bundle
                                bottomSheet.show(parentFragmentManager, "")
                            }
                            else -> {
                                showToast(this.langResource.getString(R.string.server_error))
                            }
                        }
                    }
                    is ApiResult.Failure -> {
                        ProgressUtils.closeProgressIndicator()
                        requireView().showSnack(
                            this.langResource.getString(R.string.server_error),
                            isError = true
                        )

                    }
                    is ApiResult.NoData -> {
                        ProgressUtils.closeProgressIndicator()
                        requireView().showSnack(
                            result.data,
                            isError = true
                        )
                    }
                    is ApiResult.InProgress -> {
                        // Every other branch closes the indicator opened here.
                        ProgressUtils.showProgressIndicator(requireContext())
                    }
                }
            }
    }
}
