/*
 * Shows a modal change-password dialog hosted in DashboardActivity. initializeDialog fills in the
 * localized labels, wires the click and text listeners, and hides the old-password field for
 * non-"spotiz" accounts. Each edit runs afterTextChanged, which sets per-field errors and two
 * validity flags that together gate the submit button. Submitting sends trimmed passwords through
 * the activity-scoped ProfileViewModel and observes the result, showing a progress indicator
 * meanwhile. The runtime type of the success payload decides between a toast, notifying the host
 * through onDataTransfer, or a server-error toast.
 */
package gt.spotiz.com.dialog

import android.app.Dialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import gt.spotiz.com.R
import gt.spotiz.com.activities.DashboardActivity
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogChangePasswordBinding
import gt.spotiz.com.model.ChangePasswordBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.ProfileViewModel
import com.google.gson.internal.LinkedTreeMap

class ChangePasswordDialogFragment(
    private val onDataTransfer: (value: Boolean) -> Unit = {}
) : BaseAppcompatDialogFragment(), View.OnClickListener, TextWatcher {

    override val closesWhenRebuilt = true

    // Validity flags for the two fields. They are written only in afterTextChanged, and both must
    // be true for btnChangePassword to be enabled.
    private var _isOldPassword = false
    private var _isNewPassword = false
    // Inflated on first access, so the dialog and all helpers share one view tree.
    private val _binding by lazy { DialogChangePasswordBinding.inflate(layoutInflater) }
    // Scoped to the host activity, so the request runs on the activity's ViewModel rather than one
    // owned by this fragment.
    private val _profileViewModel: ProfileViewModel by activityViewModels()
    // Cast on first use, which happens in checkUserType during initializeDialog. A host other than
    // DashboardActivity throws ClassCastException there.
    private val _currentActivity by lazy { activity as DashboardActivity }

    override fun initializeDialog(): Dialog {
        // Back press and outside taps don't dismiss, so ivClose and a finished request are the
        // only ways to close.
        setCancelable(false)
        val dialog = MaterialAlertDialogBuilder(requireActivity(), R.style.customMaterialDialog)
        dialog.setView(_binding.root)
        setupLanguage()
        clickListeners()
        textWatchers()
        checkUserType()
        return dialog.create()
    }

    private fun setupLanguage() {
        _binding.apply {
            // Text comes from getLangResource() rather than the fragment's own resources, so
            // labels follow the locale that the base class resolves.
            tvHeading.text = getLangResource().getString(R.string.heading_change_password)
            tvDesc.text = getLangResource().getString(R.string.tv_change_password_desc)
            tlOldPassword.hint = getLangResource().getString(R.string.hint_old_password)
            tlNewPassword.hint = getLangResource().getString(R.string.hint_new_password)
            tlNewPassword.helperText = getLangResource().getString(R.string.helperText_password)
            btnChangePassword.text = getLangResource().getString(R.string.btn_change_password)
        }
    }

    private fun textWatchers() {
        _binding.apply {
            // The fragment itself watches both fields, so afterTextChanged has to work out which
            // field fired.
            etNewPassword.addTextChangedListener(this@ChangePasswordDialogFragment)
            etOldPassword.addTextChangedListener(this@ChangePasswordDialogFragment)
        }
    }

    private fun clickListeners() {
        _binding.apply {
            ivClose.setOnClickListener(this@ChangePasswordDialogFragment)
            btnChangePassword.setOnClickListener(this@ChangePasswordDialogFragment)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_change_password -> changePassword()
            R.id.iv_close -> dismissAllowingStateLoss()
        }
    }

    private fun changePassword() {
        _binding.apply {
            // Both values are trimmed before comparing and sending. Example: old "abc" and new
            // "abc " are equal after trim, so the same-password toast shows and no request is
            // made.
            if (etOldPassword.text.toString().trim() != etNewPassword.text.toString().trim()) {
                // Every tap starts a new request and registers another observer tied to this
                // fragment's lifecycle.
                _profileViewModel.changePassword(
                    ChangePasswordBody(
                        etOldPassword.text.toString().trim(),
                        etNewPassword.text.toString().trim()
                    )
                ).observe(this@ChangePasswordDialogFragment) {
                    when (it) {
                        is ApiResult.Success -> {
                            // The indicator opened on InProgress is closed before the payload is
                            // inspected.
                            ProgressUtils.closeProgressIndicator()
                            it.data.run {
                                when (this) {
                                    is LinkedTreeMap<*, *> -> {
                                        showToast(
                                            this@ChangePasswordDialogFragment,
                                            getLangResource().getString(R.string.password_change_successful)
                                        )
                                        dismissAllowingStateLoss()
                                    }
                                    is Double -> {
                                        // A Double payload, which is how Gson reads a bare JSON
                                        // number, shows no toast; it reports true to the host,
                                        // then closes.
                                        onDataTransfer(true)
                                        dismissAllowingStateLoss()
                                    }
                                    else -> {
                                        // Any other payload shape leaves the dialog open with a
                                        // server-error toast.
                                        showToast(
                                            this@ChangePasswordDialogFragment,
                                            getLangResource().getString(R.string.server_error)
                                        )
                                    }
                                }
                            }
                        }
                        is ApiResult.Failure -> {
                            // On failure the dialog stays open, so the user can retry.
                            showToast(
                                this@ChangePasswordDialogFragment,
                                getLangResource().getString(R.string.server_error)
                            )
                            ProgressUtils.closeProgressIndicator()
                        }
                        is ApiResult.NoData -> {
                            // NoData's own data is shown directly as the toast text.
                            showToast(
                                this@ChangePasswordDialogFragment,
                                it.data
                            )
                            ProgressUtils.closeProgressIndicator()
                        }
                        is ApiResult.InProgress -> {
                            ProgressUtils.showProgressIndicator(requireContext())
                        }
                    }
                }
            } else {
                showToast(
                    this@ChangePasswordDialogFragment,
                    getLangResource().getString(R.string.error_password_same),
                    2
                )
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    // Blank or whitespace-only input sets that field's error and clears its flag. Otherwise the
    // error is reset to an empty string and the flag is set.
    override fun afterTextChanged(s: Editable?) {
        _binding.apply {
            // Identify which field was edited by comparing the changed text with each field's text
            when (s.hashCode()) {
                tlOldPassword.editText?.text.hashCode() -> {
                    if (TextUtils.isEmpty(etOldPassword.text.toString().trim())) {
                        tlOldPassword.error =
                            getLangResource().getString(R.string.error_empty_old_pass)
                        _isOldPassword = false
                    } else {
                        tlOldPassword.error = ""
                        _isOldPassword = true
                    }
                }
                tlNewPassword.editText?.text.hashCode() -> {
                    if (TextUtils.isEmpty(etNewPassword.text.toString().trim())) {
                        tlNewPassword.error =
                            getLangResource().getString(R.string.error_empty_new_pass)
                        _isNewPassword = false
                    } else {
                        tlNewPassword.error = ""
                        _isNewPassword = true
                    }
                }
            }
        }
        // Recomputed after every edit. Example: old "x" and new "" give true && false, so the
        // button is disabled.
        _binding.btnChangePassword.isEnabled = _isOldPassword && _isNewPassword
    }

    private fun checkUserType() {
        _currentActivity.apply {
            // Only socialType exactly equal to "spotiz" keeps the old-password field visible; any
            // other value hides it with GONE.
            if (userData.socialType != "spotiz") {
                this@ChangePasswordDialogFragment._binding.tlOldPassword.visibility = View.GONE
            }
        }
    }

}
