/*
 * Shows a dialog that cannot be cancelled, telling the user they were logged out, with one OK
 * button. Pressing OK resets the in-memory user and clears the stored session. It then closes the
 * task's activities and opens LoginActivity. UserViewModel is shared with the host activity, so
 * the posted logout flag reaches the activity's observers.
 */
package gt.spotiz.com.dialog

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import gt.spotiz.com.R
import gt.spotiz.com.activities.LoginActivity
import gt.spotiz.com.base.BaseActivity
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogForcefullyLogoutBinding
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.viewModels.UserViewModel

class ForcefullyLogoutDialogFragment : BaseAppcompatDialogFragment(), View.OnClickListener {

    private val binding by lazy { DialogForcefullyLogoutBinding.inflate(layoutInflater) }

    /**
     * Scoped to the host activity, so observers of its LiveData outside this dialog see the values
     * posted here.
     */
    private val userViewModel: UserViewModel by activityViewModels()

    override fun initializeDialog(): Dialog {
        isCancelable = false
        val materialAlertDialogBuilder =
            MaterialAlertDialogBuilder(requireActivity(), R.style.customMaterialDialog)
        materialAlertDialogBuilder.setView(binding.root)
        setupLanguage()
        clickListeners()
        return materialAlertDialogBuilder.create()
    }


    /**
     * Performs the session teardown: social sign-out, deleting the stored user, signalling logout,
     * saving nearby-location data for userId "0" and clearing the stored API token.
     */
    private fun getUserDetailsAndLogout() {
        currentActivity.logoutSocialMediaUser()
        userViewModel.deleteUser()
        // postValue delivers the value on the main thread later, so observers react after this
        // click handler finishes.
        userViewModel.logoutOrDeleteAcMutableLiveData.postValue(true)
        AppPreferences.addNearByLocationData(
            (currentActivity as BaseActivity).getSetNearByLocData(userId = "0"),
            requireContext()
        )
        AppPreferences.clearPreferenceOfUserApiToken(requireContext())

    }

    private fun setupLanguage() {
        binding.tvHeading.text = langResource.getString(R.string.tv_forcefully_logout_heading)
        binding.tvDesc.text = langResource.getString(R.string.tv_forcefully_desc_logout)
        binding.btnOk.text = langResource.getString(R.string.btn_ok)
    }

    /*  It is used to implement click listeners.  */
    private fun clickListeners() {
        binding.btnOk.setOnClickListener(this)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_ok -> {
                // The empty UserDetails replaces the current user before teardown, so nothing
                // after this point reads the old user's data.
                currentActivity.userData = UserDetails()
                getUserDetailsAndLogout()
                // Finishes this activity and those below it in the task before LoginActivity
                // starts, so back cannot return to the logged-in screens.
                currentActivity.finishAffinity()
                startActivity(Intent(currentActivity, LoginActivity::class.java))
            }
        }
    }

}
