/*
 * Shows the user's profile header above a four-tab pager (profile, vehicle, reviews, settings) and
 * lets the user replace the profile picture with one picked from the gallery. Half a second after
 * the view is created, a coroutine wires the image click, observes the profile LiveData, binds the
 * pager and registers a back callback. Each tab has its own lazily inflated custom view. The
 * selected tab is drawn with a blue circle, and nonSelectedView resets the other three. The
 * selected index is stored in AppPreferences.lastViewPagerPosition, which setLayout resets to 0.
 * The picked image is uploaded as a multipart part, and the response is handled by the runtime
 * type of its data.
 */
package gt.spotiz.com.ui.profile

import android.Manifest
import android.app.Activity.RESULT_OK
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.adapter.CustomPagerAdapter
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgProfileBinding
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.FileUtils
import gt.spotiz.com.utils.Permission
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.openGallery
import gt.spotiz.com.utils.extensions.setImage
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.ProfileViewModel
import gt.spotiz.com.viewModels.UserViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements View.OnClickListener so that clickListeners can pass the fragment itself to the
 * profile image, with every click routed through onClick.
 */
class ProfileFragment :
    BaseFragment(),
    View.OnClickListener {
    // Properties
    private val _binding: FgProfileBinding by lazy {
        // The binding is created lazily from the fragment's layoutInflater and held for the
        // fragment's lifetime, so every setLayout call returns the same root view.
        FgProfileBinding.inflate(layoutInflater)
    }

    // ViewModels
    private val _userViewModel: UserViewModel by activityViewModels()
    /**
     * Scoped to the activity, so the upload result and the picture change reach the same instances
     * as other fragments in that activity.
     */
    private val _profileViewModel: ProfileViewModel by activityViewModels()

    // Tabs lazy load
    private val _tabNames: Array<String> by lazy {
        // The order of the names must match _tabIcons, the fragment order in bindViewPager and the
        // positions 0 to 3 used by the mediator and nonSelectedView, because all of them are
        // indexed by tab position.
        arrayOf(
            langResource.getString(R.string.heading_profile),
            langResource.getString(R.string.heading_vehicle),
            langResource.getString(R.string.heading_reviews),
            langResource.getString(R.string.heading_setting),
        )
    }
    /**
     * Indexed by tab position in bindCustomView and selectedTabView, so position 1 always shows
     * ic_car.
     */
    private val _tabIcons: Array<Int> = arrayOf(R.drawable.ic_profile_screen, R.drawable.ic_car, R.drawable.ic_star, R.drawable.ic_outlined_setting)
    private val _profileView: View by lazy {
        // Each tab keeps its own inflated view so that nonSelectedView can restyle it later. Being
        // lazy, the view is inflated only on first use, when requireContext is valid, and with no
        // parent because the TabLayout adopts it.
        LayoutInflater.from(requireContext()).inflate(R.layout.tab_background, null)
    }
    private val _vehicleView: View by lazy {
        LayoutInflater.from(requireContext()).inflate(R.layout.tab_background, null)
    }
    private val _reviewView: View by lazy {
        LayoutInflater.from(requireContext()).inflate(R.layout.tab_background, null)
    }
    private val _settingView: View by lazy {
        LayoutInflater.from(requireContext()).inflate(R.layout.tab_background, null)
    }
    /**
     * Kept so that a repeated bindViewPager detaches the old mediator before attaching a new one.
     */
    private var _tabMediator: TabLayoutMediator? = null
    /**
     * Kept so that the previous listener can be removed before a new one is added, which stops one
     * selection from triggering duplicate restyles.
     */
    private var _tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    // Permission for storage
    private val _permission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

    // Override Functions
    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = run {
        // Every new view starts on the first tab, because bindViewPager reads this value for the
        // pager's current item.
        AppPreferences.lastViewPagerPosition = 0
        _binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // The delay is bound to viewLifecycleOwner, so it is cancelled if the view is
            // destroyed first. Until it ends, taps on the profile image do nothing and the pager
            // has no adapter.
            delay(500)
            clickListeners()
            setUserProfile()
            handleBackPressedFromFragment()
        }
    }

    private fun clickListeners() {
        _binding.ivProfile.setOnClickListener(this)
    }


    private fun bindViewPager(userDetails: UserDetails) {
        val adapter = CustomPagerAdapter(requireActivity())
        adapter.addFragment(ProfileDataFragment())
        adapter.addFragment(ProfileVehicleFragment())
        adapter.addFragment(ProfileReviewsFragment())
        // Only the settings tab is given the user details, which come from
        // currentActivity.userData via setUserProfile.
        adapter.addFragment(ProfileSettingFragment(userDetails))
        _binding.profilePager.adapter = adapter
        // The start page is set from the stored preference before the mediator is attached.
        _binding.profilePager.currentItem = AppPreferences.lastViewPagerPosition
        // With saving off, the pager does not restore its own page after recreation, so the stored
        // preference is the only source of the position.
        _binding.profilePager.isSaveEnabled = false
        _tabMediator?.detach()
        // The mediator builds a custom view for each position. Only position 0 receives the
        // selected style at first, matching the reset in setLayout.
        _tabMediator = TabLayoutMediator(_binding.profileTabLayout, _binding.profilePager) { tab, position ->
            when (position) {
                0 -> tab.customView =
                    bindCustomView(
                        _profileView,
                        0,
                        R.drawable.circle_blue,
                        R.color.white,
                        R.color.private_icon_color,
                    )
                1 -> tab.customView = bindCustomView(_vehicleView, 1)
                2 -> tab.customView = bindCustomView(_reviewView, 2)
                3 -> tab.customView = bindCustomView(_settingView, 3)
            }
        }.also { it.attach() }
        // Removes the listener added by an earlier bind, if there was one.
        _tabSelectedListener?.let { _binding.profileTabLayout.removeOnTabSelectedListener(it) }
        _binding.profileTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Stores the index for the next bind and restyles all four tab views for the new
                // selection.
                AppPreferences.lastViewPagerPosition = tab.position
                nonSelectedView(tab.position)
            }

            // Left empty because nonSelectedView already resets the styles of every tab that is
            // not selected.
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        }.also { _tabSelectedListener = it })
    }

    private fun setUserProfile() {
        // A null profile is skipped and the header keeps its previous values. Non-null updates
        // refill the image, name, number and email each time the value changes.
        userViewModel.profileLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                _binding.ivProfile.setImage(it.userProfileImage, true, true)
                _binding.tvUserName.text = it.userName
                // An empty number hides the phone icon but keeps its space in the layout.
                _binding.ivNumber.isInvisible = it.userMobileNumber.isEmpty()
                _binding.tvUserNumber.text = it.userMobileNumber
                _binding.tvUserEmail.text = it.userEmailAddress
            }
        }
        // The pager is bound once per view, from the activity's user data rather than from the
        // observed LiveData, so later profile updates do not rebuild the tabs.
        bindViewPager(currentActivity.userData)
    }

    /**
     * The default arguments give the unselected style (grey circle and dark icon and text). The
     * same view is returned, ready to assign to tab.customView.
     */
    private fun bindCustomView(
        view: View,
        pos: Int,
        imgBack: Int = R.drawable.circle_tab_background,
        imgIconColor: Int = R.color.profile_icon_dark,
        textColor: Int = R.color.profile_icon_dark,
    ): View {
        val tvBackground = view.findViewById<ImageView>(R.id.iv_tab_background)
        val ivText = view.findViewById<ImageView>(R.id.iv_tab_vehicle)
        val tvText = view.findViewById<MaterialTextView>(R.id.tv_tab_name)
        tvBackground.setImageDrawable(ContextCompat.getDrawable(requireContext(), imgBack))
        ivText.setImageDrawable(ContextCompat.getDrawable(requireContext(), _tabIcons[pos]))
        tvText.text = _tabNames[pos]
        // Both branches apply the same icon tint. On Marshmallow and newer the text colour is read
        // through resources.getColor with no theme, a two-argument overload that exists only from
        // API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ivText.setColorFilter(ContextCompat.getColor(requireContext(), imgIconColor))
            tvText.setTextColor(resources.getColor(textColor, null))
        } else {
            ivText.setColorFilter(ContextCompat.getColor(requireContext(), imgIconColor))
            tvText.setTextColor(ContextCompat.getColor(requireContext(), textColor))
        }
        return view
    }

    /**
     * Applies the same styling as bindCustomView but returns nothing, restyling a tab view that is
     * already attached. With its default arguments it draws the unselected style.
     */
    private fun selectedTabView(
        view: View,
        pos: Int,
        imgBack: Int = R.drawable.circle_tab_background,
        imgIconColor: Int = R.color.profile_icon_dark,
        textColor: Int = R.color.profile_icon_dark,
    ) {
        val tvBackground = view.findViewById<ImageView>(R.id.iv_tab_background)
        val ivText = view.findViewById<ImageView>(R.id.iv_tab_vehicle)
        val tvText = view.findViewById<MaterialTextView>(R.id.tv_tab_name)
        tvBackground.setImageDrawable(ContextCompat.getDrawable(requireContext(), imgBack))
        ivText.setImageDrawable(ContextCompat.getDrawable(requireContext(), _tabIcons[pos]))
        tvText.text = _tabNames[pos]
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ivText.setColorFilter(ContextCompat.getColor(requireContext(), imgIconColor))
            tvText.setTextColor(resources.getColor(textColor, null))
        } else {
            ivText.setColorFilter(ContextCompat.getColor(requireContext(), imgIconColor))
            tvText.setTextColor(ContextCompat.getColor(requireContext(), textColor))
        }
    }

    /**
     * Resets the three other tabs to the default style and then gives the chosen tab the blue
     * style. For example, position 2 resets the views for 0, 1 and 3 and draws _reviewView with
     * circle_blue, a white icon and private_icon_color text. Any position outside 0 to 3 changes
     * nothing.
     */
    fun nonSelectedView(position: Int) {
        when (position) {
            0 -> {
                selectedTabView(_vehicleView, 1)
                selectedTabView(_reviewView, 2)
                selectedTabView(_settingView, 3)
                selectedTabView(
                    _profileView,
                    position,
                    R.drawable.circle_blue,
                    R.color.white,
                    R.color.private_icon_color,
                )
            }
            1 -> {
                selectedTabView(_profileView, 0)
                selectedTabView(_reviewView, 2)
                selectedTabView(_settingView, 3)
                selectedTabView(
                    _vehicleView,
                    position,
                    R.drawable.circle_blue,
                    R.color.white,
                    R.color.private_icon_color,
                )
            }
            2 -> {
                selectedTabView(_profileView, 0)
                selectedTabView(_vehicleView, 1)
                selectedTabView(_settingView, 3)
                selectedTabView(
                    _reviewView,
                    position,
                    R.drawable.circle_blue,
                    R.color.white,
                    R.color.private_icon_color,
                )
            }
            3 -> {
                selectedTabView(_profileView, 0)
                selectedTabView(_vehicleView, 1)
                selectedTabView(_reviewView, 2)
                selectedTabView(
                    _settingView,
                    position,
                    R.drawable.circle_blue,
                    R.color.white,
                    R.color.private_icon_color,
                )
            }
        }
    }

    private fun handleBackPressedFromFragment() {
        // The callback lives only as long as the view. The first back press just disables it, so
        // that press is consumed without navigating and later presses go to the next handler.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isEnabled = false
            }
        })
    }

    // Click Handler
    override fun onClick(v: View) {
        // Only the profile image is handled, and all other ids are ignored.
        when (v.id) {
            R.id.iv_profile -> {
                // If the permission is already held, the gallery opens at once. Otherwise the
                // permission is requested, and its launcher opens the gallery when the user grants
                // it.
                if (Permission.hasPermissions(requireContext(), _permission[0])) {
                    activityResults.launch(openGallery())
                } else {
                    _storagePermissionLauncher.launch(_permission[0])
                }
            }
            else -> Unit
        }
    }

    // Storage permission launcher, opens the gallery once granted
    private val _storagePermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted: Boolean ->
            if (isGranted) activityResults.launch(openGallery()) else requireView().showSnack(langResource.getString(R.string.error_storage_permission), false, true)
        }

    // Gallery launcher, uploads the picked image as the profile picture
    private val activityResults =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { activityResult ->
            val data: Uri? = activityResult.data?.data
            // A cancelled pick or a result without a Uri is ignored, and nothing is uploaded.
            if (activityResult.resultCode == RESULT_OK && data != null) {
                val imagePath: Uri = data
                // The !! turns a null result from FileUtils.getFile into a NullPointerException.
                val file: File = FileUtils.getFile(requireContext(), imagePath)!!
                // The media type comes from the content resolver. If getType returns null, the
                // string "null" does not parse, so the body is sent with no content type.
                val requestFile: RequestBody =
                    file.asRequestBody(
                        requireContext().contentResolver.getType(imagePath).toString().toMediaTypeOrNull(),
                    )
                // The image is sent in the form field "profile_avatar", under the file's own name.
                val id: MultipartBody.Part = MultipartBody.Part.createFormData("profile_avatar", file.name, requestFile)
                // Each pick observes a new LiveData from the view model, and the branches below
                // close the progress indicator that InProgress opens.
                _profileViewModel.updateProfilePicture(id).observe(viewLifecycleOwner) { apiResult ->
                    when (apiResult) {
                        is ApiResult.Success -> {
                            // The untyped data is dispatched by its runtime class. A JSON object
                            // means success, a bare number leads to a forced logout, and anything
                            // else is shown as a server error.
                            when (apiResult.data) {
                                is LinkedTreeMap<*, *> -> {
                                    // Gson gives an untyped JSON object as a LinkedTreeMap, so it
                                    // is written back to JSON and parsed again to get a typed
                                    // UserDetails.
                                    val gSon = Gson().fromJson(Gson().toJson(apiResult.data), UserDetails::class.java)
                                    _binding.ivProfile.setImage(gSon.userProfileImage, true)
                                    // Sends the new image to the shared UserViewModel so that
                                    // other observers of the profile can pick it up.
                                    _userViewModel.updateProfilePicture(gSon.userProfileImage)
                                    ProgressUtils.closeProgressIndicator()
                                }

                                is Double -> {
                                    // Gson parses an untyped JSON number as a Double, and that
                                    // case navigates to the forced-logout destination.
                                    ProgressUtils.closeProgressIndicator()
                                    customNav(R.id.nav_forcefully_logout)
                                }

                                else -> {
                                    showToast(langResource.getString(R.string.server_error))
                                    ProgressUtils.closeProgressIndicator()
                                }
                            }
                        }
                        is ApiResult.Failure -> {
                            showToast(langResource.getString(R.string.server_error))
                            ProgressUtils.closeProgressIndicator()
                        }
                        is ApiResult.InProgress -> {
                            // The indicator shown here is closed by every success branch, by
                            // Failure and by NoData.
                            ProgressUtils.showProgressIndicator(requireContext())
                        }
                        is ApiResult.NoData -> {
                            // For NoData, the data carried by the result is shown directly as the
                            // toast text.
                            showToast(apiResult.data)
                            ProgressUtils.closeProgressIndicator()
                        }
                    }
                }
            }
        }
}
