/*
 * Shows the information tab for one private spot: a heading and description collapsed to two lines
 * with a read-more toggle, a feature list, an image strip whose taps open an image dialog, and an
 * optional terms section. All content comes from the PrivateSpotDetail given to the constructor
 * and is bound in onViewCreated. The binding is created lazily once per fragment instance, so
 * views and their maxLines carry over into a later onViewCreated. The toggle depends on the line
 * limit that applyReadMoreFeature saves before it clamps the text.
 */
package gt.spotiz.com.ui.mySpot.privateSpotView

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.color
import androidx.core.widget.NestedScrollView
import gt.spotiz.com.R
import gt.spotiz.com.adapter.SpotFeatureAdapter
import gt.spotiz.com.adapter.SpotImageAdapter
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.TabInformationBinding
import gt.spotiz.com.dialog.SpotImageDialogFragment
import gt.spotiz.com.model.PrivateSpotDetail
import gt.spotiz.com.utils.extensions.firstCapital

class TabInformationFragment(private val privateSpotDetail: PrivateSpotDetail = PrivateSpotDetail()) : BaseFragment() {
    /**
     * Line limit the description had before it was clamped to 2. The expand click restores it. It
     * stays 0 until applyReadMoreFeature runs.
     */
    private var _maxLinesOfTvView: Int = 0
    /**
     * Inflated on first access and kept for the fragment's lifetime, so setLayout returns the same
     * root each time the view is created.
     */
    private val _binding: TabInformationBinding by lazy {
        TabInformationBinding.inflate(layoutInflater)
    }

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): NestedScrollView {
        return _binding.root
    }

    private val _featureAdapter: SpotFeatureAdapter by lazy {
        // Item clicks are ignored in this tab.
        SpotFeatureAdapter(listType = 1) { _, _, _ ->
        }
    }

    private val _spotImagesAdapter: SpotImageAdapter by lazy {
            // Opens the full image dialog for the tapped image. Empty image values are skipped.
            SpotImageAdapter(arrayListOf()) { _, _, spotImage ->
            if (spotImage.isNotEmpty()) {
                SpotImageDialogFragment(spotImage)
                    .show(parentFragmentManager, "SpotImageDialog")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLanguage()
        bindFeature()
    }

    private fun setupLanguage() {
        _binding.tvExpandable.text = langResource.getString(R.string.tv_read_more)
    }

    private fun bindFeature() {
        // The bold black heading ends with " :" and is followed by the spot info, with a line
        // break before and after it.
        _binding.tabInformationTvInformation
            .text = SpannableStringBuilder().apply {
                bold {
                    color(ContextCompat.getColor(requireContext(), android.R.color.black)) {
                        append("${langResource.getString(R.string.heading_local_area_details)} :")
                    }
                }
            }.append("\n${privateSpotDetail.addSpotInfo}\n")

        // Clamps to two lines right after the text is set. visibilityDescriptionUI later decides
        // whether the toggle is needed.
        applyReadMoreFeature()
        _binding.tabInformationFeatureRecycler.adapter = _featureAdapter
        _binding.tabInformationSpotImageRecycler.adapter = _spotImagesAdapter
        // Passes the activity's full feature list together with the spot's own features.
        _featureAdapter.displayFeature(
            currentActivity.featureList,
            privateSpotDetail.featuresListGlobal
        )

        _spotImagesAdapter.addList(
            privateSpotDetail.spotImageList
        )
        termsAndConditions(privateSpotDetail.termsAndConditions)
        visibilityDescriptionUI()
        setupInfoTextViewClick()
    }

    private fun visibilityDescriptionUI() {
        // When view ready on screen so, we can do operation like line count here.
        _binding.tabInformationTvInformation.post {
            // Fewer than 3 reported lines means the 2-line limit hides nothing, so the toggle is
            // removed.
            if (_binding.tabInformationTvInformation.lineCount < 3) {
                _binding.tvExpandable.visibility = View.GONE
            } else {
                _binding.tvExpandable.visibility = View.VISIBLE
            }
        }
    }

    private fun setupInfoTextViewClick() {
        _binding.tvExpandable.setOnClickListener {
            // A maxLines of exactly 2 marks the collapsed state. Any other value counts as
            // expanded, and a click collapses it back to 2.
            if (_binding.tabInformationTvInformation.maxLines == 2) {
                _binding.tabInformationTvInformation.maxLines = _maxLinesOfTvView
                _binding.tvExpandable.text = langResource.getString(R.string.tv_read_less)
            } else {
                _binding.tabInformationTvInformation.maxLines = 2
                _binding.tvExpandable.text = langResource.getString(R.string.tv_read_more)
            }
        }
    }

    private fun applyReadMoreFeature() {
        // This must be read before maxLines is overwritten below. Otherwise expanding could never
        // go past 2 lines. A view created again reuses the binding, which may still be collapsed;
        // the limit saved before then stays.
        if (_binding.tabInformationTvInformation.maxLines != 2) _maxLinesOfTvView = _binding.tabInformationTvInformation.maxLines
        // With a current limit below 2, for example maxLines 1, the description is hidden instead
        // of clamped.
        if (_binding.tabInformationTvInformation.maxLines >= 2) {
            _binding.tabInformationTvInformation.maxLines = 2
            _binding.tabInformationTvInformation.visibility = View.VISIBLE
        } else {
            _binding.tabInformationTvInformation.visibility = View.GONE
        }
    }

    private fun termsAndConditions(termsAndConditions: String) {
        // Blank terms, including whitespace-only text, hide the whole section.
        if (termsAndConditions.isBlank()) {
            _binding.tvTermsAndConditions.visibility = View.GONE
        } else {
            _binding.tvTermsAndConditions.visibility = View.VISIBLE
            _binding.tvTermsAndConditions.text = SpannableStringBuilder().apply {
                bold {
                    color(ContextCompat.getColor(requireContext(), R.color.private_icon_color)) {
                        // This local shadows the parameter only inside the color block. The append
                        // after the builder still adds the owner's terms text.
                        val termsAndConditions =
                            langResource.getString(R.string.heading_owner_terms_and_conditions)
                        // The capitalised heading has a blank line before it and two line breaks
                        // after it, which separate it from the terms text.
                        append(
                            "\n${
                                termsAndConditions.firstCapital()
                            }" + " \n\n"
                        )
                    }
                }
            }.append(
                "$termsAndConditions" + "\n"
            )
        }
    }
}
