/*
 * Supplies a ViewPager with five full-screen slider images, choosing the English or French set
 * from the country code given at construction. Each page is inflated from slider_layout, and its
 * ImageView is filled with the drawable at that position. The inflated view itself is returned as
 * the page key, so isViewFromObject and destroyItem cast that key back to FrameLayout.
 */
package gt.spotiz.com.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import gt.spotiz.com.R

class SliderAdapter(private val countryCode: String) : PagerAdapter() {

    private val sliderImagesEn: Array<Int> = arrayOf(
        R.drawable.screen_1_en,
        R.drawable.screen_2_en,
        R.drawable.screen_3_en,
        R.drawable.screen_4_en,
        R.drawable.screen_5_en
    )
    private val sliderImagesFr: Array<Int> = arrayOf(
        R.drawable.screen_1_fr,
        R.drawable.screen_2_fr,
        R.drawable.screen_3_fr,
        R.drawable.screen_4_fr,
        R.drawable.screen_5_fr
    )

    override fun getCount(): Int {
        // Both arrays hold five drawables, so the count is 5 whichever set is chosen.
        return selectedSlider().size
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // The key is the view from instantiateItem, so the cast needs slider_layout's root to be a
        // FrameLayout.
        return view == any as FrameLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with attachToRoot false, so the page joins the container only once, through
        // addView below.
        val view = layoutInflater.inflate(R.layout.slider_layout, container, false)
        val imageView: ImageView = view.findViewById(R.id.iv_slider)
        imageView.setImageResource(selectedSlider()[position])
        container.addView(view)
        return view
    }

    // Indian users get the English screens, everyone else the French ones.
    private fun selectedSlider(): Array<Int> {
        // The match is exact and case-sensitive: "IN" gets English, while "in" or "" gets French.
        return if (countryCode == INDIA) {
            sliderImagesEn
        } else {
            sliderImagesFr
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // Detaches the page that instantiateItem added to the container.
        container.removeView(any as FrameLayout)
    }

    companion object {
        private const val INDIA = "IN"
    }
}
