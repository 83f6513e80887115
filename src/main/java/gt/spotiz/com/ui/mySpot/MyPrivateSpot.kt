/*
 * Shows the signed-in user's private spots in a list and gives each row a popup menu for bookings,
 * availability, viewing, editing, pricing and deletion. Each network call returns LiveData of
 * ApiResult, which the fragment observes with viewLifecycleOwner. A Success whose data is a
 * LinkedTreeMap is converted with Gson, a Double sends the user to the forced logout screen, and
 * any other data shows a server error. Deleting a spot or pulling to refresh reloads the list
 * through bindPrivateSpot, and some menu actions post values to activity-scoped view models
 * instead of navigating.
 */
package gt.spotiz.com.ui.mySpot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.adapter.MySpotAdapter
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgMyPrivateSpotBinding
import gt.spotiz.com.dialog.ConfirmDeleteDialogFragment
import gt.spotiz.com.dialog.PrivateSpotUnavailableDialogFragment
import gt.spotiz.com.model.MySpots
import gt.spotiz.com.model.PrivateSpotDetail
import gt.spotiz.com.model.PrivateSpotDetailBody
import gt.spotiz.com.model.SpotDetail
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.DashboardViewModel
import gt.spotiz.com.viewModels.MySpotViewModel

class MyPrivateSpot : BaseFragment(), SwipeRefreshLayout.OnRefreshListener
{
    // Inflated lazily and only once per fragment instance, so setLayout returns the same root view
    // every time it is called.
    private val _binding by lazy { FgMyPrivateSpotBinding.inflate(layoutInflater) }
    // Scoped to the host activity, so values posted here outlive this fragment's view and are
    // shared with other fragments of the same activity.
    internal val _mySpotViewModel: MySpotViewModel by activityViewModels()
    private val _dashBoardViewModel: DashboardViewModel by activityViewModels()
    // One Bundle is shared by openPricingScreen and preSavingDataForSpotSettings, and keys are
    // never removed. For example, opening pricing and then settings leaves both "SpotId" and "id"
    // in it.
    private val _bundle = Bundle()

    // Built lazily with an empty list and 0. The click lambda reacts only to the row's menu icon,
    // and clicks on any other view id are ignored.
    private val _mySpotAdapter by lazy {
        MySpotAdapter(
            langResource,
            ArrayList(),
            0
        ) { view, _, spot ->
            if (view.id == R.id.iv_btn_menu)
            {
                // The themed wrapper styles the popup. The titles set below replace the inflated
                // menu's text with strings from langResource, so the menu follows the app's
                // selected language.
                val wrapper = ContextThemeWrapper(context, R.style.popupMenuStyle)
                val popupMenu =
                    PopupMenu(wrapper, view.findViewById(R.id.iv_btn_menu))
                popupMenu.inflate(R.menu.item_private_spot_menu)
                popupMenu.menu.findItem(R.id.menu_bookings).title =
                    langResource.getString(R.string.menu_bookings)
                popupMenu.menu.findItem(R.id.menu_availability).title =
                    langResource.getString(R.string.menu_availability)
                popupMenu.menu.findItem(R.id.menu_view).title =
                    langResource.getString(R.string.tv_view)
                popupMenu.menu.findItem(R.id.menu_edit).title =
                    langResource.getString(R.string.tv_edit)
                popupMenu.menu.findItem(R.id.menu_pricing).title =
                    langResource.getString(R.string.menu_pricing)
                popupMenu.menu.findItem(R.id.menu_delete).title =
                    langResource.getString(R.string.menu_delete_spot)

                // Each menu id maps to one action. The listener returns true for every item, which
                // marks any click as handled.
                popupMenu.setOnMenuItemClickListener {
                    when (it.itemId)
                    {
                        // Bookings posts the whole SpotDetail, while the view action below posts
                        // only its id. postValue delivers the value later on the main thread.
                        R.id.menu_bookings   -> _mySpotViewModel.privateBookingSpotId
                            .postValue(spot)

                        R.id.menu_availability -> preSavingDataForSpotSettings(spot)
                        R.id.menu_view       ->
                            _mySpotViewModel.privateViewSpotId
                                .postValue(spot.id)

                        R.id.menu_edit       -> editPrivateSpot(spot)
                        R.id.menu_pricing     -> openPricingScreen(spot)
                        R.id.menu_delete     -> deleteSpot(spot)
                    }
                    true
                }
                // The helper calls show itself, so the popup is displayed whether or not forcing
                // the icons succeeds.
                showMeuWithIcons(popupMenu)
            }
        }
    }

