/*
 * Hosts a bottom navigation bar that swaps child fragments into R.id.container through the child
 * fragment manager, and loads the community feed first. Latitude and longitude from this
 * fragment's arguments are copied into one bundle, and every community load reuses it. The home
 * item goes back instead of loading a child. Menu titles are replaced with strings from
 * langResource.
 */
package gt.spotiz.com.ui.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import gt.spotiz.com.R
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgSpotizCommunityBinding
import gt.spotiz.com.utils.extensions.customNav

class SpotizCommunityFragment : BaseFragment(), View.OnClickListener {
    private val _binding: FgSpotizCommunityBinding by lazy {
        FgSpotizCommunityBinding.inflate(layoutInflater)
    }

    override fun setLayout(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View = _binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The selection is set before the listener below is attached, so it does not trigger a
        // load; the first load is made explicitly instead.
        _binding.bottomNavView.selectedItemId = R.id.menu_community
        // A missing key becomes the text "null" here, since toString on a null String? returns
        // that word.
        val bundle = bundleOf(
            "latitude" to arguments?.getString("latitude").toString(),
            "longitude" to arguments?.getString("longitude").toString()
        )

        // by default loaded first fragment
        loadFragment(CommunityFragment(), bundle)

        _binding.bottomNavView.menu.findItem(R.id.menu_home).title = langResource.getString(R.string.menu_home)
        _binding.bottomNavView.menu.findItem(R.id.menu_community).title = langResource.getString(R.string.community_menu)
        _binding.bottomNavView.menu.findItem(R.id.menu_my_posts).title = langResource.getString(R.string.tv_my_posts)
        _binding.bottomNavView.menu.findItem(R.id.menu_my_profile).title = langResource.getString(R.string.menu_my_profile)

        // Returning true marks the tapped item as the selected one.
        _binding.bottomNavView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.menu_home -> currentActivity.onBackPressed()
                R.id.menu_community -> loadFragment(CommunityFragment(), bundle)
                R.id.menu_my_posts -> loadFragment(MyPostsFragment())
                R.id.menu_my_profile -> customNav(R.id.nav_my_profile)
            }
            true
        }
    }

    /**
     * Arguments are set before the transaction is committed; the default empty bundle means
     * MyPostsFragment gets no location.
     */
    private fun loadFragment(fragment: Fragment, data: Bundle = Bundle()){
        val ft : FragmentTransaction = childFragmentManager.beginTransaction()
        fragment.arguments = data
        ft.replace(R.id.container, fragment)
        ft.commit()
    }

    override fun onClick(v: View?) {
    }

}
