/*
 * Shows the user's spots in a dialog so one can be picked and handed back to the caller. The list
 * is loaded through the activity-scoped MySpotViewModel, and the observed ApiResult states drive
 * the loader, the list and the empty view. Tapping a spot marks it selected, passes it to
 * onDataTransfer and closes the dialog. The add button opens AddUpdateElectricSpotSheet, and the
 * list is loaded again when that sheet calls back.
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
import gt.spotiz.com.adapter.SelectSpotAdapter
import gt.spotiz.com.base.BaseDialogFragment
import gt.spotiz.com.databinding.DialogSelectSpotBinding
import gt.spotiz.com.model.MySpots
import gt.spotiz.com.model.SpotDetail
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.sheets.AddUpdateElectricSpotSheet
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.MySpotViewModel

/**
 * The callback defaults to a no-op, so a caller that passes nothing still gets a dialog that
 * closes on selection.
 */
class SelectSpotDialogFragment(val onDataTransfer: (SpotDetail) -> Unit = {}) : BaseDialogFragment(),
    View.OnClickListener {

    override val closesWhenRebuilt = true

    // Inflated lazily from the fragment's own inflater, so the root returned in onCreateView is
    // the same binding every later method touches.
    private val binding by lazy { DialogSelectSpotBinding.inflate(layoutInflater) }

    // Scoped to the host activity, so this dialog shares the view model instance with other
    // fragments of that activity.
    private val mySpotViewModel: MySpotViewModel by activityViewModels()

    private val selectSpotAdapter by lazy {
        // The spot is flagged selected before the callback sees it; dismissAllowingStateLoss lets
        // the dialog close even after state has been saved.
        SelectSpotAdapter(langResource, mutableListOf(),{ _, _, spot ->
            spot.isSelected = true
            onDataTransfer(spot)
            dismissAllowingStateLoss()
        },)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): CoordinatorLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before loading starts, so results fill the list already on
        // screen.
        binding.spotRecycler.adapter = selectSpotAdapter
        setupLanguage()
        getSpotList()
        clickListeners()
    }

    private fun setupLanguage() {
        binding.tvEmpty.text = langResource.getString(R.string.empty_screen)
        binding.tvHint.text = langResource.getString(R.string.btn_add_electric_spot)
        binding.tvBack.text = langResource.getString(R.string.tv_back)
        binding.customProgressBar.tvLoader.text = langResource.getString(R.string.tv_hint_loading)
        binding.btnAddSpot.text = langResource.getString(R.string.btn_add_spot)
    }

    private fun getSpotList() {
        // Observing with viewLifecycleOwner stops updates once the dialog's view is destroyed.
        mySpotViewModel.getMySpotList(2, getDeviceTimeZone()).observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Success -> {
                    if (result.data is LinkedTreeMap<*, *>) {
                        // The payload comes back as an untyped Gson map, so it is written back to
                        // JSON and parsed as MySpots to get typed spot details.
                        val spots = Gson().fromJson(Gson().toJson(result.data), MySpots::class.java)
                        selectSpotAdapter.addDataSet(spots.spotDetail)
                        handleAddSpotUi(spots.spotDetail.size)
                        progressBar(View.INVISIBLE)
                    } else if (result.data is Double){
                        // A numeric payload means the session is no longer valid
                        customNav(R.id.nav_forcefully_logout)
                    }
                    else {
                        // Any other payload type hides the loader and shows a server-error toast.
                        progressBar(View.INVISIBLE)
                        val msg = langResource.getString(R.string.server_error)
                        showToast(msg)
                    }
                }
                is ApiResult.Failure -> {
                    // A failure still resets the list and shows the empty view before the
                    // snackbar, so no loader or stale state is left on screen.
                    selectSpotAdapter.addDataSet()
                    handleAddSpotUi(0)
                    progressBar(View.INVISIBLE)
                    val msg = langResource.getString(R.string.server_error)
                    requireView().showSnack(msg, false, true)
                }
                is ApiResult.NoData -> {
                    selectSpotAdapter.addDataSet()
                    handleAddSpotUi(0)
                    progressBar(View.INVISIBLE)
                }
                is ApiResult.InProgress -> progressBar(View.VISIBLE)
            }
        }
    }

    private fun handleAddSpotUi(listOfSize : Int) {
        // With 0 spots the empty view is shown; with 3 it is INVISIBLE, so it still takes up its
        // layout space.
        if (listOfSize == 0) binding.linearEmptyView.visibility = View.VISIBLE else binding.linearEmptyView.visibility = View.INVISIBLE
    }

    private fun clickListeners() {
        binding.apply {
            tvBack.setOnClickListener(this@SelectSpotDialogFragment)
            btnAddSpot.setOnClickListener(this@SelectSpotDialogFragment)
        }
    }

    private fun progressBar(viewAction: Int) {
        binding.customProgressBar.cvProgressBar.visibility = viewAction
    }

    // Both clickable views share this one listener, and the view id decides the action.
    override fun onClick(v: View) {
        when(v.id){
            R.id.tv_back -> dismissAllowingStateLoss()
            R.id.btn_add_spot -> addElectricSpot()
        }
    }

    private fun addElectricSpot() {
        val bundle = Bundle()
        // The sheet receives spot-type set to addElectric through its arguments.
        bundle.putString("spot-type", "addElectric")
        // Reload the spot list once the sheet reports back
        val addElectricSpotSheet = AddUpdateElectricSpotSheet{
            getSpotList()
        }
        addElectricSpotSheet.arguments = bundle
        // showNow commits the transaction at once instead of queuing it.
        addElectricSpotSheet.showNow(parentFragmentManager, "Electric spot")
    }
}
