/*
 * Signs a user in and sends every successful sign-in to the dashboard. Google sign-in goes through
 * an activity-result launcher: getGoogleToken exchanges the account's server auth code, and only a
 * TokenResponse leads on to callSocialLogin. Facebook sign-in goes through LoginManager: its
 * result comes back through onActivityResult into callbackManager, then a Graph "me" request fills
 * the same kind of register body. callSocialLogin then opens the registration sheet, the dashboard
 * or an account-exists sheet. deviceToken is filled asynchronously in onCreate and read whenever a
 * body is built, so a sign-in that finishes first carries its initial value.
 */
package gt.spotiz.com.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseActivity
import gt.spotiz.com.databinding.ActivityLoginBinding
import gt.spotiz.com.dialog.LanguageDialogFragment
import gt.spotiz.com.model.DialCode
import gt.spotiz.com.model.TokenBody
import gt.spotiz.com.model.TokenResponse
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.model.UserDetailsRegisterBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.sheets.AccountExistsSheet
import gt.spotiz.com.sheets.LoginSheet
import gt.spotiz.com.sheets.RegisterSheet
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.UserViewModel

/**
 * The sign-in screen: e-mail login and registration in sheets, Google and Facebook sign-in, and
 * the language choice. Every successful sign-in leads to the dashboard.
 */
class LoginActivity : BaseActivity(), View.OnClickListener {

    /**
     * Built on first access; BaseActivity.onCreate reads root through layoutName(), so the views
     * exist and are set as content before setupLanguage touches them.
     */
    private val _binding by lazy { ActivityLoginBinding.inflate(layoutInflater) }
    /**
     * Created through this activity's view model store and default factory; its LiveData results
     * are observed in loadDialCode, getGoogleToken and callSocialLogin.
     */
    private val _userViewModel by viewModels<UserViewModel>()

    /**
     * BaseActivity.onCreate passes this root to setContentView.
     */
    override fun layoutName(): CoordinatorLayout = _binding.root

    /**
     * The messaging token of this device, sent with login and registration.
     */
    var deviceToken: String = ""

    /**
     * Written only from loadDialCode, and only with a matched dial code, although the type allows
     * null.
     */
    private val _observeDialCode = MutableLiveData<String?>()

    /**
     * The dial code of this device's country, once the list of dial codes has arrived.
     */
    val observeDialCode: LiveData<String?> = _observeDialCode

    /**
     * Used twice: as the server client id the auth code is requested for, and as the client id in
     * the token exchange body of getGoogleToken.
     */
    private val googleClientId = "YOUR_GOOGLE_WEB_CLIENT_ID"
    private val googleClientSecret = "YOUR_GOOGLE_CLIENT_SECRET"

    /**
     * Created on the first Google sign-in. It asks for a server auth code, which getGoogleToken
     * exchanges, and for the e-mail address, so account.email can be filled.
     */
    private val googleSignInClient by lazy {
        GoogleSignIn.getClient(
            this,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode(googleClientId)
                .requestEmail()
                .build()
        )
    }

    /**
     * The same lazily created manager is given to registerCallback in onCreate and to
     * onActivityResult, so Facebook's result reaches facebookCallback.
     */
    private val callbackManager by lazy { CallbackManager.Factory.create() }

