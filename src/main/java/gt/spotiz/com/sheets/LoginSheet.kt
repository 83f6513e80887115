/*
 * Shows a full-height bottom-sheet login form that prefills remembered credentials, sends a login
 * request and reacts to each result state. onViewCreated fills the fields from AppPreferences,
 * sets texts from langResource and wires the click listeners. Tapping login disables the button
 * and asks for fine location, and whatever the answer, the permission callback validates the
 * fields and observes the request through the shared UserViewModel. A verified user is handed to
 * onDataTransfer and the sheet closes, while an unverified one gets VerifyEmailDialogFragment. The
 * remember-me checkbox stores or clears the email and password, both when toggled and after a
 * successful response.
 */
package gt.spotiz.com.sheets

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.databinding.BmSheetLoginBinding
import gt.spotiz.com.dialog.BaseBottomSheetDialogFragment
import gt.spotiz.com.dialog.ForgotPasswordDialogFragment
import gt.spotiz.com.dialog.VerifyEmailDialogFragment
import gt.spotiz.com.marketing.AdjustEvents
import gt.spotiz.com.marketing.MoEngageData
import gt.spotiz.com.model.RememberMe
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.model.UserDetailsLoginBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.UserViewModel

/**
 * onDataTransfer defaults to a no-op and is called only with the parsed UserDetails of a verified
 * login.
 */
