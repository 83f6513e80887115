/*
 * Bottom sheet shown when an account already exists. It displays that account's photo, name and
 * email, reveals the sign-in button that matches its socialType, and reports the chosen sign-in
 * type through a callback before closing. onViewCreated sets localized labels, then account data,
 * then click listeners, all through one lazily inflated binding. Every handled click, including
 * the close icon, ends with dismissAllowingStateLoss.
 */
package gt.spotiz.com.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import gt.spotiz.com.R
import gt.spotiz.com.databinding.BmSheetAccountExistsBinding
import gt.spotiz.com.dialog.BaseBottomSheetDialogFragment
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.utils.extensions.setImage

/**
 * All parameters have defaults, so Kotlin also generates a no-argument constructor. An instance
 * made that way shows an empty UserDetails() and has a callback that does nothing.
 */
class AccountExistsSheet(
    private val userDetails: UserDetails = UserDetails(),
    private val onDataTransfer: (socialType: String) -> Unit = {}
) : BaseBottomSheetDialogFragment(), View.OnClickListener {

    override val closesWhenRebuilt = true

    // Inflated on first use in setLayout and reused afterwards, so every helper edits the same
    // views as the root returned there.
    private val _binding by lazy {
        BmSheetAccountExistsBinding.inflate(layoutInflater)
    }

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CoordinatorLayout {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMultiLang()
        setupData()
        setOnClickListeners()
    }

    private fun setupMultiLang() {
        _binding.apply {
            btnGoogle.text = langResource.getString(R.string.btn_google)
            btnFacebook.text = langResource.getString(R.string.btn_facebook)
            btnEmail.text = langResource.getString(R.string.btn_email)
            tvDesc.text = langResource.getString(R.string.heading_ac_exists)
        }
    }

    private fun setOnClickListeners() {
        _binding.apply {
            btnEmail.setOnClickListener(this@AccountExistsSheet)
            btnFacebook.setOnClickListener(this@AccountExistsSheet)
            btnGoogle.setOnClickListener(this@AccountExistsSheet)
            ivCloseChooseSheet.setOnClickListener(this@AccountExistsSheet)
        }
    }

    // A socialType other than the three handled values leaves every button's visibility unchanged.
    private fun setupData() {
        _binding.apply {
            ivUser.setImage(userDetails.userProfileImage, true)
            tvName.text = String.format("%s %s", userDetails.firstName, userDetails.lastName)
            tvEmail.text = userDetails.userEmailAddress
            // Show only the sign-in option the existing account was created with
            when (userDetails.socialType) {
                "google" -> {
                    btnGoogle.visibility = View.VISIBLE
                }
                "spotiz" -> {
                    btnEmail.visibility = View.VISIBLE
                }
                "facebook" -> {
                    btnFacebook.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close_choose_sheet -> dismissAllowingStateLoss()
            R.id.btn_email -> closeScreenWithType("spotiz")
            R.id.btn_google -> closeScreenWithType("google")
            R.id.btn_facebook -> closeScreenWithType("facebook")
        }
    }

    // Any type besides google or facebook is reported as spotiz. The callback runs before the
    // sheet dismisses.
    private fun closeScreenWithType(type: String) {
        if (type == "google") onDataTransfer("google")
        else if (type == "facebook") onDataTransfer("facebook")
        else onDataTransfer("spotiz")
        dismissAllowingStateLoss()
    }
}
