/*
 * Lists the community posts from the shared CommunityViewModel's myPosts result, newest first,
 * under a header showing the user's profile, the post count and the summed recommendation count.
 * onViewCreated chooses coordinates from the arguments or from the activity's current location,
 * attaches the lazily built adapter and calls getMyPosts, which turns the untyped payload into
 * CommunityMyPosts. Adapter clicks open either a popup with edit and delete actions or the private
 * spot detail dialog. Creating, editing or deleting a post reloads the list through getMyPosts
 * with the stored coordinates. A Double payload in any server result sends the user to the forced
 * logout destination.
 */
package gt.spotiz.com.ui.community

import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.adapter.CommunityMyPostAdapter
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgMyPostsBinding
import gt.spotiz.com.dialog.spotDetail.PrivateSpotDetailDialogFragment
import gt.spotiz.com.model.CommunityMyPosts
import gt.spotiz.com.model.EditCommunityPostBody
import gt.spotiz.com.model.Post
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.sheets.AskCommunitySheet
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.setImage
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.CommunityViewModel
import gt.spotiz.com.viewModels.GlobalSettingViewModel
import gt.spotiz.com.viewModels.UserViewModel
import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

class MyPostsFragment : BaseFragment(), View.OnClickListener {

    /**
     * Inflated on first use and returned from setLayout, so the same binding backs every view
     * access in this fragment.
     */
    private val _binding by lazy { FgMyPostsBinding.inflate(layoutInflater) }
    /**
     * Scoped to the activity, so myPosts and deleteCommunityPosts go through a view model instance
     * shared at activity level rather than one owned by this fragment.
     */
    private val _communityViewModel: CommunityViewModel by activityViewModels()
    private val _globalSettingViewModel: GlobalSettingViewModel by viewModels()
    private val _userViewModel: UserViewModel by viewModels()
    /**
     * Coordinates used for every list reload and handed to the adapter; set in onViewCreated and
     * reused after a post is created, edited or deleted.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Sum of totalRecommendation over the loaded posts, shown in tvSuggestions; reset before
     * summing so a reload does not add onto the previous total.
     */
    private var totalRecommendations = 0

    private val timeFormatter: DateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME

    /**
     * A missing arguments bundle or key yields the string "null" through toString on null, which
     * is why onViewCreated compares against that text instead of checking for null.
     */
    private val postLatitude: String by lazy {
        arguments?.getString("latitude").toString()
    }

    private val postLongitude: String by lazy {
        arguments?.getString("longitude").toString()
    }

    override fun setLayout(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLanguage()

        clickListener()

        // Fills the profile header whenever the user value changes; a null value leaves the header
        // as it was.
        _userViewModel.user.observe(viewLifecycleOwner) { userDetails ->
            userDetails?.let {
                _binding.ivUserProfile.setImage(it.userProfileImage, true, true)
                _binding.tvUserName.text = it.userName

                // An empty mobile number hides the phone row rather than showing blank text.
                if (it.userMobileNumber == "")
                    _binding.tvUserPhone.visibility = View.GONE
                else
                    _binding.tvUserPhone.text = it.userMobileNumber
            }
        }

        if (postLatitude == "null") {
            latitude = currentActivity.currentLat
            longitude = currentActivity.currentLng
        } else {
            latitude = postLatitude.toDouble()
            longitude = postLongitude.toDouble()

            _binding.root.showSnack(
                langResource.getString(R.string.post_success_msg),
                isError = false
            )
        }

        // Reading the lazy adapter here builds it, so langResource, currentActivity and
        // parentFragmentManager must already be usable at this point.
        _binding.rvCommunity.adapter = _communityMyPostAdapter

        getMyPosts(latitude, longitude)
    }

    private fun setupLanguage() {
        _binding.tvMyPosts.text = langResource.getString(R.string.tv_my_posts)
        _binding.btnNewCommunity.text = langResource.getString(R.string.btn_new)
        _binding.tvEmpty.text = langResource.getString(R.string.empty_screen)
        _binding.tvAskCommunity.text =
            langResource.getString(R.string.tv_ask_community_text)
    }

    private fun clickListener() {
        _binding.btnNewCommunity.setOnClickListener(this)
    }

