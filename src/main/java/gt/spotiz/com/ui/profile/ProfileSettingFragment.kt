/*
 * Shows the account settings screen: labels come from the chosen language, and every button feeds
 * one shared click handler that opens a dialog or navigates. A view model shared with the activity
 * supplies a forced-logout flag, and a true value sends the user to the forced-logout destination.
 * The password, language and delete-account dialogs each call restartApp when they finish, which
 * starts SpotizLunchActivity. onViewCreated wires the observer, labels and listeners, then hides
 * the password button for users whose social type is not "spotiz".
 */
package gt.spotiz.com.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import gt.spotiz.com.R
import gt.spotiz.com.activities.SpotizLunchActivity
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgProfileSettingBinding
import gt.spotiz.com.dialog.ChangePasswordDialogFragment
import gt.spotiz.com.dialog.DeleteAccountDialogFragment
import gt.spotiz.com.dialog.LanguageDialogFragment
import gt.spotiz.com.dialog.WebViewDialogFragment
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.viewModels.ProfileSettingViewModel

class ProfileSettingFragment(private val userDetails: UserDetails = UserDetails()) : BaseFragment(),
    View.OnClickListener {

    /**
     * Inflated lazily on first access, so setLayout and every later use share this one binding
     * instance whose root is the fragment's view.
     */
    private val _binding by lazy { FgProfileSettingBinding.inflate(layoutInflater) }
    /**
     * Scoped to the hosting activity, so the forced-logout flag is the same instance other screens
     * of that activity see and set.
     */
    private val _profileSettingViewModel by activityViewModels<ProfileSettingViewModel>()


    override fun setLayout(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): NestedScrollView {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLogout()
        setupLanguage()
        clickListeners()
        checkUserType()
    }

    private fun observeLogout() {
        // Tied to viewLifecycleOwner, so updates stop once this view is destroyed, and a false
        // value does nothing.
        _profileSettingViewModel.forceFullyLogoutLiveData.observe(viewLifecycleOwner) {
            if (it) {
                customNav(R.id.nav_forcefully_logout)
            }
        }
    }

    private fun setupLanguage() {
        // Labels are read from langResource so they follow the chosen app language rather
        // than the layout's strings.
        _binding.tvHeadingAccount.text = langResource.getString(R.string.heading_account_setting)
        _binding.btnManageMySpots.text = langResource.getString(R.string.btn_manage_my_spots)
        _binding.btnChangePassword.text = langResource.getString(R.string.btn_change_password)
        _binding.btnCurrencyLanguage.text = langResource.getString(R.string.btn_change_language)
        _binding.tvOtherHeading.text = langResource.getString(R.string.heading_other)
        _binding.btnPrivacyPolicy.text = langResource.getString(R.string.btn_privacy_policy)
        _binding.btnTermsConditions.text = langResource.getString(R.string.btn_terms_conditions)
        _binding.btnDeleteAccount.text = langResource.getString(R.string.btn_delete_my_account)
    }


    private fun clickListeners() {
        _binding.btnPrivacyPolicy.setOnClickListener(this)
        _binding.btnChangePassword.setOnClickListener(this)
        _binding.btnCurrencyLanguage.setOnClickListener(this)
        _binding.btnManageMySpots.setOnClickListener(this)
        _binding.btnTermsConditions.setOnClickListener(this)
        _binding.btnDeleteAccount.setOnClickListener(this)
    }

    /**
     * Only ids registered in clickListeners reach this handler; any other id matches no branch and
     * is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_change_password -> {
                // The trailing lambda runs restartApp once the dialog reports a successful change.
                ChangePasswordDialogFragment {
                    restartApp()
                }.show(parentFragmentManager, "Change password")
            }

            R.id.btn_currency_language -> {
                LanguageDialogFragment(onDataTransfer = { restartApp() }).show(
                    parentFragmentManager, "Change language"
                )
            }

            R.id.btn_privacy_policy -> {
                // The link is read from langResource, so the page shown follows the selected
                // language just as the labels do.
                val url = langResource.getString(R.string.link_privacy_policy)
                WebViewDialogFragment(3, url) { }.show(
                    parentFragmentManager, "Privacy policy"
                )
            }

            R.id.btn_terms_conditions -> {
                val url = langResource.getString(R.string.link_terms_and_conditions)
                WebViewDialogFragment(3, url) { }.show(
                    parentFragmentManager, "Terms and conditions"
                )
            }

            R.id.btn_manage_my_spots -> {
                customNav(R.id.nav_my_spots)
            }
            R.id.btn_delete_account -> {
                // Shown with an empty tag, unlike the other dialogs, so it cannot be looked up by
                // tag later.
                DeleteAccountDialogFragment { restartApp() }.show(parentFragmentManager, "")

            }
        }
    }

    private fun checkUserType() {
        // An exact, case-sensitive match on "spotiz" is needed to keep the button; any other
        // social type hides it.
        if (currentActivity.userData.socialType != "spotiz") {
            _binding.btnChangePassword.visibility = View.GONE
        }
    }

    private fun restartApp() {
        // No intent flags are set and the current activity is not finished here, so it stays on
        // the back stack unless the started activity clears it.
        currentActivity.startActivity(Intent(currentActivity, SpotizLunchActivity::class.java))
    }
}