    // The confirmation dialog reports a boolean, and only true starts the delete request. A
    // Success carrying a map reloads the list through bindPrivateSpot.
    internal fun deleteSpot(spot: SpotDetail)
    {
        val dialogFragment = ConfirmDeleteDialogFragment {
            if (it)
            {
                // A new observer is attached on every confirmed delete. It lives until the view
                // lifecycle ends.
                _mySpotViewModel.deleteSpot(spot.id).observe(viewLifecycleOwner) { result ->
                    when (result)
                    {
                        is ApiResult.Success -> {
                            progressBar(View.INVISIBLE)
                            when (result.data)
                            {
                                is LinkedTreeMap<*, *> -> {
                                    bindPrivateSpot()
                                }
                                is Double  -> {
                                    // A numeric result is treated as an invalid session and leads
                                    // to the forced logout screen.
                                    customNav(R.id.nav_forcefully_logout)
                                }
                                else      ->
                                    showToast(langResource.getString(R.string.server_error))
                            }

                        }
                        is ApiResult.Failure -> {
                            requireView().showSnack(
                                langResource.getString(R.string.server_error)
                            )
                            progressBar(View.INVISIBLE)
                        }
                        is ApiResult.NoData  -> {
                            // NoData carries a message string from the result, and that message is
                            // shown as is.
                            requireView().showSnack(result.data)
                            progressBar(View.INVISIBLE)

                        }
                        is ApiResult.InProgress -> progressBar(View.VISIBLE)
                    }
                }
            }

        }
        // Shown with an empty tag.
        dialogFragment.show(parentFragmentManager, "")

    }

    // The destination depends on priceType. Only the exact value "subscription" opens subscription
    // pricing, and any other value, including null, opens hourly pricing.
    internal fun openPricingScreen(booking: SpotDetail)
    {
        _bundle.putString("UserApiToken", currentActivity.userData.userApiToken)
        _bundle.putInt("SpotId", booking.id)
        _bundle.putString("priceType", booking.priceType)

        if (booking.priceType == "subscription")
            customNav(R.id.nav_subscription_pricing,_bundle)
        else
        customNav(R.id.nav_hourly_pricing, _bundle)
    }

    // A spotStatus of "0" blocks the settings screen with a snackbar. Any other value, including
    // null, passes the token, id and price type on.
    internal fun preSavingDataForSpotSettings(spot: SpotDetail)
    {
        if (spot.spotStatus == "0")
        {
            _binding.root.showSnack(
                langResource.getString(R.string.please_wait_for_approval_spot),
                false,
                true
            )
        }
        else
        {
            _bundle.putString("UserApiToken", currentActivity.userData.userApiToken)
            _bundle.putInt("id", spot.id)
            _bundle.putString("spotType", spot.priceType)
            customNav(R.id.nav_private_spot_setting, _bundle)
        }
    }

    // Loads the full spot detail through the dashboard view model, using the spot id as a string
    // and the user id. Unlike the list, it uses the global ProgressUtils indicator: InProgress
    // opens it, and every other branch closes it.
    internal fun editPrivateSpot(spotDetail: SpotDetail)
    {
        val privateSpotDataObservable = Observer<ApiResult<*>> { result ->
            when (result)
            {
                is ApiResult.Success -> {
                    when (result.data)
                    {
                        is LinkedTreeMap<*, *> -> {

                            // The untyped map is written back to JSON and parsed into
                            // PrivateSpotDetail, because the generic ApiResult holds the body as a
                            // LinkedTreeMap.
                            val liveData = Gson().fromJson(
                                Gson().toJson(result.data),
                                PrivateSpotDetail::class.java
                            )

                            val bundle = Bundle()
                            // nav_private_spot also handles adding. addSpot sends "ADD" under the
                            // same key, so this value selects edit mode.
                            bundle.putString("SPOT_OPERATION", "EDIT")
                            bundle.putSerializable("SPOT_DETAIL", liveData)
                            // Closed before navigating, so the indicator opened on InProgress does
                            // not stay over the next screen.
                            ProgressUtils.closeProgressIndicator()
                            customNav(R.id.nav_private_spot,bundle)
                        }
                        is Double              -> {
                            ProgressUtils.closeProgressIndicator()
                            customNav(R.id.nav_forcefully_logout)
                        }
                        else            -> {
                            ProgressUtils.closeProgressIndicator()
                            showToast(langResource.getString(R.string.server_error))
                        }
                    }

                }
                is ApiResult.Failure -> {
                    requireView().showSnack(
                        langResource.getString(R.string.server_error)
                    )
                    ProgressUtils.closeProgressIndicator()
                }
                is ApiResult.NoData  -> {
                    requireView().showSnack(result.data)
                    ProgressUtils.closeProgressIndicator()
                }
                is ApiResult.InProgress -> {
                    ProgressUtils.showProgressIndicator(requireContext())
                }
            }
        }
        _dashBoardViewModel.getPrivateSpotDetail(
            PrivateSpotDetailBody(
                spotDetail.id.toString(),
                currentActivity.userData.userId
            )
        )
            .observe(viewLifecycleOwner, privateSpotDataObservable)
    }

