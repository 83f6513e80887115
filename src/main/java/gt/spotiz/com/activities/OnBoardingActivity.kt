/*
 * Runs the onboarding slider. onCreate hides the status bar, marks the first install as done in
 * AppPreferences, reports install data through MoEngageData, then binds SliderAdapter to the
 * ViewPager. A page-change listener redraws a five-dot indicator for each selected page. The skip
 * button opens login or dashboard depending on whether a user API token is stored, then clears the
 * task.
 */
package gt.spotiz.com.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import gt.spotiz.com.R
import gt.spotiz.com.adapter.SliderAdapter
import gt.spotiz.com.base.BaseActivity
import gt.spotiz.com.databinding.AcOnBoardingBinding
import gt.spotiz.com.marketing.MoEngageData
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.extensions.forHtmlText

/**
 *  This class represent the onboarding slider activity
 */
class OnBoardingActivity : BaseActivity(), View.OnClickListener {

    /**
     * Lazy, so inflation waits for first use, when layoutInflater is ready; layoutName returns its
     * root.
     */
    private val _binding: AcOnBoardingBinding by lazy {
        AcOnBoardingBinding.inflate(layoutInflater)
    }
    override fun layoutName(): ConstraintLayout {
        return _binding.root
    }
    private val sliderAdapter: SliderAdapter by lazy { SliderAdapter(simCountryCode) }
    /**
     * Five slots, refilled on each addDotIndicator call; the highlighted position must stay within
     * 0 to 4 or indexing throws.
     */
    private val textViewArray: Array<TextView?> = arrayOfNulls(5)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkVersionForFullScreen()
        AppPreferences.appInstalledFirstTime = false
        MoEngageData.uaSource(this)
        MoEngageData.installApp(this)
        // Draws the dots with the first one highlighted, since the listener does not report the
        // initial page.
        addDotIndicator(0)

        _binding.sliderViewPager.adapter = sliderAdapter
        _binding.sliderViewPager.addOnPageChangeListener(viewListener)
        _binding.tvBtnView.text = langResource.getString(R.string.tv_skip)
        _binding.tvBtnView.setOnClickListener(this)
        logInstallation()
    }

    private fun logInstallation() {
        val bundle = Bundle()
        bundle.putString("content_type", "contents")
        bundle.putString("content_name", "Intro screen")
    }


    /**
     * Rebuilds every dot instead of recolouring: old views are removed, five new TextViews get the
     * faded colour, then the one at position is highlighted, so position 2 lights the third dot.
     */
    private fun addDotIndicator(position: Int) {
        _binding.dotLinear.removeAllViews()

        for (i in textViewArray.indices) {
            textViewArray[i] = TextView(this)
            // Parsed as HTML so the entity shows as a dot character rather than literal text.
            textViewArray[i]?.text = "&#8226;".forHtmlText()
            textViewArray[i]?.textSize = 35f
            textViewArray[i]?.setTextColor(ContextCompat.getColor(this, R.color.fade_background))
            _binding.dotLinear.addView(textViewArray[i])
        }

        if (textViewArray.isNotEmpty()) {
            textViewArray[position]?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.private_icon_color
                )
            )
        }
    }

    //  viewPager change listener
    private val viewListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        // Only page selection updates the dots; the scroll callbacks are left empty.
        override fun onPageSelected(position: Int) {
            addDotIndicator(position)
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_btn_view -> {
                navigateToActivity()
            }
        }
    }

    private fun navigateToActivity() {
        // An empty token means no signed-in user, so login is shown; otherwise the dashboard
        // opens.
        if (AppPreferences.userApiToken == "") {
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            startActivity(Intent(this, DashboardActivity::class.java))
        }
        // Finishes this and any activities below it in the task, so back does not return to
        // onboarding.
        finishAffinity()
    }

    private fun checkVersionForFullScreen(){
        // API 30 and up hide the status bar through the insets controller, and the safe call skips
        // it if null; older versions use the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
          window.setFlags(
              WindowManager.LayoutParams.FLAG_FULLSCREEN,
              WindowManager.LayoutParams.FLAG_FULLSCREEN
          )
      }
    }
}