    /**
     * Registered while the activity is constructed, before it starts. Missing account fields
     * become empty strings. A failed task only shows the server-error toast, because no progress
     * indicator has been shown yet on this path.
     */
    private val googleSignInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            GoogleSignIn.getSignedInAccountFromIntent(result.data)
                .addOnSuccessListener { account ->
                    getGoogleToken(
                        UserDetailsRegisterBody(
                            firstName = account.givenName ?: "",
                            lastName = account.familyName ?: "",
                            userEmail = account.email ?: "",
                            deviceToken = deviceToken,
                            socialType = "google",
                            socialAccountId = account.id ?: ""
                        ), account.serverAuthCode ?: ""
                    )
                }
                .addOnFailureListener { showToast(langResource.getString(R.string.server_error)) }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the texts go onto views that are already the content.
        setupLanguage()
        _binding.btnEmail.setOnClickListener(this)
        _binding.btnGoogle.setOnClickListener(this)
        _binding.btnFacebook.setOnClickListener(this)
        _binding.btnLanguage.setOnClickListener(this)
        _binding.tvHaveAnAccount.setOnClickListener(this)
        // The token arrives later; bodies built before then keep the initial deviceToken.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { deviceToken = it }
        loadDialCode()
        // Each new instance, including one made by recreate(), registers facebookCallback with its
        // own manager.
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback)
    }

    /**
     * Reads every text through langResource, so the saved language applies; it runs again after a
     * language change recreates the activity.
     */
    private fun setupLanguage() {
        _binding.tvHeading.text = langResource.getString(R.string.login_heading)
        _binding.tvDesc.text = langResource.getString(R.string.login_desc)
        _binding.btnEmail.text = langResource.getString(R.string.btn_email)
        _binding.btnGoogle.text = langResource.getString(R.string.btn_google)
        _binding.btnFacebook.text = langResource.getString(R.string.btn_facebook)
        _binding.tvOr.text = langResource.getString(R.string.tv_or)
        _binding.tvHaveAnAccount.text = langResource.getString(R.string.tv_have_an_account)
        _binding.tvPrivacyPolicy.text = langResource.getString(R.string.tv_privacy_policy)
    }

    override fun onClick(v: View) {
        // Ids not listed here do nothing.
        when (v.id) {
            // A null body starts a plain e-mail registration with no social account data.
            R.id.btn_email -> openRegisterSheet(null)
            R.id.tv_have_an_account -> openLoginSheet()
            R.id.btn_google -> googleSignInLauncher.launch(googleSignInClient.signInIntent)
            R.id.btn_facebook ->
                LoginManager.getInstance().logIn(this, listOf("email", "public_profile"))
            // recreate() rebuilds the activity so that langResource and setupLanguage pick up the
            // new language.
            R.id.btn_language -> LanguageDialogFragment(false) { recreate() }
                .show(supportFragmentManager, "Language")
        }
    }

    private fun openLoginSheet() {
        LoginSheet { openDashboard() }.show(supportFragmentManager, "Login")
    }

    /**
     * A social account that is not registered yet completes its registration in the sheet, which
     * sends the social account id the sign-in gave with what the user fills in.
     */
    private fun openRegisterSheet(body: UserDetailsRegisterBody?) {
        // Only a verified result opens the dashboard; otherwise the sheet's own handling stands.
        val sheet = RegisterSheet { verified -> if (verified) openDashboard() }
        // Without a body no arguments are set, so the sheet's arguments stay null.
        if (body != null) sheet.arguments = Bundle().apply { putSerializable("registerBody", body) }
        sheet.show(supportFragmentManager, "Register")
    }

    private fun openDashboard() {
        startActivity(Intent(this, DashboardActivity::class.java))
        // Also finishes the activities below this one with the same affinity, so Back does not
        // return to the login screen.
        finishAffinity()
    }

    /**
     * Picks the dial code of the network's country from the server's list.
     */
    private fun loadDialCode() {
        // Only a Success whose data is a List is used; other results are ignored without a
        // message.
        _userViewModel.dialCode.observe(this) { result ->
            val data = (result as? ApiResult.Success<*>)?.data
            if (data is List<*>) {
                // Gson parses untyped JSON objects as LinkedTreeMap, so each map is written back
                // to JSON and read as a DialCode; elements that are not maps are dropped.
                val dialCodes = data.filterIsInstance<LinkedTreeMap<*, *>>()
                    .map { Gson().fromJson(Gson().toJson(it), DialCode::class.java) }
                // The comparison ignores case, so a country "IN" matches a code "in". If nothing
                // matches, dialCode keeps its default and nothing is posted.
                dialCodes.firstOrNull { it.countryCode.equals(simCountryCode, true) }?.let {
                    dialCode = it
                    // postValue delivers the value to observers later, after dialCode has already
                    // been set.
                    _observeDialCode.postValue(it.dialCode)
                }
            }
        }
    }

    /**
     * Initialized while the activity is constructed, so it exists before onCreate registers it.
     */
    private val facebookCallback = object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
            GraphRequest.newMeRequest(result.accessToken) { json, _ ->
                if (json == null) {
                    ProgressUtils.closeProgressIndicator()
                    showToast(langResource.getString(R.string.server_error))
                    return@newMeRequest
                }
                // optString gives an empty string for a missing field. The account id comes from
                // the access token, not from the JSON.
                callSocialLogin(
                    UserDetailsRegisterBody(
                        firstName = json.optString("first_name"),
                        lastName = json.optString("last_name"),
                        userEmail = json.optString("email"),
                        deviceToken = deviceToken,
                        socialType = "facebook",
                        socialAccountId = result.accessToken.userId
                    )
                )
            }.executeAsync()
        }

        // A cancelled login only closes the indicator and shows no message.
        override fun onCancel() = ProgressUtils.closeProgressIndicator()

        override fun onError(error: FacebookException) {
            // The SDK's message is shown when there is one; otherwise the generic server error is
            // shown.
            showToast(error.message ?: langResource.getString(R.string.server_error))
        }
    }

    @Deprecated("Facebook's login result still arrives through onActivityResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards Facebook's login result to facebookCallback through the manager registered in
        // onCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Google's one-time code is exchanged for tokens before the account goes to the server.
     */
    private fun getGoogleToken(body: UserDetailsRegisterBody, code: String) {
        // Sends an authorization_code grant with the client id, secret and code. The tokens
        // themselves are not passed on: a TokenResponse only triggers callSocialLogin with the
        // Google account body, which closes the indicator that InProgress showed.
        _userViewModel.getGoogleLoginToken(
            TokenBody("authorization_code", googleClientId, googleClientSecret, code = code)
        ).observe(this) { result ->
            when (result) {
                is ApiResult.Success -> if (result.data is TokenResponse) callSocialLogin(body)
                is ApiResult.Failure, is ApiResult.NoData -> {
                    // Failure and NoData are treated alike here, with the generic message.
                    ProgressUtils.closeProgressIndicator()
                    showToast(langResource.getString(R.string.server_error))
                }
                is ApiResult.InProgress -> ProgressUtils.showProgressIndicator(this)
            }
        }
    }

    private fun callSocialLogin(body: UserDetailsRegisterBody) {
        // One call serves both Google and Facebook, because the body carries socialType and
        // socialAccountId.
        _userViewModel.callSocialLogin(body).observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    // Closed before branching, so no success path leaves the indicator open.
                    ProgressUtils.closeProgressIndicator()
                    val data = result.data
                    // The untyped map is round-tripped through JSON into UserDetails; data of any
                    // other type ends here silently.
                    if (data is LinkedTreeMap<*, *>) {
                        val userDetails =
                            Gson().fromJson(Gson().toJson(data), UserDetails::class.java)
                        when {
                            // An unregistered account goes to registration with the social body,
                            // so the sheet can send its social id.
                            !userDetails.isExists -> openRegisterSheet(body)
                            // If the account exists and was made with the same method, sign-in is
                            // complete. Otherwise, for example a Facebook sign-in for an account
                            // with socialType "google", the sheet offers to sign in again:
                            // "google" or "facebook" restarts that flow, and any other value opens
                            // the e-mail login sheet.
                            userDetails.socialType == body.socialType -> openDashboard()
                            else -> AccountExistsSheet(userDetails) { socialType ->
                                when (socialType) {
                                    "google" -> googleSignInLauncher.launch(googleSignInClient.signInIntent)
                                    "facebook" -> LoginManager.getInstance()
                                        .logIn(this, listOf("email", "public_profile"))
                                    else -> openLoginSheet()
                                }
                            }.show(supportFragmentManager, "Account exists")
                        }
                    }
                }
                is ApiResult.Failure -> {
                    // Failure shows the generic string.
                    ProgressUtils.closeProgressIndicator()
                    showToast(langResource.getString(R.string.server_error))
                }
                is ApiResult.NoData -> {
                    ProgressUtils.closeProgressIndicator()
                    // NoData carries its own text, and that text is shown as it is.
                    showToast(result.data)
                }
                is ApiResult.InProgress -> ProgressUtils.showProgressIndicator(this)
            }
        }
    }
}