class LoginSheet(private val onDataTransfer: (UserDetails) -> Unit = {}) :
    BaseBottomSheetDialogFragment(), View.OnClickListener {

    override val closesWhenRebuilt = true

    // The binding is created once, on first use, and setLayout hands out its root, so every method
    // works on the same views.
    private val _binding by lazy { BmSheetLoginBinding.inflate(layoutInflater) }
    // activityViewModels makes this sheet share the host activity's UserViewModel instance.
    private val _userViewModel: UserViewModel by activityViewModels()

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CoordinatorLayout = _binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getRememberUserData()
        setupLanguage()
        clickListeners()
    }

    private fun getRememberUserData() {
        // Get the remember me data from Preference
        val getData = AppPreferences.getRememberedData(requireContext())

        with(_binding) {
            etEmailPhone.setText(getData.userEmailMobile)
            etLoginPassword.setText(getData.userPassword)

            // Only a non-blank saved email ticks the box, so a saved password alone leaves it
            // unticked.
            if (getData.userEmailMobile.isNotBlank()) {
                chkBoxRememberMe.isChecked = true
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // The coordinator height is set to the full display height in pixels, so on a
        // 2400-pixel-tall display the sheet root becomes 2400 pixels high.
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        with(_binding.rootCoordinator) { layoutParams.height = height }

    }

    private fun setupLanguage() {

        with(_binding) {
            tvLoginHeading.text = langResource.getText(R.string.login_heading)
            tvLoginDesc.text = langResource.getText(R.string.login_desc)
            etEmailPhone.hint = langResource.getText(R.string.hint_email_phone)
            etLoginPassword.hint = langResource.getText(R.string.hint_password)
            chkBoxRememberMe.text = langResource.getText(R.string.chk_box_txt_remember_me)
            tvForgotPassword.text = langResource.getText(R.string.tv_txt_forgot_password)

            // The button reuses the heading string.
            btnLogin.text = langResource.getText(R.string.login_heading)
        }
    }

    private fun clickListeners() {
        _binding.btnLogin.setOnClickListener(this)
        _binding.chkBoxRememberMe.setOnClickListener(this)
        _binding.tvForgotPassword.setOnClickListener(this)
        _binding.ivClose.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The ids match the four views registered in clickListeners, and other ids are ignored.
        when (v.id) {
            R.id.btn_login -> loginUser()
            R.id.chkBox_remember_me -> checkEmailPasswordRemembered()
            R.id.tv_forgot_password -> ForgotPasswordDialogFragment().show(
                parentFragmentManager, "forgot password"
            )
            R.id.iv_close -> dismissAllowingStateLoss()
        }
    }

    private fun loginUser() {
        // The button is disabled before the permission dialog opens so repeated taps cannot start
        // a second request, and each path in the callback enables it again.
        blockAndReleaseUi(false)
        // Only the first entry of permissionsForLocation is requested.
        requestPermissionLauncher.launch(permissionsForLocation[0])
    }

    // Both this array and the launcher below are property initializers, so they are created when
    // the fragment is constructed, as registerForActivityResult must be called before the fragment
    // is created.
    private val permissionsForLocation: Array<String> = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
    )

    // Launcher for requesting permission; the login proceeds whatever the result
    private val requestPermissionLauncher = registerForActivityResult(

        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        // Get the values from views
        val emailOrPhone = _binding.etEmailPhone.text.toString().trim()
        // Values are trimmed, so a field holding only spaces counts as empty.
        val password = _binding.etLoginPassword.text.toString().trim()

        // Check if EditText is empty
        when {

            // The email is checked first, so if both fields are empty only the email error
            // appears.
            TextUtils.isEmpty(emailOrPhone) -> {
                showToast(langResource.getText(R.string.email_error).toString())
                blockAndReleaseUi()
                return@registerForActivityResult
            }
            TextUtils.isEmpty(password) -> {
                showToast(langResource.getText(R.string.pass_error).toString())
                blockAndReleaseUi()
                return@registerForActivityResult
            }
        }

        // The body carries the trimmed inputs and the device token taken from loginActivity.
        val userDetailsLoginBody = UserDetailsLoginBody(
            userEmailAddress = emailOrPhone,
            userPassword = password,
            deviceToken = loginActivity.deviceToken,
        )

        // Each callback starts a new request and observes its result with the view lifecycle, so
        // updates stop once the view is destroyed.
        _userViewModel.sendLoginUserDetail(userDetailsLoginBody = userDetailsLoginBody)
            .observe(viewLifecycleOwner) { result ->
                when (result) {

                    is ApiResult.Success -> {
                        val response = result.data
                        // An untyped JSON object arrives as Gson's LinkedTreeMap, and writing it
                        // back to JSON then reading it as UserDetails turns it into the typed
                        // model.
                        if (response is LinkedTreeMap<*, *>) {
                            // Remove the progress indicator once the response type is known
                            ProgressUtils.closeProgressIndicator()
                            val responseData =
                                Gson().fromJson(
                                    Gson().toJson(response),
                                    UserDetails::class.java
                                )

                            // Only a verified account triggers the marketing calls, the callback
                            // and the dismissal, and the user stays on the login flow otherwise.
                            if (responseData.isVerified) {

                                AdjustEvents.login()
                                MoEngageData.setUserId(requireContext(), responseData.userId)

                                MoEngageData.hasCustomerId(requireContext())

                                MoEngageData.userName(requireContext(), responseData.userName)
                                MoEngageData.userEmail(requireContext())
                                MoEngageData.mobileNumber(requireContext())

                                onDataTransfer(responseData)

                                dismissAllowingStateLoss()
                            } else {
                                // The verify dialog's callback dismisses this sheet and then
                                // starts DashboardActivity.
                                VerifyEmailDialogFragment(emailOrPhone) {
                                    dismissAllowingStateLoss()
                                    startActivity(
                                        Intent(
                                            requireActivity(),
                                            DashboardActivity::class.java
                                        )
                                    )
                                }.show(parentFragmentManager, "")
                            }


                            // Check if the user wants to be remembered
                            if (_binding.chkBoxRememberMe.isChecked) {
                                // Credentials are saved after any object response, verified or
                                // not, reading the fields again rather than reusing the validated
                                // values.
                                val getData = RememberMe(
                                    userEmailMobile = _binding.etEmailPhone.text.toString().trim(),
                                    userPassword = _binding.etLoginPassword.text.toString().trim()
                                )

                                AppPreferences.insertRememberData(getData, requireContext())
                            }

                        } else {
                            ProgressUtils.closeProgressIndicator()
                            // A bare JSON number is read by Gson as a Double, and that response
                            // shape sends the user to the forced-logout destination.
                            if (response is Double) {
                                dismissAllowingStateLoss()
                                customNav(R.id.nav_forcefully_logout)
                            } else {
                                showToast(langResource.getString(R.string.server_error))
                            }
                        }
                    }

                    is ApiResult.Failure -> {

                        // A failure shows a generic server error.
                        showToast(langResource.getString(R.string.server_error))
                        ProgressUtils.closeProgressIndicator()
                    }

                    is ApiResult.NoData -> {
                        ProgressUtils.closeProgressIndicator()
                        // The message is compared with the localized "email not verified" text, so
                        // a match opens the same verify dialog as an unverified success, and any
                        // other message is shown as given.
                        val response = result.data
                        when (response) {
                            langResource.getString(R.string.email_not_verified) -> {
                                VerifyEmailDialogFragment(emailOrPhone) {
                                    dismissAllowingStateLoss()
                                    startActivity(
                                        Intent(
                                            requireActivity(),
                                            DashboardActivity::class.java
                                        )
                                    )
                                }.show(parentFragmentManager, "")
                            }
                            else -> {
                                showToast(response)
                            }
                        }
                    }
                    is ApiResult.InProgress -> ProgressUtils.showProgressIndicator(requireContext())

                }
                // InProgress keeps the button disabled, and every other state enables it again.
                if (result !is ApiResult.InProgress) blockAndReleaseUi()
            }
    }

    // The default true releases the button, and false blocks it.
    private fun blockAndReleaseUi(click: Boolean = true) {
        with(_binding) {
            btnLogin.isEnabled = click
        }

    }

    // Runs after the click has toggled the box, so isChecked is already the new state.
    private fun checkEmailPasswordRemembered() {
        val email = _binding.etEmailPhone.text.toString().trim()
        val password = _binding.etLoginPassword.text.toString().trim()

        when (_binding.chkBoxRememberMe.isChecked) {
            true -> {
                when {
                    // Ticking with either field empty shows an error and reverts the tick, so
                    // nothing is stored.
                    email.isEmpty() || password.isEmpty() -> {
                        requireView().showSnack(
                            langResource.getString(R.string.error_email_password),
                            isError = true
                        )
                        _binding.chkBoxRememberMe.isChecked = false
                    }
                    else -> {
                        val getData = RememberMe(
                            userEmailMobile = email, userPassword = password
                        )
                        AppPreferences.insertRememberData(getData, requireContext())
                    }
                }
            }
            else -> {

                // Unticking removes the stored credentials, so the next sheet opens empty.
                AppPreferences.clearPreferenceOfRememberData(requireContext())
                _binding.chkBoxRememberMe.isChecked = false
            }
        }
    }

    // The sheet uses its own dialog theme instead of the default.
    override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme
}
