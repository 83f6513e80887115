/*
 * Shows the description, a report button and an advertisement banner for an electric charging spot
 * whose detail object may be one of three spot types. onViewCreated fills the description by type,
 * wires the report click, sets visibility, starts observing advertisements, then collapses the
 * description to two lines with a toggle that expands it again. The binding is inflated once and
 * kept by the fragment, so view state survives a recreated view, and _maxLinesOfTvView holds the
 * line limit restored on expand. The banner flips only between onStart and onStop.
 */
package gt.spotiz.com.activities.electricSpotDetail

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
import gt.spotiz.com.dialog.SpotReportDialogFragment
import gt.spotiz.com.model.ElectricSpotDetail
import gt.spotiz.com.model.FrElectricSpot
import gt.spotiz.com.model.SwElectricSpot
import gt.spotiz.com.utils.extensions.isNotNullOrEmpty
import gt.spotiz.com.utils.extensions.setImage
import gt.spotiz.com.viewModels.GlobalSettingViewModel

/**
 * spotDetail defaults to Unit; a value matching none of the three spot types leaves the
 * description empty, sets no report click and changes no visibility in setUpUI.
 */
class TabElectricInformationFragment(private val spotDetail: Any = Unit) : BaseFragment() {
    private val _binding by lazy { TabStreetAndElectricInfomationBinding.inflate(layoutInflater) }
    private val _globalSettingViewModel by viewModels<GlobalSettingViewModel>()
    /**
     * Zero until applyReadMoreFeature saves the layout's limit; read by the expand branch of the
     * toggle.
     */
    private var _maxLinesOfTvView = 0

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the text must be set before applyReadMoreFeature collapses it, and
        // the line check posted by visibilityDescriptionUI runs only after every step here has
        // finished.
        setupLanguage()
        setonClickListener()
        setUpUI()
        displayBanner()
        applyReadMoreFeature()
        setupInfoTextViewClick()
    }

    private fun visibilityDescriptionUI() {
        if (_binding.streetInfo.text.isNullOrEmpty()) {
            _binding.streetInfo.visibility = View.GONE
            _binding.streetHeading.visibility = View.GONE
            _binding.tvExpandable.visibility = View.GONE
        } else {
            // Line count is only known after layout, so check it once the view is laid out
            _binding.streetInfo.post {
                // Text laid out in fewer than three lines gets no toggle, so a two-line
                // description shows with no "read more".
                if (_binding.streetInfo.lineCount < 3) {
                    _binding.tvExpandable.visibility = View.GONE
                } else {
                    _binding.tvExpandable.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setupInfoTextViewClick() {
        _binding.tvExpandable.setOnClickListener {
            // A limit of exactly two marks the collapsed state. Expanding restores the saved limit
            // and relabels the toggle; any other limit counts as expanded and collapses back to
            // two.
            if (_binding.streetInfo.maxLines == 2) {
                _binding.streetInfo.maxLines = _maxLinesOfTvView
                _binding.tvExpandable.text = langResource.getString(R.string.tv_read_less)
            } else {
                _binding.streetInfo.maxLines = 2
                _binding.tvExpandable.text = langResource.getString(R.string.tv_read_more)
            }
        }
    }

    private fun applyReadMoreFeature() {
        // Saves the layout's maxLines before collapsing, so "read less" can restore it. A limit
        // below two hides the description entirely. A view created again reuses the binding, which
        // may still be collapsed; the limit saved before then stays.
        if (_binding.streetInfo.maxLines != 2) _maxLinesOfTvView = _binding.streetInfo.maxLines

        if (_binding.streetInfo.maxLines >= 2) {
            _binding.streetInfo.maxLines = 2
            _binding.streetInfo.visibility = View.VISIBLE
        } else {
            _binding.streetInfo.visibility = View.GONE
        }
    }

    private fun setupLanguage() {
        when (spotDetail) {
            is ElectricSpotDetail -> {
                // Each branch fills only the text; headings and labels are set below for every
                // type.
                _binding.streetInfo.text = spotDetail.description
            }

            is SwElectricSpot -> {
                _binding.streetInfo.text = swDescription(spotDetail)
            }

            is FrElectricSpot -> {
                // Produces "<observations>, <max power label>: <puissance_nominale>, <schedule
                // label>: <horaires>", with the two labels taken from langResource.
                _binding.streetInfo.text = (
                    spotDetail.observations + ", "
                            + langResource.getString(R.string.hint_max_power_kw) + ": "
                            + spotDetail.puissance_nominale
                            + ", " + langResource.getString(R.string.heading_schedule)
                            + ": " + spotDetail.horaires
                )
            }
        }

        _binding.tvSpotReport.text =
            langResource.getString(R.string.report_spot)
        _binding.streetHeading.text =
            langResource
                    .getString(R.string.heading_street_spot_note)
        _binding.tvExpandable.text = langResource.getString(R.string.tv_read_more)
        visibilityDescriptionUI()
    }

    /**
     * Joins fields with spaces and always ends with the fixed values "AC 3 Phase" and "11.0" after
     * their labels; queryChargingModes is inserted after accessibility only when it holds
     * non-blank text.
     */
    private fun swDescription(spotRes: SwElectricSpot): String {
        return if (spotRes.queryChargingModes.isNullOrBlank()) {
            spotRes.accessibility + " " + spotRes.isOpen24Hours + " " +
            langResource.getString(R.string.hint_max_power_kw) + ": AC 3 Phase, " +
                    langResource.getString(R.string.hint_power_type) + ": 11.0"

        } else {
            spotRes.accessibility + " " + spotRes.queryChargingModes + " " +
                    spotRes.isOpen24Hours + " " +
                    langResource.getString(R.string.hint_max_power_kw) + ": AC 3 Phase, " +
                    langResource.getString(R.string.hint_power_type) + ": 11" +
                    ".0"
        }
    }

    private fun setonClickListener() {
        when (spotDetail) {
            is ElectricSpotDetail -> {
                // Only ElectricSpotDetail gets a report click; the other types leave clSpotReport
                // with no listener.
                _binding.clSpotReport.setOnClickListener {
                    val bundle = Bundle()
                    // The report dialog receives the spot under this key.
                    bundle.putSerializable("ElectricSpotDetail", spotDetail)
                    val fragment = SpotReportDialogFragment()
                    fragment.arguments = bundle
                    fragment.show(requireActivity().supportFragmentManager, "Spot Report")
                }
            }
        }
    }

    private fun setUpUI() {
        if (spotDetail is ElectricSpotDetail) {
            // The report button is hidden for the user's own spot; INVISIBLE keeps its space in
            // the layout.
            if (currentActivity.userData.userId == spotDetail.userId)
                _binding.clSpotReport.visibility = View.INVISIBLE
            else
                _binding.clSpotReport.visibility = View.VISIBLE
            // The note is hidden and the flipper shown only for ElectricSpotDetail; other types
            // keep the layout's defaults.
            _binding.tvStreetSpotNote.visibility = View.GONE
            _binding.viewFlipper.visibility = View.VISIBLE
        }
    }

    private fun displayBanner() {
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. Every
        // emission replaces the images in the flipper.
        _globalSettingViewModel.advertisementList
            .observe(viewLifecycleOwner) { advertisementList ->
                _binding.viewFlipper.removeAllViews()
                // An empty list leaves the flipper empty. A single advertisement is added without
                // the interval and slide animations, which flipperImage sets only when there are
                // several.
                if (isNotNullOrEmpty(advertisementList)) {
                    _binding.viewFlipper.startFlipping()
                    if (advertisementList.size == 1)
                        flipperImage(advertisementList[0].bannerAdvertise, false)
                    else {
                        advertisementList.forEach {
                            flipperImage(it.bannerAdvertise)
                        }
                    }
                }
            }

    }

    /**
     * Each call adds one image. With several images the interval (3000 ms) and animations are set
     * again on every call, to the same values each time.
     */
    private fun flipperImage(image: String, isMultipleImage: Boolean = true) {
        val imageView = ImageView(requireContext())
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.setImage(image)
        _binding.viewFlipper.addView(imageView)

        if (isMultipleImage) {
            _binding.viewFlipper.flipInterval = 3000
            _binding.viewFlipper.isAutoStart = true
            _binding.viewFlipper.setInAnimation(requireContext(), R.anim.slide_in_right);
            _binding.viewFlipper.setOutAnimation(requireContext(), R.anim.slide_out_left)
        }
    }

    override fun onStart() {
        super.onStart()
        // Flipping resumes only when images exist, because onStop stops it whenever the fragment
        // is not visible.
        if (_binding.viewFlipper.childCount > 0) _binding.viewFlipper.startFlipping()
    }

    override fun onStop() {
        super.onStop()
        _binding.viewFlipper.stopFlipping()
    }
}
