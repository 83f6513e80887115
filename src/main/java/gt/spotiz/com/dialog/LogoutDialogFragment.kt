/*
 * Shows a non-cancelable confirmation dialog for logging out. On Yes, it asks the shared
 * UserViewModel to log out the activity's current user and observes the returned result. It shows
 * a progress indicator while the request runs and closes it when the request finishes. Each
 * finished outcome except an unrecognised success payload calls clearData, which wipes the stored
 * token, resets the activity's user, finishes the task's activities and opens LoginActivity. No
 * only closes the dialog.
 */
package gt.spotiz.com.dialog

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.moengage.core.MoECoreHelper
import gt.spotiz.com.R
import gt.spotiz.com.activities.LoginActivity
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogLogoutBinding
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.UserViewModel

class LogoutDialogFragment : BaseAppcompatDialogFragment(), View.OnClickListener {

    /**
     * The binding is inflated lazily on first use, which lets initializeDialog set it as the
     * dialog view before any fragment view exists.
     */
    private val _binding by lazy { DialogLogoutBinding.inflate(layoutInflater) }
    /**
     * activityViewModels gives this dialog the same UserViewModel instance as its host activity.
     */
    private val _userViewModel : UserViewModel by activityViewModels()

    override fun initializeDialog(): Dialog {
        // Back presses and outside taps cannot close the dialog, so only Yes or No end it.
        isCancelable = false
        val dialogBuilder = MaterialAlertDialogBuilder(
            requireActivity(),
            R.style.customMaterialDialog
        )
        dialogBuilder.setView(_binding.root)
        setupLanguage()
        clickListeners()
        return dialogBuilder.create()
    }

    private fun setupLanguage() {
        _binding.tvHeading.text = langResource.getString(R.string.tv_heading_logout)
        _binding.tvDesc.text = langResource.getString(R.string.tv_desc_logout)
        _binding.btnYes.text = langResource.getString(R.string.btn_yes)
        _binding.btnNo.text = langResource.getString(R.string.btn_no)
    }

    private fun clickListeners() {
        _binding.btnYes.setOnClickListener(this)
        _binding.btnNo.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_yes -> {
                // Each Yes tap calls logoutUser again and attaches a new observer with this
                // fragment as the lifecycle owner.
                val response = _userViewModel.logoutUser(currentActivity.userData)
                response.observe(this) { result ->
                    if (result is ApiResult.Success) {
                        ProgressUtils.closeProgressIndicator()
                        val success = result.data
                        // A String payload means a full logout with a success toast and MoEngage
                        // logout. A Double only clears local data. Any other payload shows an
                        // error and leaves the user signed in with the dialog still open.
                        when (success) {
                            is String -> {
                                showToast(langResource.getString(R.string.logout_success))
                                clearData()
                                MoECoreHelper.logoutUser(requireContext())
                                dismissAllowingStateLoss()
                            }
                            is Double -> {
                                clearData()
                                dismissAllowingStateLoss()
                            }
                            else -> {
                                showToast(langResource.getString(R.string.server_error))
                            }
                        }
                    } else if (result is ApiResult.Failure) {
                        // A failed request still clears the local session, so the user lands on
                        // the login screen even when the server call fails.
                        clearData()
                        showToast(langResource.getString(R.string.server_error))
                        ProgressUtils.closeProgressIndicator()
                    } else if (result is ApiResult.NoData) {
                        clearData()
                        showToast(result.data)
                        ProgressUtils.closeProgressIndicator()
                    } else if (result is ApiResult.InProgress) {
                        ProgressUtils.showProgressIndicator(requireContext())
                    }
                }
            }
            R.id.btn_no -> {
                dismissAllowingStateLoss()
            }
            else -> {}
        }
    }

    /**
     * Clears the stored API token, logs out the social-media session and replaces userData with an
     * empty UserDetails. It then finishes the task's activities before starting LoginActivity, so
     * Back cannot return to signed-in screens.
     */
    private fun clearData() {
        AppPreferences.clearPreferenceOfUserApiToken(requireContext())
        currentActivity.logoutSocialMediaUser()
        currentActivity.userData = UserDetails()
        currentActivity.finishAffinity()
        startActivity(Intent(currentActivity, LoginActivity::class.java))
    }
}
