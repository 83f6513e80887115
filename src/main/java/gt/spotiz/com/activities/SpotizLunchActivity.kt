package gt.spotiz.com.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.google.firebase.messaging.FirebaseMessaging
import gt.spotiz.com.base.BaseActivity
import gt.spotiz.com.databinding.AcSplashBinding
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.viewModels.GlobalSettingViewModel
import gt.spotiz.com.viewModels.UserViewModel

class SpotizLunchActivity : BaseActivity() {
    private val binding by lazy { AcSplashBinding.inflate(layoutInflater) }
    private val globalSettingViewModel by viewModels<GlobalSettingViewModel>()
    private val userViewModel by viewModels<UserViewModel>()

    override fun layoutName() = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        globalSettingViewModel.clearData()
        checkUserLogin()
    }

    private fun checkUserLogin() {
        // Auto-login sends the messaging token, so nothing is observed until the token request
        // succeeds; if the request fails, navigation decides from stored preferences.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { fireBaseToken ->
            userViewModel.autoLoginUpdateUserDetail(fireBaseToken)
                .observe(this) { apiResult ->
                    when (apiResult) {
                        is ApiResult.Success, is ApiResult.Failure, is ApiResult.NoData -> {
                            // Every finished result (success, failure or no data) navigates the
                            // same way and decides from stored preferences, so a failed auto-login
                            // still goes on with whatever token is already saved.
                            openNextScreen()
                        }
                        is ApiResult.InProgress -> {
                            // While the request runs, the logo fades in over 1000 ms.
                            logoAnimation()
                        }
                    }
                }
        }.addOnFailureListener {
            openNextScreen()
        }
    }

    private fun openNextScreen() {
        // Onboarding is checked first, so it wins even when a token exists.
        when {
            AppPreferences.isAppInstalledFirstTime -> {
                startActivity(Intent(this, OnBoardingActivity::class.java))
            }
            AppPreferences.userApiToken.isBlank() -> {
                startActivity(Intent(this, LoginActivity::class.java))
            }
            else -> {
                val intent = Intent(this, DashboardActivity::class.java)
                // Forwards only the path of the launching link; it is null
                // when the app was not opened from a link.
                startActivity(
                    intent.putExtra(
                        "deepLinkKey",
                        this@SpotizLunchActivity.intent.data?.path
                    )
                )
            }
        }
        // Clears this activity and any below it in the task, so Back from the
        // next screen never returns to the splash.
        finishAffinity()
    }

    private fun logoAnimation() {
        val transition = Fade()
        transition.duration = 1000
        transition.addTarget(binding.ivLogo)
        TransitionManager.beginDelayedTransition(binding.root, transition)
        binding.ivLogo.visibility = View.VISIBLE

    }
}
