/*
 * Shows a full-height bottom sheet where a user enters name, email, phone, password and dial code
 * to register an account. Clicks go through onClick. The register button first asks for the
 * fine-location permission, and the launcher callback runs registerUser whether or not it is
 * granted. registerUser checks the required fields, builds a UserDetailsRegisterBody and observes
 * the view model's result, toggling the button and progress indicator until a final state arrives.
 * An object response opens email verification, whose callback closes the sheet and passes its
 * Boolean to onDataTransfer, while a numeric response forces logout.
 */
package gt.spotiz.com.sheets

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.databinding.BmSheetRegisterBinding
import gt.spotiz.com.dialog.BaseBottomSheetDialogFragment
import gt.spotiz.com.dialog.CountryCodeSelectionDialogFragment
import gt.spotiz.com.dialog.VerifyEmailDialogFragment
import gt.spotiz.com.dialog.WebViewDialogFragment
import gt.spotiz.com.marketing.MoEngageData
import gt.spotiz.com.model.DialCode
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.model.UserDetailsRegisterBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.makeLinks
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.UserViewModel

/**
 * Takes a callback that receives the Boolean from the email verification dialog; it is called only
 * on that path and defaults to doing nothing.
 */
class RegisterSheet(private val onDataTransfer: (Boolean) -> Unit = {}) :
    BaseBottomSheetDialogFragment(),
    View.OnClickListener {

    override val closesWhenRebuilt = true

    // Inflated once on first use and returned by setLayout, so every later access touches the same
    // views.
    private val _binding by lazy { BmSheetRegisterBinding.inflate(layoutInflater) }
    private val _userViewModel: UserViewModel by activityViewModels()
    // Holds the chosen dial code; observeDialCode and openCountryCodeScreen overwrite it, and
    // registerUser stops with a toast while its dialCode is empty.
    private var _selectedDialCode: DialCode = DialCode()

    // Resolves the "registerBody" argument on first read; it is null when the fragment has no
    // arguments, while a Bundle without that key fails, through !! on API 33 and later or through
    // the non-null cast before it.
    private val userClassBody by lazy {
        arguments?.let {
            // The Class-typed getSerializable exists only from API 33, so older devices use the
            // deprecated untyped call with a cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("registerBody", UserDetailsRegisterBody::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("registerBody") as UserDetailsRegisterBody
            }
        }
    }

    /**
     * Read when the registration is sent, once the arguments LoginActivity sets are there.
     */
    private val userRegistrationBody: UserDetailsRegisterBody? get() = userClassBody

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ) = _binding.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupLanguage()
        observeDialCode()
        clickListeners()
    }

    /* ------------------ observe dialcode --------------- */
    private fun observeDialCode() {
        // Only a non-empty emitted code updates anything; the shown text uses the emitted value,
        // while the stored DialCode is read from baseParentActivity.dialCode rather than built
        // from that value.
        loginActivity.observeDialCode.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                _binding.etCrnCode.setText(String.format("+" + it))
                _selectedDialCode = baseParentActivity.dialCode
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Sets the root coordinator to the full display height in pixels each time the sheet
        // starts, so the sheet spans the screen height.
        _binding.rootCoordinator.layoutParams.height = displayMetrics.heightPixels
    }

    /*--Set language--*/
    private fun setupLanguage() {
        _binding.tvRegisterHeading.text = langResource.getText(R.string.register_heading)
        _binding.tvRegisterDesc.text = langResource.getText(R.string.register_desc)
        _binding.etRegFirstName.hint = langResource.getText(R.string.hint_first_name)
        _binding.etRegLastName.hint = langResource.getText(R.string.hint_last_name)
        _binding.etRegEmail.hint = langResource.getText(R.string.hint_email)
        _binding.etRegPhone.hint = langResource.getText(R.string.tv_phone_number)
        _binding.etRegPassword.hint = langResource.getText(R.string.hint_password)
        _binding.tvPasswordHint.text = langResource.getText(R.string.helperText_password)
        _binding.tvPrivacyPolicy.text = langResource.getText(R.string.tv_privacy_policy)
        _binding.btnRegister.text = langResource.getText(R.string.register_heading)

        // Each pair maps a phrase inside the privacy text to a listener; tapping either phrase
        // opens a WebViewDialogFragment with that phrase's link resource on the parent fragment
        // manager.
        _binding.tvPrivacyPolicy.makeLinks(
            Pair(langResource.getString(R.string.terms_and_condition), View.OnClickListener {
                val wDialog = WebViewDialogFragment(
                    3,
                    langResource.getString(R.string.link_terms_and_conditions)
                ) {}
                wDialog.show(parentFragmentManager, "Terms and conditions")
            }), Pair(langResource.getString(R.string.priv_pol), View.OnClickListener {
                val wDialog = WebViewDialogFragment(
                    3,
                    langResource.getString(R.string.link_privacy_policy)
                ) {}
                wDialog.show(parentFragmentManager, "Privacy policy")
            })
        )
    }

    private fun clickListeners() {
        // The fragment itself listens to all four views, and onClick tells them apart by view id.
        _binding.btnRegister.setOnClickListener(this)
        _binding.chkBoxAgreeTerms.setOnClickListener(this)
        _binding.etCrnCode.setOnClickListener(this)
        _binding.ivClose.setOnClickListener(this)
    }

    override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                // Dismissing with state loss allowed lets the close button work even after the
                // host has saved its state.
                dismissAllowingStateLoss()
            }
            R.id.chkBox_agree_terms -> {
                checkTermsAndConditions()
            }

            // Registration does not start here: it waits for the permission request to return, and
            // the launcher callback then calls registerUser.
            R.id.btn_register -> {
                requestPermissionLauncher.launch(
                    permissionsForLocation[0]
                )
            }

            R.id.et_crn_code -> {
                openCountryCodeScreen()
            }
        }
    }

    private fun registerUser() {
        // Disables the button before validation so repeated taps cannot send duplicate requests;
        // each early return below enables it again.
        blockAndReleaseUi(false)
        val first_name = _binding.etRegFirstName.text.toString().trim()
        val last_name = _binding.etRegLastName.text.toString().trim()
        val email = _binding.etRegEmail.text.toString().trim()
        val password = _binding.etRegPassword.text.toString().trim()
        val phone_no = _binding.etRegPhone.text.toString().trim()

        // Only first name, last name, email and dial code are checked; password and phone are sent
        // as typed after trimming, even when empty.
        if (TextUtils.isEmpty(first_name)) {
            showToast(langResource.getString(R.string.first_name_error))
            blockAndReleaseUi(true)
            return
        }
        if (TextUtils.isEmpty(last_name)) {
            showToast(langResource.getString(R.string.last_name_error))
            blockAndReleaseUi(true)
            return
        }
        if (TextUtils.isEmpty(email)) {
            showToast(langResource.getString(R.string.email_error))
            blockAndReleaseUi(true)
            return
        }
        if (TextUtils.isEmpty(_selectedDialCode.dialCode)) {
            showToast(langResource.getString(R.string.dial_code_error))
            blockAndReleaseUi(true)
            return
        }

        _userViewModel.sendRegisterUserDetail(
            UserDetailsRegisterBody(
                firstName = first_name,
                lastName = last_name,
                userEmail = email,
                userPassword = password,
                userLatitude = countryBasedLatLng().latitude.toString(),
                userLongitude = countryBasedLatLng().longitude.toString(),
                userCountryCode = simCountryCode,
                userMobile = phone_no,
                deviceToken = loginActivity.deviceToken,
                dialCode = _selectedDialCode.dialCode,
                socialType = "spotiz",
                socialAccountId = userRegistrationBody?.socialAccountId.toString()
            )
        ).observe(viewLifecycleOwner) { result ->
            // The button is enabled again once a result other than InProgress arrives.
            if (result !is ApiResult.InProgress) blockAndReleaseUi(true)
            if (result is ApiResult.Success) {
                val data = result.data
                // Gson leaves an untyped JSON object as a LinkedTreeMap, so it is serialized back
                // to JSON and parsed as UserDetails to get typed fields.
                if (data is LinkedTreeMap<*, *>) {
                    val tokenTypeToken: UserDetails =
                        Gson().fromJson(Gson().toJson(data), UserDetails::class.java)
                    MoEngageData.signUpStarted(requireContext())
                    // The progress indicator is closed here and in every other branch except
                    // InProgress.
                    ProgressUtils.closeProgressIndicator()
                    // Only a "spotiz" account goes through email verification; any other social
                    // type closes the sheet without calling onDataTransfer.
                    if (tokenTypeToken.socialType == "spotiz") {
                        // The verification callback records the user in MoEngageData, closes this
                        // sheet and hands the dialog's Boolean to onDataTransfer.
                        val verifyDialog = VerifyEmailDialogFragment(
                            email = email
                        ) { verify ->
                            MoEngageData.hasCustomerId(requireContext())
                            MoEngageData.setUserId(requireContext(), tokenTypeToken.userId)
                            MoEngageData.userName(requireContext(), tokenTypeToken.userName)
                            MoEngageData.userEmail(requireContext())
                            MoEngageData.mobileNumber(requireContext())
                            dismissAllowingStateLoss()
                            onDataTransfer(verify)
                        }
                        verifyDialog.show(parentFragmentManager, "")
                    } else {
                        dismissAllowingStateLoss()
                    }
                } else if (data is Double) {
                    ProgressUtils.closeProgressIndicator()
                    dismissAllowingStateLoss()
                    customNav(R.id.nav_forcefully_logout)
                } else {
                    ProgressUtils.closeProgressIndicator()
                    showToast(langResource.getString(R.string.server_error))
                }
            } else if (result is ApiResult.Failure) {
                showToast(langResource.getString(R.string.server_error))
                ProgressUtils.closeProgressIndicator()
            } else if (result is ApiResult.NoData) {
                // NoData carries the message text itself, which is shown as is.
                showToast(result.data)
                ProgressUtils.closeProgressIndicator()
            } else if (result is ApiResult.InProgress) {
                // InProgress is the only state that leaves the button disabled and the indicator
                // open.
                ProgressUtils.showProgressIndicator(requireContext())
            }
        }
    }

    // Passing false blocks the register button while a request runs; true, the default, releases
    // it.
    private fun blockAndReleaseUi(btnAccess: Boolean = true) {
        _binding.btnRegister.isEnabled = btnAccess
    }

    /*--Check Terms and condition--*/
    private fun checkTermsAndConditions() {
        // Keeps the button's enabled state equal to the checkbox's checked state on every tap of
        // the box.
        if (_binding.chkBoxAgreeTerms.isChecked)
            _binding.btnRegister.isEnabled = true
        else
            _binding.btnRegister.isEnabled = false
    }

    private fun openCountryCodeScreen() {
        // The picker starts from the current selection; its callback shows the picked code with a
        // plus sign and stores it for validation and the request body.
        val dialCode = CountryCodeSelectionDialogFragment(_selectedDialCode) {
            _binding.etCrnCode.setText(String.format("+" + it.dialCode))
                _selectedDialCode = it
        }
        dialCode.show(parentFragmentManager, "Dial code list")
    }

    private val permissionsForLocation = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    // Created in a property initializer, so it is registered before the fragment is created, as
    // the Activity Result API requires; the callback ignores the grant result and always runs
    // registerUser.
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            registerUser()
        }

    // Maps simCountryCode to a fixed coordinate pair, comparing upper-cased text so case does not
    // matter; for example "Fr" becomes "FR" and takes the first branch, "in" and "ind" share a
    // branch, and any other code takes the else pair.
    private fun countryBasedLatLng(): LatLng = when {
        simCountryCode.uppercase() == "fr".uppercase() -> {
            LatLng(48.864716, 2.349014)
        }
        simCountryCode.uppercase() == "ch".uppercase() -> {
            LatLng(46.8007, 8.2227)
        }
        simCountryCode.uppercase() == "in".uppercase() || simCountryCode.uppercase() == "ind".uppercase() -> {
            LatLng(23.473324, 77.947998)
        }
        else -> {
            LatLng(17.20377, -96.07038)
        }
    }
}