    /**
     * Only the new-post button is registered with this listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_new_community -> {
                // A true result from the sheet reloads the list for the stored coordinates and
                // shows the success snack; a false result changes nothing.
                AskCommunitySheet(false, false, onDataTransfer = {
                    if (it) {
                        getMyPosts(latitude, longitude)
                        _binding.root.showSnack(
                            langResource.getString(R.string.post_success_msg),
                            isError = false
                        )
                    }
                }).show(
                    parentFragmentManager,
                    "askCommunity"
                )
            }
        }
    }

    /**
     * Built on first access. The callback dispatches on the id of the clicked child view together
     * with the post that row belongs to.
     */
    private val _communityMyPostAdapter: CommunityMyPostAdapter by lazy {
        CommunityMyPostAdapter(
            languageResource = langResource,
            featureList = currentActivity.featureList,
            fragmentManager = parentFragmentManager,
            callback = { view, pos, myPost ->
                when (view.id) {
                    R.id.iv_option_black -> {
                        showPopUp(view, myPost)
                    }

                    R.id.btn_view_spot -> {
                        val bundle = Bundle()
                        // getSpotDetails is forced non-null with !!, so this button assumes the
                        // post carries spot details; a null value throws.
                        bundle.putString("spot_id", myPost.getSpotDetails!!.id.toString())
                        bundle.putBoolean("isCountryChanged", false)
                        bundle.putString("amount", "300")
                        openPrivateSpotDetail(bundle)
                    }

                    R.id.linear_suggested_details -> {
                        val bundle = Bundle()
                        // Uses only the first suggested spot; an empty suggestionSpot list would
                        // throw an index error here.
                        bundle.putString(
                            "spot_id", myPost.suggestionSpot[0].getSpotDetails.spotiId.toString()
                        )
                        bundle.putBoolean("isCountryChanged", false)
                        bundle.putString("amount", "300")
                        openPrivateSpotDetail(bundle)
                    }
                }
            },
        )
    }

