/*
 * Bottom-sheet dialog where a user picks reasons for deleting the account and, for accounts whose
 * socialType is "spotiz", enters a password before deletion is requested. On view creation it sets
 * the localized texts, wires the two buttons, loads the reasons from ProfileViewModel into the
 * adapter, and decides whether the password field is shown and required. The delete button checks
 * that a reason is selected and, when required, that a password was entered, then observes the
 * deletion request. A String success clears the stored user and API token before reporting through
 * onDataTransfer and dismissing, while a Double result in either observer reports and dismisses
 * without clearing anything.
 */
package gt.spotiz.com.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.adapter.DeleteAccountAdapter
import gt.spotiz.com.databinding.DialogDeleteAccountBinding
import gt.spotiz.com.marketing.MoEngageData
import gt.spotiz.com.model.DeleteUserAccount
import gt.spotiz.com.model.DeleteUserAccountBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.ProfileViewModel
import gt.spotiz.com.viewModels.UserViewModel

/**
 * Only true is ever passed to this callback, from the success and Double branches; the default
 * lambda ignores it.
 */
class DeleteAccountDialogFragment(
    private val onDataTransfer: (Boolean) -> Unit = {}
) : BaseBottomSheetDialogFragment(), View.OnClickListener {

    override val closesWhenRebuilt = true

    private val _binding by lazy { DialogDeleteAccountBinding.inflate(layoutInflater) }
    private val _profileViewModel by activityViewModels<ProfileViewModel>()
    private val _userViewModel by activityViewModels<UserViewModel>()
    // Tapping an item only sets isSelected to true on that reason. deleteAccount treats a
    // non-empty getSelectedReason() as "a reason was chosen".
    private val _deleteAccountAdapter by lazy {
        DeleteAccountAdapter(
            arrayListOf()
        ) { _, _, reason ->
            reason.isSelected = true
        }
    }
    // Written by checkUserType and read by deleteAccount, so it must be set before the delete
    // button can be used.
    private var _isPasswordRequired = false

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ) = _binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLanguage()
        clickListeners()
        bindReason()
        checkUserType()
    }

    private fun checkUserType() {
        // A socialType of "spotiz" shows the password field and requires it. Any other value, null
        // included, hides the field, and the request is then sent with the trimmed, usually empty,
        // text.
        if(getDashboardActivity().userData.socialType != "spotiz"){
            _binding.tlPassword.visibility = View.GONE
            _isPasswordRequired = false
        }else{
            _isPasswordRequired = true
            _binding.tlPassword.visibility = View.VISIBLE
        }
    }

    private fun setupLanguage() {
        _binding.tvHeading.text = getLangResource().getString(R.string.heading_delete_my_account)
        _binding.tvDesc.text = getLangResource().getString(R.string.delete_account_desc)
        _binding.tvWarning.text = getLangResource().getString(R.string.delete_ac_warning)
        _binding.tvWalletWarning.text = getLangResource().getString(R.string.wallet_warning)
        _binding.etPassword.hint = getLangResource().getString(R.string.hint_your_account_password)
        _binding.btnDelete.text = getLangResource().getString(R.string.btn_delete_account)
        _binding.btnCancel.text = getLangResource().getString(R.string.btn_cancel)
    }

    private fun bindReason() {
        _binding.rcvDeleteAccount.adapter = _deleteAccountAdapter
        _profileViewModel.getReason().observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    // The payload is untyped, so each map in the list is serialized back to JSON
                    // and parsed into DeleteUserAccount. The cast is unchecked, and a list of any
                    // other element type would fail at runtime.
                    if (it.data is List<*>) _deleteAccountAdapter.addList(
                        (it.data as List<LinkedTreeMap<*, *>>).map { map ->
                            Gson().fromJson(
                                Gson().toJson(map),
                                DeleteUserAccount::class.java
                            )
                        }
                    )
                    else if(it.data is Double){
                        // A numeric payload is handled the same way as in deleteAccount: it
                        // reports true and closes the dialog.
                        onDataTransfer(true)
                        dismissAllowingStateLoss()
                    }
                    else showToast(
                        this,
                        getLangResource().getString(R.string.server_error)
                    )
                }

                is ApiResult.Failure -> {
                    showToast(this@DeleteAccountDialogFragment,
                        getLangResource().getString(R.string.server_error))
                }
                is ApiResult.NoData -> showToast(this, it.data)
                is ApiResult.InProgress -> {

                }
            }
        }
    }

    private fun clickListeners() {
        _binding.btnDelete.setOnClickListener(this)
        _binding.btnCancel.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_delete -> {
                deleteAccount()
            }
            R.id.btn_cancel ->{
                dismissAllowingStateLoss()
            }
            else -> {

            }
        }
    }

    private fun deleteAccount() {
        if (_deleteAccountAdapter.getSelectedReason().isNotEmpty()) {
            // The text is trimmed before the check, so a password of "   " counts as empty and
            // only the snackbar appears.
            if (_isPasswordRequired && TextUtils.isEmpty(_binding.etPassword.text.toString().trim()))
                _binding.root.showSnack(getLangResource().getString(R.string.pass_error))
            else
                _profileViewModel.deleteAccount(
                    getDashboardActivity().userData,
                    DeleteUserAccountBody(
                        _deleteAccountAdapter.getSelectedReason(),
                        _binding.etPassword.text.toString().trim()
                    )
                ).observe(this) {
                    when (it) {
                        is ApiResult.Success -> {
                            // The indicator opened by InProgress is closed in every terminal
                            // branch, Failure and NoData included, so a new result branch must
                            // close it too.
                            ProgressUtils.closeProgressIndicator()
                            if (it.data is String) {
                                // Account cleanup runs in this order: a marketing flag, the
                                // success toast, removal of the stored user, then the API token.
                                // Only after that is the caller notified and the dialog dismissed.
                                MoEngageData.isAccountDeleted(requireContext(), true)
                                showToast(this@DeleteAccountDialogFragment ,getLangResource().getString(R.string.deleted_account_success),2)
                                _userViewModel.deleteUser()
                                AppPreferences.clearPreferenceOfUserApiToken(requireContext())
                                onDataTransfer(true)
                                dismissAllowingStateLoss()
                            }else if(it.data is Double){
                                onDataTransfer(true)
                                dismissAllowingStateLoss()
                            }else
                                showToast(this@DeleteAccountDialogFragment,getLangResource().getString(R.string.server_error))
                        }
                        is ApiResult.Failure -> {
                            showToast(this , getLangResource().getString(R.string.server_error))
                            ProgressUtils.closeProgressIndicator()
                        }
                        is ApiResult.NoData -> {
                            // The extra argument 1 (2 in the success toast above) is passed
                            // through to showToast unchanged.
                            showToast(this, it.data, 1)
                            ProgressUtils.closeProgressIndicator()
                        }
                        is ApiResult.InProgress -> ProgressUtils.showProgressIndicator(
                            requireContext()
                        )
                    }
                }
        }
    }
}
