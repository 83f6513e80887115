/*
 * Supplies ViewPager2 pages from a list of fragments filled through addFragment. createFragment
 * returns the stored instance for each position, and the page count is the number of fragments
 * added.
 */
package gt.spotiz.com.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class CustomPagerAdapter(
    fragmentActivity: FragmentActivity
) :
    FragmentStateAdapter(fragmentActivity) {

    private val fragmentList = mutableListOf<Fragment>()

    override fun getItemCount(): Int = fragmentList.size
    override fun createFragment(position: Int): Fragment = fragmentList[position]

    fun addFragment(fragment: Fragment): Boolean = fragmentList.add(fragment)

}
