/*
 * Lists the user reviews of either a private or a street spot, or shows an empty-state message
 * when there are none. The constructor's viewType says how to read viewTypeClass: 1 for
 * PrivateSpotDetail, 2 for StreetSpotDetail, and any other value gives no reviews. The empty view
 * is hidden before the list is checked and shown only when the list is empty.
 */
package gt.spotiz.com.ui.mySpot.privateSpotView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import gt.spotiz.com.R
import gt.spotiz.com.adapter.ProfileReviewAdapter
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.TabReviewBinding
import gt.spotiz.com.model.MySpotStreetReview
import gt.spotiz.com.model.PrivateSpotDetail
import gt.spotiz.com.model.StreetSpotDetail

class TabReviewFragment(private val viewTypeClass: Any = Unit, private val viewType: Int = 0) :
    BaseFragment() {

    private val _binding: TabReviewBinding by lazy {
        TabReviewBinding.inflate(layoutInflater)
    }

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): ConstraintLayout {
        return _binding.root
    }

    private val _reviewAdapter: ProfileReviewAdapter by lazy {
        ProfileReviewAdapter(arrayListOf(), 2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLanguage()
        bindReview()
    }

    private fun setupLanguage(){
        _binding.tvEmpty.text = langResource.getString(R.string.empty_screen)
        _binding.tvHint.text = langResource.getString(R.string.empty_review)
    }

    private fun bindReview() {
        _binding.reviewRecycler.adapter = _reviewAdapter
        emptyView(View.INVISIBLE)
        val userReviewList: List<MySpotStreetReview> = when (viewType) {
            // viewTypeClass must match viewType, or the cast throws ClassCastException. The
            // defaults, Unit and 0, fall through to an empty list.
            1 -> (viewTypeClass as PrivateSpotDetail).userReviewList
            2 -> (viewTypeClass as StreetSpotDetail).userReviewList
            else -> arrayListOf()
        }

        if (userReviewList.isNotEmpty()) _reviewAdapter.addList(userReviewList)
        else emptyView(View.VISIBLE)
    }

    /**
     * Applies one visibility value to the icon, title and hint together.
     */
    private fun emptyView(etyView: Int) {
        _binding.ivEmpty.visibility = etyView
        _binding.tvEmpty.visibility = etyView
        _binding.tvHint.visibility = etyView
    }
}
