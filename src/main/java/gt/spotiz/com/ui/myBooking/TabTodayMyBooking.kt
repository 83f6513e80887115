/*
 * The today tab: it passes booking type 1 to ActiveMyBookingTab and hands it the views of its own
 * binding.
 */
package gt.spotiz.com.ui.myBooking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import gt.spotiz.com.databinding.TabTodayMyBookingBinding

class TabTodayMyBooking : ActiveMyBookingTab(1) {
    /**
     * Inflated once on first access, so the view getters and setLayout all refer to one view tree.
     */
    private val _binding by lazy { TabTodayMyBookingBinding.inflate(layoutInflater) }

    override val recycler get() = _binding.todayBookingRecycler
    override val customProgressBar get() = _binding.customProgressBar
    override val ivEmpty get() = _binding.ivEmpty
    override val tvEmpty get() = _binding.tvEmpty
    override val tvHint get() = _binding.tvHint

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout = _binding.root
}
