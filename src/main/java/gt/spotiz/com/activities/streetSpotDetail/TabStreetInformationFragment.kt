/*
 * Shows a street spot's description as a two-line text with a read-more toggle, above a rotating
 * banner of advertisement images. onViewCreated sets the localized labels and description,
 * subscribes to the advertisement list, collapses the text, then wires the toggle. The toggle
 * treats a maxLines of 2 as collapsed, so collapsing has to run before any click. Every method
 * works on one lazily created binding, and onStart and onStop pause and resume the banner
 * rotation.
 */
package gt.spotiz.com.activities.streetSpotDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.TabStreetAndElectricInfomationBinding
import gt.spotiz.com.model.StreetSpotDetail
import gt.spotiz.com.utils.extensions.isNotNullOrEmpty
import gt.spotiz.com.utils.extensions.setImage
import gt.spotiz.com.viewModels.GlobalSettingViewModel

/**
 * A null spotDetail is handled like an empty description: the description, heading and toggle are
 * all hidden.
 */
class TabStreetInformationFragment(private val spotDetail: StreetSpotDetail? = null) : BaseFragment() {

    /**
     * Stays 0 until applyReadMoreFeature saves the layout's own limit; expanding restores this
     * value.
     */
    private var _maxLinesOfTvView = 0

    /**
     * Being lazy, the same view tree is returned each time setLayout runs, so view state such as
     * maxLines outlives a recreated view.
     */
    private val _binding by lazy {
        TabStreetAndElectricInfomationBinding.inflate(layoutInflater)
    }

    private val _globalSettingViewModel by viewModels<GlobalSettingViewModel>()

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): LinearLayout = _binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLanguageAndDescription()
        displayBanner()
        applyReadMoreFeature()
        setupInfoTextViewClick()
    }

    private fun setupLanguageAndDescription(){
        _binding.tvStreetSpotNote.text = langResource.getString(R.string.street_spot_note)
        _binding.streetHeading.text =
            langResource.getString(R.string.heading_street_spot_note)
        _binding.tvExpandable.text = langResource.getString(R.string.tv_read_more)
        _binding.streetInfo.text = spotDetail?.description
        visibilityDescriptionUI()
    }

    private fun visibilityDescriptionUI(){
        // Covers both a null spotDetail and an empty description.
        if (spotDetail?.description.isNullOrEmpty()) {
            _binding.streetInfo.visibility = View.GONE
            _binding.streetHeading.visibility = View.GONE
            _binding.tvExpandable.visibility = View.GONE
        } else {
            // Line count is only known once the text has been laid out
            _binding.streetInfo.post {
                // One or two lines already fit in the collapsed view, so the toggle is hidden;
                // three or more lines show it.
                if (_binding.streetInfo.lineCount < 3) {
                    _binding.tvExpandable.visibility = View.GONE
                } else
                    _binding.tvExpandable.visibility = View.VISIBLE
            }
        }
    }
    private fun setupInfoTextViewClick() {
        _binding.tvExpandable.setOnClickListener {
            // Example: with a saved limit of 5, a tap sets 5 and shows "read less", and the next
            // tap sets 2 again.
            if (_binding.streetInfo.maxLines == 2) {
                _binding.streetInfo.maxLines = _maxLinesOfTvView
                _binding.tvExpandable.text = langResource.getString(R.string.tv_read_less)
            } else {
                _binding.streetInfo.maxLines = 2
                _binding.tvExpandable.text = langResource.getString(R.string.tv_read_more)
            }
        }
    }

    // Collapses the description to two lines, keeping the original limit for expanding
    private fun applyReadMoreFeature() {
        // Saves the limit the layout set before collapsing, so expanding can restore it instead of
        // removing the limit. A view created again reuses the binding, which may still be
        // collapsed; the limit saved before then stays.
        if (_binding.streetInfo.maxLines != 2) _maxLinesOfTvView = _binding.streetInfo.maxLines
        // A layout limit below 2 hides the description instead of collapsing it. If the layout
        // sets no limit, TextView reports Integer.MAX_VALUE, so expanding shows every line.
        if (_binding.streetInfo.maxLines >= 2) {
            _binding.streetInfo.maxLines = 2
            _binding.streetInfo.visibility = View.VISIBLE
        } else {
            _binding.streetInfo.visibility = View.GONE
        }
    }

    private fun displayBanner() {
        _globalSettingViewModel.advertisementList.observe(viewLifecycleOwner) {
            // Each new list replaces the earlier banners instead of adding to them.
            _binding.viewFlipper.removeAllViews()
            if (it.isNotNullOrEmpty()) {
                with(_binding.viewFlipper) {
                    startFlipping()
                    // A single banner turns flipping off, while each image in a longer list is
                    // shown for 3000 ms before the next.
                    if (it.size == 1) {
                        flipperImage(image = it[0].bannerAdvertise, isMultipleImage = false)
                    } else {
                        for (item in it) {
                            flipperImage(image = item.bannerAdvertise)
                        }
                    }
                }
            }
        }
    }
    /**
     * Adds one image view that is stretched to fill the flipper. The animations and timing are set
     * again on every call, so the last call decides them.
     */
    private fun flipperImage(
        image: String?,
        isMultipleImage: Boolean = true,
    ) {
        val imageView = ImageView(requireContext())
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.setImage(image)
        _binding.viewFlipper.addView(imageView)
        _binding.viewFlipper.setInAnimation(requireContext(), R.anim.slide_in_right)
        _binding.viewFlipper.setOutAnimation(requireContext(), R.anim.slide_out_left)
        if (isMultipleImage) {
            _binding.viewFlipper.flipInterval = 3000
            _binding.viewFlipper.isAutoStart = true
        } else {
            _binding.viewFlipper.flipInterval = 0
            _binding.viewFlipper.isAutoStart = false
            // Undoes the startFlipping call that displayBanner made just before adding the single
            // image.
            _binding.viewFlipper.stopFlipping()
        }
    }
    override fun onStart() {
        super.onStart()
        // Rotation resumes only when there are two or more banners, so a single image is never
        // flipped against itself.
        if (_binding.viewFlipper.childCount > 1) _binding.viewFlipper.startFlipping()
    }

    /**
     * Stops cycling banners while the fragment is not visible; onStart restarts it.
     */
    override fun onStop() {
        super.onStop()
        _binding.viewFlipper.stopFlipping()
    }
}
