/*
 * Shows the user's street spots in a swipe-to-refresh list with an add button, an empty view and a
 * loader. Loads run through bindStreetSpot(), which observes getMySpotList(1, deviceTimeZone) and
 * switches views by result type. A load starts when the view is created, on swipe, when
 * myStreetRefresh emits true, and from the add-spot sheet's callback. Parsed results and tapped
 * spot ids are posted to the activity-scoped MySpotViewModel, which other screens of the same
 * activity share.
 */
package gt.spotiz.com.ui.mySpot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.adapter.MySpotAdapter
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgMyStreetSpotBinding
import gt.spotiz.com.model.MySpots
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.sheets.AddStreetSpotSheet
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.MySpotViewModel

class MyStreetSpot : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener {

    /**
     * Created on first access, so setLayout and every later call use the same binding.
     */
    private val _binding by lazy { FgMyStreetSpotBinding.inflate(layoutInflater) }
    /**
     * Scoped to the activity, so values posted here are seen by other fragments of that activity.
     */
    internal val _mySpotViewModel: MySpotViewModel by activityViewModels()
    /**
     * Starts with an empty list and is filled by bindStreetSpot(); the click callback only posts a
     * spot id to the view model and never navigates here.
     */
    private val _mySpotAdapter by lazy {
        MySpotAdapter(langResource,
            arrayListOf(), 1, { view, position, myStreetSpotDetail ->
                when (view.id) {
                    // Taps on other view ids are ignored, and a status outside "0" to "3" posts
                    // nothing.
                    R.id.tv_view -> {
                        // Spot status "0"/"3" opens the spot view, "1"/"2" opens its booking
                        when (myStreetSpotDetail.spotStatus) {
                            "0" -> _mySpotViewModel.streetViewSpotId.postValue(myStreetSpotDetail.id)
                            "1" -> _mySpotViewModel.streetBookingSpotId.postValue(
                                myStreetSpotDetail.id
                            )
                            "2" -> _mySpotViewModel.streetBookingSpotId.postValue(
                                myStreetSpotDetail.id
                            )
                            "3" -> _mySpotViewModel.streetViewSpotId.postValue(myStreetSpotDetail.id)
                        }
                    }
                }
            })
    }

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CoordinatorLayout {
        return _binding.root
    }

    /**
     * Sets the adapter and listeners before the first load, so the first result already has a list
     * to fill.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding.myStreetSpotRecycler.adapter = _mySpotAdapter
        _binding.swipeLayout.setOnRefreshListener(this)
        addSpot()
        setupLanguage()
        bindStreetSpot()
    }

    private fun addSpot() {
        _binding.btnAddSpot.setOnClickListener(this)
        // A LiveData delivers its current value when observation starts, so a true already held
        // here also starts a load.
        _mySpotViewModel.myStreetRefresh.observe(viewLifecycleOwner) {
            if (it) {
                bindStreetSpot()
            }
        }
    }

    private fun setupLanguage() {
        _binding.btnAddSpot.text = langResource.getString(R.string.btn_add_spot)
        _binding.tvEmpty.text = langResource.getString(R.string.empty_screen)
        _binding.tvHint.text = langResource.getString(R.string.hint_add_street_spots)
        _binding.customProgressBar.tvLoader.text = langResource.getString(R.string.tv_hint_loading)
    }

    private fun bindStreetSpot() {
        // Observed with viewLifecycleOwner, so results that arrive after the view is destroyed are
        // not applied.
        _mySpotViewModel.getMySpotList(1, deviceTimeZone)
            .observe(viewLifecycleOwner, { response ->
                when (response) {
                    is ApiResult.Success -> {
                        when (response.data) {
                            is LinkedTreeMap<*, *> -> {
                                // Gson left the payload as an untyped map, so it is written back
                                // to JSON and parsed again as MySpots to get typed fields.
                                val mySpots =
                                    Gson().fromJson(Gson().toJson(response.data), MySpots::class.java)
                                // Hidden first and shown again below only when the list is empty.
                                _binding.linearEmptyView.visibility = View.INVISIBLE
                                _mySpotAdapter.addDataSet(mySpots.spotDetail)
                                // The empty view is shown when no spot is listed; the add button
                                // stays visible so a first spot can be added.
                                if (mySpots.spotDetail.isEmpty()) {
                                    _binding.linearEmptyView.visibility = View.VISIBLE
                                    _binding.btnAddSpot.visibility = View.VISIBLE
                                } else {
                                    _binding.btnAddSpot.visibility = View.VISIBLE
                                }
                                // Hands the parsed list to other observers of the shared view
                                // model.
                                _mySpotViewModel.myStreetSpotData.postValue(mySpots)
                                progressBar(View.INVISIBLE)
                            }
                            is Double -> {
                                // A numeric payload leads to the forced-logout screen, and this
                                // branch leaves the loader as it was.
                                customNav(R.id.nav_forcefully_logout)
                            }
                            else -> {
                                showToast(langResource.getString(R.string.server_error))
                                progressBar(View.INVISIBLE)
                            }
                        }
                    }
                    is ApiResult.Failure -> {
                        // Called with no arguments, as in the NoData branch below.
                        _mySpotAdapter.addDataSet()
                        _binding.linearEmptyView.visibility = View.VISIBLE
                        progressBar(View.INVISIBLE)
                        requireView().showSnack(
                            langResource.getString(R.string.server_error),
                            false,
                            true
                        )
                    }
                    is ApiResult.NoData -> {
                        // When the payload equals the localized server-error text, only the loader
                        // is hidden, so the list and empty view stay as they were. Any other
                        // NoData shows the empty view.
                        if (response.data == langResource.getString(R.string.server_error)) {
                            progressBar(View.INVISIBLE)
                        } else {
                            _binding.linearEmptyView.visibility = View.VISIBLE
                            _mySpotAdapter.addDataSet()
                            progressBar(View.INVISIBLE)
                        }
                    }
                    is ApiResult.InProgress -> {
                        // Every later branch hides the loader again, except the logout branch.
                        progressBar(View.VISIBLE)
                    }
                    else -> {}
                }
            })
    }

    /**
     * Takes View visibility constants such as View.VISIBLE or View.INVISIBLE.
     */
    private fun progressBar(type: Int) {
        _binding.customProgressBar.cvProgressBar.visibility = type
    }

    override fun onRefresh() {
        // The swipe spinner stops at once, and the loader overlay shown on InProgress marks the
        // reload instead.
        _binding.swipeLayout.isRefreshing = false
        bindStreetSpot()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_add_spot -> {
                // show() returns without waiting for the sheet to close, so the button is
                // clickable again within the same call.
                _binding.btnAddSpot.isClickable = false
                // The sheet's callback reloads the list, so a newly added spot appears without a
                // manual refresh.
                AddStreetSpotSheet {
                    bindStreetSpot()
                }.show(parentFragmentManager, "")
                _binding.btnAddSpot.isClickable = true
            }
        }
    }
}
