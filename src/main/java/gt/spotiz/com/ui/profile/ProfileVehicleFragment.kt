/*
 * Shows the user's saved vehicles in a recycler view and keeps that list current. onViewCreated
 * sets the translated texts, registers two observers, requests the list and wires the add button.
 * observeVehicleList is the one place that fetches and renders the list. It runs again from the
 * add and update sheets' callbacks and whenever VehicleViewModel's addVehicleMutableLiveData emits
 * a non-null value. Each ApiResult state sets the progress card and empty view, and a list payload
 * of Gson maps is converted into ProfileVehicles for VehicleHeadingAdapter.
 */
package gt.spotiz.com.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.activityViewModels

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap

import gt.spotiz.com.R
import gt.spotiz.com.adapter.VehicleHeadingAdapter
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgProfileVehicleBinding
import gt.spotiz.com.model.ProfileVehicles
import gt.spotiz.com.model.vehicle.Vehicle
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.sheets.AddVehicleSheet
import gt.spotiz.com.sheets.RequireVehicleSheet
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.ProfileViewModel
import gt.spotiz.com.viewModels.VehicleViewModel

class ProfileVehicleFragment :
    BaseFragment() {

    // The activity's, as ProfileFragment's, so a page the system rebuilds gets the same one.
    private val profileViewModel: ProfileViewModel by activityViewModels()
    /**
     * Inflated on first use, so setLayout and every later access in this fragment instance share
     * one view hierarchy.
     */
    private val _binding by lazy { FgProfileVehicleBinding.inflate(layoutInflater) }
    /**
     * Activity-scoped like the profile model, so its addVehicleMutableLiveData is the instance
     * other fragments of the same activity get through activityViewModels.
     */
    private val _vehicleViewModel by activityViewModels<VehicleViewModel>()

    /**
     * Starts with an empty list; first touched when a List payload arrives, and filled through
     * addList.
     */
    private val _vehicleHeadingAdapter by lazy {
        VehicleHeadingAdapter(
            mutableListOf<ProfileVehicles>(),
            langResource,
            this,
            profileViewModel,
            _vehicleViewModel
        )
    }


    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        return _binding.root
    }

    /**
     * Observers are registered before the list request. Because LiveData delivers a value it
     * already holds, an existing non-null addVehicleMutableLiveData value triggers one more fetch
     * besides the one below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLanguage()
        observeVehicleListChanges()
        observeVehicleList()
        observeAddUpdateVehicle()

        addVehicle()
    }


    /**addVehicle: when user click on btnAddNewVehicle then open AddVehicleSheet to add new vehicle**/
    private fun addVehicle() {
        _binding.btnAddNewVehicle.setOnClickListener {
            AddVehicleSheet(isClickable = true) {
                observeVehicleList()
            }.show(parentFragmentManager, "Add vehicle")
        }
    }

    /**observeAddUpdateVehicle: when a vehicle is selected for update then open modal sheet**/
    private fun observeAddUpdateVehicle() {
        profileViewModel.vehicleResultsMutableLiveData.observe(viewLifecycleOwner) {
            // Only a nonzero vehicleID opens the update sheet, so a value with ID 0 is ignored.
            if (it.vehicleID != 0) {
                // update vehicle
                val requireVehicleSheet = RequireVehicleSheet {
                    observeVehicleList()
                }
                val bundle = Bundle()
                bundle.putString("vehicleFunctionType", "update")
                // Requires Vehicle to be Serializable; the sheet receives it together with the
                // "update" mode flag.
                bundle.putSerializable("updatedVehicle", it)

                requireVehicleSheet.arguments = bundle
                requireVehicleSheet.show(parentFragmentManager, "Update vehicle")
                // Replaces the stored selection with a new Vehicle(), so the LiveData no longer
                // keeps the vehicle that just opened this sheet.
                profileViewModel.vehicleResultsMutableLiveData.postValue(Vehicle())
            }
        }
    }

    /**setupLanguage: set language translation on xml UI text**/
    private fun setupLanguage() {
        _binding.tvEmpty.text = langResource.getString(R.string.empty_screen)
        _binding.tvHint.text = langResource.getString(R.string.hint_add_your_vehicles)
        _binding.customProgressBar.tvLoader.text = langResource.getString(R.string.tv_hint_loading)
        _binding.btnAddNewVehicle.text =
            langResource.getString(R.string.add_new_vehicle_heading)
    }

    /**observeVehicleListChanges: if new vehicle added from AddVehicleSheet then update the recyclerview and show newly added vehicle**/
    private fun observeVehicleListChanges() {
        _vehicleViewModel.addVehicleMutableLiveData.observe(viewLifecycleOwner) {
            it?.let {
                //update view
                observeVehicleList()
            }
        }
    }

    /**observeVehicleList: get vehicle list which saved by user**/
    fun observeVehicleList() {

        /* request vehicle list */
        _vehicleViewModel.getUserVehicleList().observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResult.Success -> {
                    progressBar(View.INVISIBLE)

                    // Success can carry three payload shapes: a list of vehicles, a bare number,
                    // or anything else.
                    when (response.data) {
                        is List<*> -> {
                            // Gson parses untyped JSON arrays into LinkedTreeMap elements, so each
                            // map is written back to JSON and read again to bind it to
                            // ProfileVehicles. The empty-state view is handed over with the list.
                            _vehicleHeadingAdapter.addList(
                                (response.data as List<LinkedTreeMap<*, *>>).map {
                                    Gson().fromJson(
                                        Gson().toJson(it),
                                        ProfileVehicles::class.java
                                    )
                                },
                                _binding.linearEmptyView
                            )
                            // Reassigned on each successful list so the recycler shows the
                            // adapter's current contents.
                            _binding.rcvHeadingVehicle.adapter = _vehicleHeadingAdapter
                        }
                        is Double -> {
                            // Gson reads a bare JSON number as Double, and that payload shape
                            // sends the user to the forced-logout destination.
                            customNav(R.id.nav_forcefully_logout)
                        }
                        else -> {
                            showToast(langResource.getString(R.string.server_error))
                        }
                    }
                }
                is ApiResult.Failure -> {
                    progressBar(View.INVISIBLE)
                    // Failure and NoData both reveal the empty view; only Failure also shows a
                    // snackbar.
                    _binding.linearEmptyView.visibility = View.VISIBLE
                    requireView().showSnack(
                        langResource.getString(R.string.server_error)
                    )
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

    /**progressBar: show/hide loading indicator**/
    fun progressBar(type: Int) {
        // Takes a View visibility constant. INVISIBLE hides the card but keeps its layout space.
        _binding.customProgressBar.cvProgressBar.visibility = type
    }
}