    // Forces the popup menu to show its icons through reflection on the internal popup helper
    internal fun showMeuWithIcons(popupMenu: PopupMenu)
    {
        try
        {
            // Reads PopupMenu's private mPopup helper and calls its setForceShowIcon(true). Any
            // reflection failure is caught and printed, and the menu then opens without icons.
            val mPopup = PopupMenu::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(popupMenu)
            mPopup.javaClass.getDeclaredMethod("setForceShowIcon", Boolean::class.java).invoke(mPopup, true)
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
        finally
        {
            popupMenu.show()
        }
    }

    // The base class asks for a FrameLayout, and the binding root serves as that container.
    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout
    {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before bindPrivateSpot runs, so the first results go to the list
        // already on screen.
        _binding.myPrivateSpotRecycler.adapter = _mySpotAdapter

        _binding.swipeLayout.setOnRefreshListener(this)
        addSpot()
        setupLanguage()
        bindPrivateSpot()
    }

    // The "ADD" bundle is built once and reused on every click. The progress indicator is opened
    // and closed within the same synchronous click handler.
    private fun addSpot()
    {
        val bundle = Bundle()
        bundle.putString("SPOT_OPERATION", "ADD")
        _binding.btnAddSpot.setOnClickListener {
            ProgressUtils.showProgressIndicator(requireContext())
            var isOperationAllow = false
            // The user's country is compared with each entry's countryCode, and a match navigates
            // to the add screen. For example, an empty countryList never matches, so the
            // unavailable dialog is shown instead.
            for(i in currentActivity.countryList){
                if(i.countryCode == currentActivity.userData.country){
                    isOperationAllow = true
                    customNav(R.id.nav_private_spot, bundle)
                }
            }
            if (!isOperationAllow)
            {
                val dialog =
                    PrivateSpotUnavailableDialogFragment {
                        // The dialog reports true when the user chooses to act, and only then does
                        // the profile screen open.
                        if(it){
                            customNav(R.id.nav_my_profile)
                        }
                    }
                dialog.show(parentFragmentManager, "Privates spot unavailable")
            }
            ProgressUtils.closeProgressIndicator()
        }

    }

    private fun setupLanguage()
    {
        _binding.btnAddSpot.text = langResource.getString(R.string.btn_add_spot)
        _binding.tvEmpty.text = langResource.getString(R.string.empty_screen)
        _binding.tvHint.text = langResource.getString(R.string.hint_add_private_spots)
        // Sets the loader text inside the in-layout progress card that progressBar toggles.
        _binding.customProgressBar.tvLoader.text = langResource.getString(R.string.tv_hint_loading)
    }

    // Requests page 0 of the user's spots with the device time zone. Each call attaches a fresh
    // observer, so repeated refreshes keep earlier observers alive until the view is destroyed.
    private fun bindPrivateSpot()
    {
        _mySpotViewModel.getMySpotList(0, deviceTimeZone)
            .observe(viewLifecycleOwner) { result ->
                when (result)
                {
                    is ApiResult.Success -> {
                        progressBar(View.INVISIBLE)
                        when (result.data)
                        {
                            is LinkedTreeMap<*, *> -> {


                                val mySpot = Gson().fromJson(
                                    Gson().toJson(result.data),
                                    MySpots::class.java
                                )
                                // True only when at least one spot exists and the account is
                                // unverified. For example, 2 spots and an unverified user post
                                // true, while 0 spots post false whatever the account state.
                                _mySpotViewModel.isUserVerifiedMutableLiveData.postValue(
                                    (!mySpot.spotDetail.isNullOrEmpty()) && !currentActivity.userData.isVerifiedAccount
                                )
                                _binding.linearEmptyView.visibility = View.INVISIBLE
                                _mySpotAdapter.addDataSet(mySpot.spotDetail)
                                // The parsed MySpots is also posted to the shared view model after
                                // the adapter receives its spot list.
                                _mySpotViewModel.myPrivateSpotData.postValue(mySpot)
                            }
                            is Double              -> {
                                customNav(R.id.nav_forcefully_logout)
                            }
                            else            ->
                                showToast(langResource.getString(R.string.server_error))
                        }

                    }
                    is ApiResult.Failure -> {
                        // Called with no arguments, and the empty view is shown along with the
                        // error snackbar.
                        _mySpotAdapter.addDataSet()
                        _binding.linearEmptyView.visibility = View.VISIBLE
                        progressBar(View.INVISIBLE)
                        requireView().showSnack(
                            langResource.getString(R.string.server_error)
                        )
                    }
                    is ApiResult.NoData  -> {
                        // If the NoData message equals the localized server error text, only the
                        // loader is hidden, and the current list and empty view stay as they were.
                        // Any other message is treated as having no spots.
                        if (result.data == langResource.getString(R.string.server_error))
                        {
                            progressBar(View.INVISIBLE)
                        }
                        else
                        {
                            _binding.linearEmptyView.visibility = View.VISIBLE
                            _mySpotAdapter.addDataSet()
                            progressBar(View.INVISIBLE)
                        }

                    }
                    is ApiResult.InProgress -> progressBar(View.VISIBLE)
                }

            }
    }

    // Expects a View visibility constant. Callers pass only View.VISIBLE or View.INVISIBLE.
    private fun progressBar(type: Int)
    {
        _binding.customProgressBar.cvProgressBar.visibility = type
    }

    override fun onRefresh()
    {
        // The swipe spinner is stopped at once, and loading feedback comes from the progress card
        // shown on InProgress.
        _binding.swipeLayout.isRefreshing = false
        bindPrivateSpot()
    }
}
