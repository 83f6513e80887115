/*
 * Shows a bottom sheet where the user rates a finished booking with stars, an optional quality
 * chip and a free-text comment, then posts the rating through MyBookingViewModel. The
 * constructor's lunchScreenFrom decides how the untyped booking is cast and unpacked into the
 * view, so it must match the booking's real type. Chip selections write into spotReview, which
 * submitReview later reads to build the posted text. When opened from the dashboard, closing the
 * sheet or a successful post also asks UserViewModel to refresh its review state.
 */
package gt.spotiz.com.dialog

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
import gt.spotiz.com.model.LastBookingReview
import gt.spotiz.com.model.MyBooking
import gt.spotiz.com.model.RatingBody
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.setImage
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.utils.extensions.toEpochTimeStamp
import gt.spotiz.com.utils.extensions.toTime
import gt.spotiz.com.viewModels.MyBookingViewModel
import gt.spotiz.com.viewModels.UserViewModel

/**
 * With the default lunchScreenFrom of 0, neither branch in checkClassType matches, so no spot
 * details are shown and both ids stay 0.
 */
class SpotReviewDialogFragment(
    private val booking: Any = Unit,
    private val userDetails: UserDetails = UserDetails(),
    private val lunchScreenFrom: Int = 0,
    private val onDataTransfer: (isTransfer: Boolean) -> Unit = {}
) :
    BaseBottomSheetDialogFragment(), View.OnClickListener,
    ChipGroup.OnCheckedStateChangeListener {

    override val closesWhenRebuilt = true

    // These values are compared against lunchScreenFrom to pick the booking type and to decide
    // whether the dashboard needs refreshing.
    companion object {
        private const val DASHBOARD = 1
        private const val MY_BOOKING = 2
    }

    // Set only by fillDetailSpotType and sent in the RatingBody, so it remains 0 unless a
    // recognized launch source filled it.
    private var _bookingId: Int = 0
    // Holds the trimmed label of the checked chip and is empty until a chip is checked.
    private var spotReview = ""
    private var _spotId: Int = 0
    // Inflated on first access, which happens in setLayout, so every later view method works on
    // the same binding.
    private val _binding: DialogSpotReviewBinding by lazy {
        DialogSpotReviewBinding.inflate(layoutInflater)
    }
    private val _myBookingViewModel by activityViewModels<MyBookingViewModel>()
    private val _userViewModel by activityViewModels<UserViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before checkClassType, because fillDetailSpotType overwrites tvHeading for
        // street spots and would otherwise be replaced by the generic heading.
        setupLanguage()
        checkClassType()
        clickListeners()
    }

    private fun setupLanguage() {
        _binding.apply {
            tvHeading.text = langResource.getString(R.string.tv_heading_review_spot)
            tvDesc.text = langResource.getString(R.string.review_desc)
            tvServiceHeading.text = langResource.getString(R.string.tv_service_exp)
            etSpotComment.hint = langResource.getString(R.string.hint_comments)
            btnSpotReview.hint = langResource.getString(R.string.btn_post_review)
            chipWorse.text = langResource.getString(R.string.review_worse)
            chipGood.text = langResource.getString(R.string.review_good)
            chipExcellent.text = langResource.getString(R.string.review_excellent)
        }
    }

    private fun checkClassType() {
        when (lunchScreenFrom) {
            DASHBOARD -> {
                // The cast throws ClassCastException if the caller passed anything else, including
                // the default Unit.
                val booking = booking as LastBookingReview
                booking.apply {
                    // The dashboard model's id is nullable, so a missing id is sent as booking 0.
                    fillDetailSpotType(
                        type,
                        address,
                        datetime,
                        profileImage,
                        id ?: 0,
                        spotsId,
                        title
                    )
                }
            }

            MY_BOOKING -> {
                val booking = booking as MyBooking
                booking.apply {
                    // For bookings from the booking list, the exit time is what appears as the
                    // booking time.
                    fillDetailSpotType(
                        type,
                        address,
                        exitTime,
                        userProfile,
                        id,
                        spotId,
                        title
                    )
                }
            }
        }
    }

    private fun clickListeners() {
        _binding.apply {
            ivClose.setOnClickListener(this@SpotReviewDialogFragment)
            btnSpotReview.setOnClickListener(this@SpotReviewDialogFragment)
            chipGroup.setOnCheckedStateChangeListener(this@SpotReviewDialogFragment)
        }
    }

    // Only "street" and "private" change the layout; any other type stores the ids but leaves both
    // detail containers untouched. The time string is parsed with the server pattern "yyyy-MM-dd
    // HH:mm:ss" by toEpochTimeStamp, and its string form is then reformatted by toTime as
    // day/month and hours:minutes.
    private fun fillDetailSpotType(
        type: String?,
        address: String?,
        dateTime: String,
        userProfile: String?,
        bId: Int,
        sId: Int,
        title: String?
    ) {
        _bookingId = bId
        _spotId = sId

        if (type == "street") {
            _binding.apply {
                streetConstraint.visibility = View.VISIBLE
                tvSpotTitle.text = address
                tvHeading.text = langResource.getString(R.string.tv_heading_street_spot_review)
                ivProfile.setImage(userProfile, true)
                tvStreetBookingTime.text =
                    dateTime.toEpochTimeStamp("yyyy-MM-dd HH:mm:ss").toString()
                        .toTime("dd/MM HH:mm")
            }
        } else if (type == "private") {
            _binding.apply {
                privateConstraint.visibility = View.VISIBLE
                tvOwnerName.text = title
                tvSpotAddress.text = address
                tvHeading.text = langResource.getString(R.string.tv_heading_review_spot)
                tvPrivateBookingTime.text =
                    dateTime.toEpochTimeStamp("yyyy-MM-dd HH:mm:ss").toString()
                        .toTime("dd/MM HH:mm")
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                // Refreshing before dismissing lets the dashboard update its review state even
                // when the user skips the review.
                refreshUserData()
                dismissAllowingStateLoss()
            }

            R.id.btn_spot_review -> {
                submitReview()
            }
        }
    }

    private fun submitReview() {
        val review = _binding.etSpotComment.text.toString().trim()
        // With the Good chip checked and the comment "nice", the text sent is "Spot is Good &
        // nice"; with no comment, it is "Spot is Good".
        val adminReview = if (review.isEmpty()) {
            "Spot is $spotReview"
        } else {
            "Spot is $spotReview & $review"
        }

        // Joining the typed comment with spotReview lets the check below pass when either a chip
        // is selected or a comment is written.
        val combinedReview = "$spotReview $review"

        // A nonzero star rating plus either a chip or a comment is required; otherwise only a
        // snackbar is shown and nothing is sent.
        if (combinedReview.trim().isNotEmpty() && _binding.spotRating.rating != 0f) {
            _myBookingViewModel.sendReview(
                RatingBody(
                    _spotId, _binding.spotRating.rating,
                    adminReview, userDetails.userId, _bookingId
                )
            )
                .observe(this) {
                    when (it) {
                        is ApiResult.Success -> {
                            ProgressUtils.closeProgressIndicator()
                            // The type of the parsed success payload picks the outcome: a
                            // LinkedTreeMap, Gson's form for a JSON object, means the review was
                            // accepted, while a Double routes to the forced-logout screen.
                            when (it.data) {
                                is LinkedTreeMap<*, *> -> {
                                    // The caller learns that a review was posted before the sheet
                                    // closes.
                                    onDataTransfer(true)
                                    refreshUserData()
                                    showToast(langResource.getString(R.string.msg_thank_for_review), 2)
                                    dismissAllowingStateLoss()
                                }

                                is Double -> {
                                    dismissAllowingStateLoss()
                                    customNav(R.id.nav_forcefully_logout)
                                }

                                else -> {
                                    showToast(langResource.getString(R.string.server_error))
                                }
                            }
                        }

                        is ApiResult.Failure -> {
                            ProgressUtils.closeProgressIndicator()
                            showToast(langResource.getString(R.string.server_error))
                        }

                        is ApiResult.InProgress -> {
                            // Only the in-progress state shows the indicator; every other state
                            // closes it.
                            ProgressUtils.showProgressIndicator(requireContext())
                        }

                        is ApiResult.NoData -> {
                            ProgressUtils.closeProgressIndicator()
                            // A NoData result carries a message in data, which is shown as is.
                            showToast(it.data)
                        }
                    }
                }
        } else {
            _binding.root.showSnack(
                langResource.getString(R.string.error_write_msg),
                false,
                true
            )
        }
    }

    private fun refreshUserData() {
        // Only the dashboard launch path refreshes user data, so closing the sheet from the
        // booking list leaves UserViewModel unchanged.
        if (lunchScreenFrom == DASHBOARD) {
            _userViewModel.updateReview()
        }
    }

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CoordinatorLayout {
        // Returns the lazily inflated root as the sheet's content.
        return _binding.root
    }

    override fun onCheckedChanged(group: ChipGroup, checkedIds: MutableList<Int>) {
        // If several ids are checked, the last matching one in the list wins; an empty list leaves
        // spotReview as it was.
        for (check in checkedIds) {
            when (check) {
                R.id.chip_excellent -> {
                    spotReview = _binding.chipExcellent.text.trim().toString()
                }

                R.id.chip_good -> {
                    spotReview = _binding.chipGood.text.trim().toString()
                }

                R.id.chip_worse -> {
                    spotReview = _binding.chipWorse.text.trim().toString()
                }
            }
        }
    }
}
