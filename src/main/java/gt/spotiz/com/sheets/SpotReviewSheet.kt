/*
 * Lets the user rate and comment on a booked spot described by a notification. When the view is
 * created, the default localized labels are set first, then the listeners are wired, then the spot
 * details for the spot type are filled in. Picking a chip stores its label in spotReview. On
 * submit, that label, the comment and the star rating are built into a RatingBody and sent through
 * the activity-scoped MyBookingViewModel. The observed result then drives the progress indicator,
 * the toasts, the caller's callback and the dismissal.
 */
package gt.spotiz.com.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels

import com.google.android.material.chip.ChipGroup
import com.google.gson.internal.LinkedTreeMap

import gt.spotiz.com.R
import gt.spotiz.com.databinding.DialogSpotReviewBinding
import gt.spotiz.com.dialog.BaseBottomSheetDialogFragment
import gt.spotiz.com.model.Notification
import gt.spotiz.com.model.RatingBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.firstCapital
import gt.spotiz.com.utils.extensions.setImage
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.utils.extensions.toEpochTimeStamp
import gt.spotiz.com.utils.extensions.toTime
import gt.spotiz.com.viewModels.MyBookingViewModel

class SpotReviewSheet(
    private val notification: Notification,
    private val onDataTransfer: (Boolean) -> Unit
) : BaseBottomSheetDialogFragment(),
    View.OnClickListener,
    ChipGroup.OnCheckedChangeListener {

    private val binding by lazy { DialogSpotReviewBinding.inflate(layoutInflater) }
    /**
     * Scoped to the host activity, so this sheet shares the view model instance with the activity
     * rather than owning one.
     */
    private val _myBookingViewModel: MyBookingViewModel by activityViewModels()
    /**
     * Empty until a chip is checked. After that it holds the trimmed label of that chip, so its
     * value is the localized chip text.
     */
    private var spotReview: String = ""


    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): CoordinatorLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLanguage()
        setOnClickListeners()
        // Runs after setupLanguage so that the street heading replaces the default heading set
        // there.
        getSpotData()
    }

    private fun getSpotData() {
        // For any spotType other than these two, neither section is made visible here, and the
        // heading stays as setupLanguage set it.
        when (notification.spotType) {
            "private" -> {
                binding.privateConstraint.visibility = View.VISIBLE
                binding.tvOwnerName.text = notification.spotTitle
                binding.tvSpotAddress.text = notification.address
                binding.tvHeading.text = getLangResource().getString(R.string.tv_heading_review_spot)
                // The booking date is turned into an epoch value, that value into a string, and
                // the string is then formatted as day/month hour:minute.
                binding.tvPrivateBookingTime.text =
                    notification.bookingDate.toEpochTimeStamp().toString().toTime("dd/MM HH:mm")
            }
            "street" -> {
                binding.streetConstraint.visibility = View.VISIBLE
                binding.tvSpotTitle.text = notification.address
                binding.tvHeading.text = getLangResource().getString(R.string.tv_heading_street_spot_review)
                binding.ivProfile.setImage(notification.profileImage, true)
                binding.tvStreetBookingTime.text =
                    notification.bookingDate.toEpochTimeStamp().toString().toTime("dd/MM HH:mm")
            }
        }
    }

    private fun setupLanguage() {
        binding.tvHeading.text = getLangResource().getString(R.string.tv_heading_review_spot)
        binding.tvDesc.text = getLangResource().getString(R.string.review_desc)
        binding.tvServiceHeading.text = getLangResource().getString(R.string.tv_service_exp)
        binding.etSpotComment.hint = getLangResource().getString(R.string.hint_comments)
        binding.btnSpotReview.hint = getLangResource().getString(R.string.btn_post_review)
        binding.chipWorse.text = getLangResource().getString(R.string.review_worse)
        binding.chipGood.text = getLangResource().getString(R.string.review_good)
        binding.chipExcellent.text = getLangResource().getString(R.string.review_excellent)
    }

    private fun setOnClickListeners() {
        binding.ivClose.setOnClickListener(this)
        binding.btnSpotReview.setOnClickListener(this)
        binding.chipGroup.setOnCheckedChangeListener(this)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.btn_spot_review -> submitReview()
            // Dismisses without raising an error if the fragment state has already been saved.
            R.id.iv_close -> dismissAllowingStateLoss()
        }
    }

    private fun submitReview() {
        val comment = binding.etSpotComment.text.toString().trim()
        // Uses only the chip text from spotReview. With "Good" and a
        // comment of "nice", this is "Spot is Good. " followed by firstCapital() of "nice".
        val review = "Spot is $spotReview. ${comment.firstCapital()}"
        // Used only for the emptiness check. With no chip picked and a blank comment it is a
        // single space, which trims to empty.
        val reviewText = "$spotReview $comment"
        val rating = binding.spotRating.rating
        // Submission needs some text and at least a fraction of a star. For example, chip "Good",
        // an empty comment and a rating of 4 passes. Any text with a rating of 0 shows the error
        // snack instead.
        if (reviewText.trim().isEmpty() || rating == 0f)
            binding.root.showSnack(
                getLangResource().getString(R.string.error_write_msg),
                false,
                true
            )
        else {
            // Each tap on submit sends a new request and adds a new observer, tied to this
            // fragment's lifecycle.
            _myBookingViewModel.sendReview(
                RatingBody(
                    spotId = notification.spotId,
                    rating = rating,
                    comments = review,
                    userId = getDashboardActivity().userData.userId,
                    bookingId = notification.bookingId
                )
            ).observe(this) { result ->
                when (result) {
                    is ApiResult.Success -> {
                        ProgressUtils.closeProgressIndicator()
                        // Gson turns a JSON object into a LinkedTreeMap when no concrete type is
                        // given, so an object response is handled as a successful review.
                        if (result.data is LinkedTreeMap<*, *>) {
                            dismissAllowingStateLoss()
                            showToast(
                                getLangResource().getString(R.string.msg_thank_for_review),
                                2
                            )
                            onDataTransfer(true)
                            dismissAllowingStateLoss()
                        } else if (result.data is Double)
                            dismissAllowingStateLoss().also {
                                customNav(R.id.nav_forcefully_logout)
                            }
                        else showToast(
                            getLangResource().getString(R.string.server_error)
                        )
                    }
                    is ApiResult.Failure -> {
                        ProgressUtils.closeProgressIndicator()
                        showToast(getLangResource().getString(R.string.server_error))
                    }
                    is ApiResult.NoData -> {
                        ProgressUtils.closeProgressIndicator()
                        // For NoData, the payload itself is shown as the toast message.
                        showToast(result.data)
                    }
                    is ApiResult.InProgress -> ProgressUtils.showProgressIndicator(requireContext())
                }
            }
        }
    }

    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        // Any other id, for example when the selection is cleared, leaves spotReview at its last
        // value.
        when (checkedId) {
            R.id.chip_excellent -> spotReview = binding.chipExcellent.text.trim().toString()
            R.id.chip_good -> spotReview = binding.chipGood.text.trim().toString()
            R.id.chip_worse -> spotReview = binding.chipWorse.text.trim().toString()
        }
    }

}
