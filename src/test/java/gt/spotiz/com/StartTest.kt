/*
 * Follows a first launch from the splash screen to login, with no user signed in. Device.next
 * throws when an activity starts nothing, so each step fails at the screen that stopped.
 */
package gt.spotiz.com

import androidx.viewpager.widget.ViewPager
import gt.spotiz.com.activities.LoginActivity
import gt.spotiz.com.activities.OnBoardingActivity
import gt.spotiz.com.activities.SpotizLunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstLaunchShowsOnboardingSlidesAndSkipLeadsToLogin() {
        val splash = Device.launch(SpotizLunchActivity::class.java)
        val onBoarding = Device.next(splash)
        assertTrue(onBoarding is OnBoardingActivity)
        val slider = onBoarding.findViewById<ViewPager>(R.id.slider_view_pager)
        // The pager is expected to hold five slides.
        assertEquals(5, slider.adapter!!.count)
        // Device.texts collects only visible TextViews, so this also checks that the skip label is
        // on screen.
        assertTrue(Device.texts(onBoarding).contains(onBoarding.getString(R.string.tv_skip)))

        onBoarding.findViewById<android.view.View>(R.id.tv_btn_view).performClick()
        assertTrue(Device.next(onBoarding) is LoginActivity)
    }
}
