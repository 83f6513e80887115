/*
 * Shows bookings in three tabs (today, upcoming and past) held by a ViewPager2 and titled through
 * TabLayoutMediator with strings from langResource. onViewCreated sets the heading, builds the
 * pager, then checks whether the arguments ask for the past tab, which it opens after a two second
 * delay. The past tab receives the booking id taken from the arguments under ID.
 */
package gt.spotiz.com.ui.myBooking

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayoutMediator

import gt.spotiz.com.R
import gt.spotiz.com.adapter.CustomPagerAdapter
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgMyBookingsBinding

class MyBookingsFragment: BaseFragment() {

    private val _binding: FgMyBookingsBinding by lazy {
        FgMyBookingsBinding.inflate(layoutInflater)
    }

    /**
     * Read on first use, when the mediator titles a tab.
     */
    private val _todayScreen: String by lazy { langResource.getString(R.string.tab_today) }
    private val _upComingScreen: String by lazy { langResource.getString(R.string.tab_upcoming) }
    private val _pastScreen: String by lazy { langResource.getString(R.string.tab_past) }

    override fun setLayout(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): ConstraintLayout {
      return  _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLanguage()
        bindingViewPager()
        navigateToNotification()
    }

    private fun setupLanguage(){
        _binding.tvHeading.text = langResource.getString(R.string.menu_my_bookings)
    }

    private fun bindingViewPager(){
        val viewPagerAdapter = CustomPagerAdapter(requireActivity())
        viewPagerAdapter.addFragment(TabTodayMyBooking())
        viewPagerAdapter.addFragment(TabUpComingMyBooking())
        // "id" is an Int from push deep links and a String from the notification list.
        viewPagerAdapter.addFragment(TabPastMyBooking(arguments?.get(ID)?.toString().orEmpty()))
        with(_binding){
            bookingPager.adapter = viewPagerAdapter
            // The pager's own state is not saved or restored with the view hierarchy.
            bookingPager.isSaveEnabled = false
            TabLayoutMediator(bookingTabLayout,bookingPager){ tab, position ->
               when(position){
                   0 -> {tab.text = _todayScreen}
                   1 -> {tab.text = _upComingScreen}
                   2 -> {tab.text = _pastScreen}
               }
            }.attach()
        }
    }

    private fun navigateToNotification(){
        try {
            // requireArguments throws IllegalStateException when no arguments were set, which is
            // caught below; a bundle without the key gives false.
            val isAvailable = requireArguments().getBoolean(MY_BOOKING_PAST)
            if (isAvailable){
                Handler(Looper.getMainLooper()).postDelayed({
                    // Index 2 is the past tab, selected 2000 ms after the view is created.
                    _binding.bookingPager.currentItem = 2 },2000)
            }
        }catch (e: IllegalStateException){
            Log.e("Fragment args :",e.message.toString())
        }
    }

    companion object{
        const val ID ="id"
        const val MY_BOOKING_PAST="isMyBookingPast"
    }
}
