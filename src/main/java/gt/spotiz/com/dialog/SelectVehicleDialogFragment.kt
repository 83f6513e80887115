/*
 * Shows a dialog that lists the user's vehicles of one type and hands the tapped vehicle back
 * through onDataTransfer before closing. onViewCreated sets the localized texts, starts the fetch
 * through the activity-scoped VehicleViewModel and wires the buttons. Each state of the fetch's
 * LiveData drives the progress bar, the empty view and the adapter. The add button opens
 * AddVehicleSheet, and that sheet's callback runs the same fetch again with the same
 * vehicleTypeId.
 */
package gt.spotiz.com.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.adapter.SelectVehicleAdapter
import gt.spotiz.com.base.BaseDialogFragment
import gt.spotiz.com.databinding.DialogSelectVehicleBinding
import gt.spotiz.com.model.ProfileVehicles
import gt.spotiz.com.model.vehicle.Vehicle
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.sheets.AddVehicleSheet
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.UserViewModel
import gt.spotiz.com.viewModels.VehicleViewModel

/**
 * vehicleId is only passed to the adapter once the list has loaded, while vehicleTypeId is used
 * both for the fetch and for the add sheet. The defaults of 0 are passed through unchanged.
 */
class SelectVehicleDialogFragment(
    private val vehicleId: Int = 0,
    private val vehicleTypeId: Int = 0,
    private val onDataTransfer: (Vehicle) -> Unit = {},
) : BaseDialogFragment(), View.OnClickListener {

    override val closesWhenRebuilt = true

    // Inflated on first access and then reused, so onCreateView and every later binding access
    // work on the same view tree.
    private val _binding by lazy {
        DialogSelectVehicleBinding.inflate(layoutInflater)
    }

    // Scoped to the host activity, so these view models and their LiveData are shared with other
    // screens of that activity.
    private val _vehicleViewModel: VehicleViewModel by activityViewModels()
    private val _userViewModel: UserViewModel by activityViewModels()

    private val _selectVehicleAdapter by lazy {
        // A tap marks the item selected, forwards it to the caller and closes the dialog. The
        // first two callback arguments are not read here.
        SelectVehicleAdapter(langResource, arrayListOf()) {onSingleTap, childPosition, data ->
            data.isSelected = true
            onDataTransfer(data)
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CoordinatorLayout? {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLanguage()
        getVehicleList(vehicleTypeId)
        clickListeners()
    }

    private fun setupLanguage() {
        _binding.tvEmpty.text = langResource.getString(R.string.empty_screen)
        _binding.tvHint.text = langResource.getString(R.string.hint_add_your_vehicles)
        _binding.btnAddNewVehicle.text =
            langResource.getString(R.string.add_new_vehicle_heading)
        _binding.tvBack.text = langResource.getString(R.string.tv_back)
        _binding.customProgressBar.tvLoader.text = langResource.getString(R.string.tv_hint_loading)
    }

    // Observed with the fragment as lifecycle owner, so each call adds an observer on the returned
    // LiveData.
    private fun getVehicleList(vehicleTypeId: Int = 0) {
        _vehicleViewModel.getUserVehicleList(vehicleTypeId).observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    progressBar(View.INVISIBLE)
                    // The body is checked by its runtime type. A list is parsed as vehicles, a
                    // Double posts true to the user view model's logout-or-delete LiveData and
                    // closes the dialog, and anything else shows a server-error toast.
                    when (result.data) {
                        is List<*> -> {
                            // the response arrives as untyped maps, so each one is re-parsed into ProfileVehicles
                            val userVList =
                                (result.data as List<LinkedTreeMap<*, *>>).map { v ->
                                    val gson = Gson()
                                    val json = gson.toJson(v)
                                    val obj = gson.fromJson(json, ProfileVehicles::class.java)
                                    obj
                                }

                            // An empty list shows the empty view and leaves the recycler without
                            // an adapter.
                            if (userVList.isEmpty()) {
                                _binding.linearEmptyView.visibility = View.VISIBLE
                            } else {
                                // Only the first ProfileVehicles entry is read. Its vehiclesList
                                // is loaded before selectVehicle runs, so the selection acts on
                                // the loaded items, and the adapter is attached to the recycler
                                // last.
                                _selectVehicleAdapter.addList(
                                    userVList[0].vehiclesList,
                                    _binding.linearEmptyView
                                )
                                _selectVehicleAdapter.selectVehicle(vehicleId)
                                _binding.vehicleRecycler.adapter = _selectVehicleAdapter

                            }
                        }
                        is Double -> {
                            _userViewModel.logoutOrDeleteAcMutableLiveData.postValue(true)
                            dismissAllowingStateLoss()
                        }
                        else -> {
                            showToast(langResource.getString(R.string.server_error))
                        }
                    }
                }
                is ApiResult.Failure -> {
                    progressBar(View.INVISIBLE)
                    // Failure and NoData both hide the spinner and show the empty view, but only
                    // Failure also shows a snackbar.
                    _binding.linearEmptyView.visibility = View.VISIBLE
                    requireView().showSnack(langResource.getString(R.string.server_error), false, true)

                }
                is ApiResult.NoData -> {
                    progressBar(View.INVISIBLE)
                    _binding.linearEmptyView.visibility = View.VISIBLE
                }
                is ApiResult.InProgress -> {
                    progressBar(View.VISIBLE)
                }
            }
        }
    }

    private fun clickListeners() {
        _binding.btnAddNewVehicle.setOnClickListener(this)
        _binding.tvBack.setOnClickListener(this)
    }

    private fun progressBar(viewAction: Int) {
        _binding.customProgressBar.cvProgressBar.visibility = viewAction
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_add_new_vehicle -> {openRequireVehicle()}
            R.id.tv_back -> {dismissAllowingStateLoss()}
        }
    }

    // The sheet is shown on the parent fragment manager. When it reports a new vehicle, the list
    // is fetched again with the same type.
    private fun openRequireVehicle() {
        AddVehicleSheet(vehicleTypeId, onDataTransfer = {
            getVehicleList(vehicleTypeId)
        }).show(this.parentFragmentManager, "Add vehicle")
    }
}