    /**
     * The parameters shadow the fields of the same name, and callers pass those fields. Each call
     * registers an observer on myPosts tied to viewLifecycleOwner, which handles the progress,
     * success, failure and no-data states.
     */
    private fun getMyPosts(latitude: Double, longitude: Double) {
        totalRecommendations = 0

        _communityViewModel.myPosts.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.InProgress -> ProgressUtils.showProgressIndicator(requireContext())
                is ApiResult.Success -> {
                    ProgressUtils.closeProgressIndicator()
                    // The payload arrives untyped: a map is a posts response, a Double leads to
                    // forced logout, and anything else shows a server error toast.
                    when (result.data) {
                        is LinkedTreeMap<*, *> -> {
                            // Round-trips the map through JSON so Gson can bind it to
                            // CommunityMyPosts with its declared field types.
                            val myPosts = Gson().fromJson(
                                Gson().toJson(result.data),
                                CommunityMyPosts::class.java
                            )

                            // The adapter receives the same coordinates that were used for the
                            // request.
                            _communityMyPostAdapter.latitude = latitude
                            _communityMyPostAdapter.longitude = longitude

                            _binding.tvPosts.text =
                                langResource.getString(R.string.tv_posts, myPosts.totalPosts.toString())

                            totalRecommendations = 0

                            // An empty list shows the empty view and clears the adapter so rows
                            // from an earlier load disappear.
                            if (myPosts.posts.isEmpty()) {
                                _binding.linearEmptyView.visibility = View.VISIBLE
                                _communityMyPostAdapter.clearList()
                            } else {
                                _binding.linearEmptyView.visibility = View.GONE
                                // Sorts ascending by epoch milliseconds parsed from dateTime, then
                                // reverses, giving newest first. For example, times 1000, 3000 and
                                // 2000 sort to 1000, 2000, 3000 and end as 3000, 2000, 1000. Each
                                // dateTime must parse as an ISO date-time with an offset,
                                // otherwise parsing throws.
                                _communityMyPostAdapter.addMyPostList(myPosts.posts.sortedWith(
                                    compareBy {
                                        Date.from(
                                            Instant.from(
                                                OffsetDateTime.parse(
                                                    it.dateTime,
                                                    timeFormatter
                                                )
                                            )
                                        ).time.toLong()
                                    }
                                ).reversed())

                                // The sum covers all posts; for example, recommendations of 2, 0
                                // and 5 give 7. The empty branch skips this, so the total stays 0.
                                myPosts.posts.forEach {
                                    totalRecommendations += it.totalRecommendation
                                }
                            }

                            _binding.tvSuggestions.text =
                                langResource.getString(R.string.tv_suggestions, totalRecommendations.toString())
                        }

                        is Double -> {
                            customNav(R.id.nav_forcefully_logout)
                        }

                        else -> {
                            showToast(
                                langResource.getString(R.string.server_error),
                            )
                        }
                    }
                }

                is ApiResult.Failure -> {
                    // Failure and NoData both show an error snack and then close the progress
                    // indicator; NoData shows the message carried in the result.
                    requireView().showSnack(
                        langResource.getString(R.string.server_error),
                        isError = true
                    )
                    ProgressUtils.closeProgressIndicator()
                }

                is ApiResult.NoData -> {
                    requireView().showSnack(result.data, isError = true)
                    ProgressUtils.closeProgressIndicator()
                }
            }
        }
    }

    /**
     * Deletes by communityPostId and, on a map payload, reloads the list with the stored
     * coordinates. Every other outcome is handled the same way as in getMyPosts.
     */
    private fun deleteMyPost(myPost: Post) {
        _communityViewModel.deleteCommunityPosts(myPost.communityPostId).observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    ProgressUtils.closeProgressIndicator()

                    when (result.data) {
                        is LinkedTreeMap<*, *> -> {
                            getMyPosts(latitude, longitude)
                        }

                        is Double -> {
                            customNav(R.id.nav_forcefully_logout)
                        }

                        else -> {
                            showToast(
                                langResource.getString(R.string.server_error),
                            )
                        }
                    }
                }

                is ApiResult.Failure -> {
                    requireView().showSnack(
                        langResource.getString(R.string.server_error),
                        isError = true
                    )
                    ProgressUtils.closeProgressIndicator()
                }

                is ApiResult.NoData -> {
                    requireView().showSnack(result.data, isError = true)
                    ProgressUtils.closeProgressIndicator()
                }

                is ApiResult.InProgress -> {
                    ProgressUtils.showProgressIndicator(requireContext())
                }
            }
        }
    }

    /**
     * Shows the edit and delete menu beside the tapped option icon, placed from the anchor's
     * position on screen.
     */
    private fun showPopUp(
        anchor: View,
        post: Post
    ) {
        val popupMenu = PopupWindow(context)
        val layout =
            LayoutInflater.from(context).inflate(R.layout.dialog_post_options, null)

        val tvMenuEdit = layout.findViewById<MaterialTextView>(R.id.tv_menu_edit)
        val tvMenuDelete = layout.findViewById<MaterialTextView>(R.id.tv_menu_delete)

        val location = IntArray(2)
        anchor.getLocationOnScreen(location)

        val x = location[0]
        val y = location[1]

        // Refreshes every adapter row whenever the menu closes, whichever way it was dismissed.
        popupMenu.setOnDismissListener {
            _communityMyPostAdapter.notifyDataSetChanged()
        }

        val anchorRect = Rect(
            location[0],
            location[1],
            location[0] + anchor.width,
            location[1] + anchor.height
        )

        popupMenu.contentView = layout
        popupMenu.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupMenu.height = WindowManager.LayoutParams.WRAP_CONTENT

        popupMenu.setBackgroundDrawable(null)
        popupMenu.isTouchable = true
        popupMenu.isFocusable = false
        popupMenu.isOutsideTouchable = true
        popupMenu.elevation = 10f
        // Places the menu at fixed pixel offsets from the anchor's top-left screen corner.
        popupMenu.showAtLocation(anchor, Gravity.NO_GRAVITY, x + 50, y - 100)

        val screenHeight = Resources.getSystem().displayMetrics.heightPixels

        tvMenuEdit.setOnClickListener {
            AskCommunitySheet(
                true,
                false,
                EditCommunityPostBody(
                    communityPostId = post.communityPostId,
                    latitude = post.latitude.toDouble(),
                    longitude = post.longitude.toDouble(),
                    features = post.features,
                    vehicle_type_id = post.getVehicleType.vehicleTypeId,
                    type =  post.type,
                    address = post.address,
                    description = post.description,
                    moreInfo = post.moreInfo ?: ""
                ),
                onDataTransfer = {
                    if (it) {
                        getMyPosts(latitude, longitude)
                    }
                }
            ).show(
                parentFragmentManager,
                "askCommunity"
            )

            popupMenu.dismiss()
        }

        tvMenuDelete.setOnClickListener {
            // The menu is dismissed right away while the delete request is still running; the
            // result is handled by the observer inside deleteMyPost.
            deleteMyPost(post)

            popupMenu.dismiss()
        }
    }

    /**
     * The dialog's callback value is passed as the argument to the private spot summary
     * destination, and the given bundle becomes the dialog's arguments.
     */
    private fun openPrivateSpotDetail(bundle: Bundle?) {
        val privateSpotDetailDialog = PrivateSpotDetailDialogFragment {
            customNav(
                R.id.nav_private_spot_summary,
                it
            )
        }
        privateSpotDetailDialog.arguments = bundle
        privateSpotDetailDialog.show(
            parentFragmentManager,
            "PrivateSpot detail dialog"
        )
    }
}
