/*
 * A three-step flow for adding or editing a private spot (location, spot details, price details),
 * hosted in a ViewPager that cannot be swiped. The step shown is driven by an Int in the
 * activity-scoped SpotViewModel's pageChangingMutableLiveData. Its observer moves the pager and
 * restyles the header tabs. The three pages share one argument Bundle holding the operation string
 * and a PrivateSpotDetail. Back presses and the home item post the previous step index, and on the
 * first step a back press is passed on to the activity's other handlers.
 */
package gt.spotiz.com.ui.privatespot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import gt.spotiz.com.R
import gt.spotiz.com.adapter.CustomPagerAdapter
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgAddEditPrivateSpotBinding
import gt.spotiz.com.marketing.MoEngageData
import gt.spotiz.com.model.PrivateSpotDetail
import gt.spotiz.com.viewModels.SpotViewModel

class AddEditPrivateSpot : BaseFragment() {

    // private variables
    private val _binding: FgAddEditPrivateSpotBinding by lazy {
        // Inflated once per fragment instance, so every setLayout call returns the same root view.
        FgAddEditPrivateSpotBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to the activity, so its LiveData outlives this fragment's view and is shared with
     * other fragments of the same activity.
     */
    private val _spotViewModel: SpotViewModel by activityViewModels()

    override fun setLayout(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged on every view creation, including after configuration changes, always with the
        // type "private".
        MoEngageData.spotAddedStarted(requireContext(), "private")
        setupLanguage()
        setupHeaderNumber()
        // The adapter must be attached before the observer below sets currentItem, so pages exist
        // when the first value arrives.
        bindingViewPager()
        managePageChanging()
        // manage back pressed
        backPressed()
    }

    // Setup Language
    private fun setupLanguage() {
        _binding.tvPvSpotHeading.text = langResource.getString(R.string.private_spot_heading)
        _binding.tvSelectLocation.text = langResource.getString(R.string.heading_select_location)
        _binding.tvSpotDetails.text = langResource.getString(R.string.heading_spot_details)
        _binding.tvPriceDetails.text = langResource.getString(R.string.heading_price_details)
    }

    // Setup header Number
    private fun setupHeaderNumber() {
        _binding.tvNoOne.text = "1"
        _binding.tvNoTwo.text = "2"
        _binding.tvNoThree.text = "3"
    }

    // Page Changing
    private fun managePageChanging() {
        // default screen
        _spotViewModel.pageChangingMutableLiveData.postValue(3)
        // The postValue(3) above resets the step, because the activity-scoped LiveData may still
        // hold a page from an earlier visit. Values outside 0..3 are ignored.
        _spotViewModel.pageChangingMutableLiveData.observe(viewLifecycleOwner) {
            when (it) {
                0 -> {
                    changeScreenAndXml(0)
                }
                1 -> {
                    changeScreenAndXml(1)
                }
                2 -> {
                    changeScreenAndXml(2)
                }
                3 -> {
                    // 3 is the "default" marker and shows the same screen as 0.
                    changeScreenAndXml(0)
                }
            }
        }
    }

    // Change Screen and xml according to Move
    private fun changeScreenAndXml(pos: Int) {
        // Sets the page first, then restyles the header row to match it.
        _binding.pvViewPager.currentItem = pos
        when (pos) {
            // Location step: steps two and three are reset to black circles and transparent rows,
            // so this also undoes the styling of steps 1 and 2.
            0 -> {
                _binding.linearSpotLoc.setBackgroundResource(R.drawable.private_spot_back_4_corner)
                _binding.linearSpotDet.setBackgroundResource(android.R.color.transparent)
                _binding.tvSpotDetails.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_dark))
                _binding.tvNoTwo.setBackgroundResource(R.drawable.circle_black)
                _binding.tvPriceDetails.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_dark))
                _binding.tvNoThree.setBackgroundResource(R.drawable.circle_black)
                _binding.linearPriceDet.setBackgroundResource(android.R.color.transparent)
            }
            1 -> {
                // Location and details rows get left and right corner backgrounds and join into
                // one highlighted strip.
                _binding.linearSpotLoc.setBackgroundResource(R.drawable.private_spot_back_left_corner)
                _binding.linearSpotDet.setBackgroundResource(R.drawable.private_spot_back_right_corner)
                _binding.tvNoTwo.setBackgroundResource(R.drawable.circle_street_icon_color)
                _binding.tvSpotDetails.setTextColor(ContextCompat.getColor(requireContext(), R.color.street_icon_color))
                _binding.tvNoThree.setBackgroundResource(R.drawable.circle_black)
                _binding.linearPriceDet.setBackgroundResource(android.R.color.transparent)
                _binding.tvPriceDetails.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_dark))
            }
            2 -> {
                // Leaves linearSpotLoc and tvNoTwo as the previous call set them, so step three
                // looks right only when reached from step two.
                _binding.tvPriceDetails.setTextColor(ContextCompat.getColor(requireContext(), R.color.street_icon_color))
                _binding.linearSpotDet.setBackgroundResource(R.color.white)
                _binding.linearPriceDet.setBackgroundResource(R.drawable.private_spot_back_right_corner)
                _binding.tvNoThree.setBackgroundResource(R.drawable.circle_street_icon_color)
                _binding.tvSpotDetails.setTextColor(ContextCompat.getColor(requireContext(), R.color.street_icon_color))
            }
        }
    }


    // Binding view Pager
    private fun bindingViewPager() {
        val fragmentArgument = Bundle()
        // Missing arguments give a null operation and a null detail.
        val spotOperation = arguments?.getString("SPOT_OPERATION")
        val spotDetail = arguments?.getSerializable("SPOT_DETAIL")
        fragmentArgument.putString("SPOT_OPERATION", spotOperation)
        // The detail is passed to the pages under "DETAIL", not "SPOT_DETAIL". An empty
        // PrivateSpotDetail is used when none was given, as when adding a new spot.
        if(spotDetail != null) fragmentArgument.putSerializable("DETAIL", spotDetail)
        else fragmentArgument.putSerializable("DETAIL", PrivateSpotDetail())
        // all screens share the same arguments
        val spotLocation = SpotLocationFragment().apply { arguments = fragmentArgument }
        // All three pages receive the same Bundle instance rather than separate copies.
        val spotDetails = SpotDetailFragment().apply { arguments = fragmentArgument }
        val priceDetails = PriceDetails().apply { arguments = fragmentArgument }
        // initialization of adapter
        val customPagerAdapter = CustomPagerAdapter(requireActivity())
        customPagerAdapter.addFragment(spotLocation)
        customPagerAdapter.addFragment(spotDetails)
        customPagerAdapter.addFragment(priceDetails)
        // Stops the pager from saving and restoring its own state, so the page comes only from the
        // LiveData.
        _binding.pvViewPager.isSaveEnabled = false
        _binding.pvViewPager.adapter = customPagerAdapter
        // Swiping is off, so the page can change only through pageChangingMutableLiveData.
        _binding.pvViewPager.isUserInputEnabled = false
    }

    // Back pressed
    private fun backPressed() {
        // Enabled from the start and tied to viewLifecycleOwner, so it is removed when this view
        // is destroyed.
        val callBack = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Reads the pager's current page, not the LiveData, to decide where to go back to.
                val pos = _binding.pvViewPager.currentItem
                when (pos) {
                    // spot details
                    1 -> {
                        // Posting rather than setting currentItem directly sends the change
                        // through the observer, which also restyles the header.
                        _spotViewModel.pageChangingMutableLiveData.postValue(0)
                    }
                    // price details
                    2 -> {
                        _spotViewModel.pageChangingMutableLiveData.postValue(1)
                    }
                    // spot location
                    else -> {
                        // On the location page this press is passed on to the dispatcher's other
                        // handlers, and the callback stays on for later presses.
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        isEnabled = true
                    }
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callBack)
    }

    /**
     * Mirrors the back callback for steps 1 and 2. On step 0 nothing is done here, and handling is
     * left to super and the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                val pos = _binding.pvViewPager.currentItem
                when (pos) {
                    // spot details
                    1 -> {
                        _spotViewModel.pageChangingMutableLiveData.postValue(0)
                    }
                    // price details
                    2 -> {
                        _spotViewModel.pageChangingMutableLiveData.postValue(1)
                    }
                }
            }
        }
        // Always returns super's result, even after a step change was posted, so the home item may
        // also be handled elsewhere.
        return super.onOptionsItemSelected(item)
    }

}
