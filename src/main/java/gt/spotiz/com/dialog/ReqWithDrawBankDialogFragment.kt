/*
 * Lets the user choose one of their bank accounts and submit a withdrawal of the amount passed in,
 * to that account. On view creation it attaches the account adapter, sets localized texts, wires
 * the click handlers and then observes the activity-scoped view model's bank account list. Tapping
 * an account stores its id in bankId and enables the request button. The request button builds a
 * RequestWithDrawBody from the constructor's userDetails and amount plus bankId; a map payload in
 * the result refreshes the wallet, shows a success dialog and closes this sheet.
 */
package gt.spotiz.com.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.adapter.BankAccountAdapter
import gt.spotiz.com.databinding.DialogBankAccountBinding
import gt.spotiz.com.model.BankAccount
import gt.spotiz.com.model.RequestWithDrawBody
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.WithDrawMoneyViewModel

class ReqWithDrawBankDialogFragment(
    private val userDetails: UserDetails = UserDetails(),
    private val amount: String = ""
) : BaseBottomSheetDialogFragment(), View.OnClickListener {

    override val closesWhenRebuilt = true

    /**
     * Inflated once on first access, so setLayout, the adapter callback and every click handler
     * all work on the same view hierarchy.
     */
    private val binding: DialogBankAccountBinding by lazy {
        DialogBankAccountBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to the host activity, so the account list and withdrawal calls go through the same
     * view model instance the activity holds.
     */
    private val withDrawMoneyViewModel: WithDrawMoneyViewModel by activityViewModels()
    private val bankAccountAdapter: BankAccountAdapter by lazy {
        // Flags the tapped item as selected, records its id and enables the button; a later tap
        // overwrites bankId, so the last tapped account is the one sent.
        BankAccountAdapter(mutableListOf()) { _, _, item ->
            item.isSelected = true
            bankId = item.bankAccountId
            binding.btnReqWithdraw.isEnabled = true
        }
    }
    /**
     * Zero means no account has been picked; requestWithDraw refuses to send while it stays zero.
     */
    private var bankId: Int = 0

    override fun setLayout(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): CoordinatorLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before bindBankAccount runs, so accounts added by the observer
        // land in the visible list.
        binding.rcvBankAccount.adapter = bankAccountAdapter
        setupLanguage()
        clickListeners()
        bindBankAccount()
    }

    private fun setupLanguage() {
        binding.tvHeading.text = langResource.getString(R.string.tv_request_withdraw)
        binding.tvTitle.text = langResource.getString(R.string.tv_withdraw_request_bank_title)
        binding.btnAddAccount.tvBankName.text = String.format("+   " + langResource.getString(R.string.btn_add_account))
        binding.btnReqWithdraw.text = langResource.getString(R.string.btn_request_withdraw)
    }

    private fun bindBankAccount() {
        // Observed with the fragment as lifecycle owner; every terminal branch closes the progress
        // indicator that InProgress opened.
        withDrawMoneyViewModel.bankAccount.observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    ProgressUtils.closeProgressIndicator()
                    // The same success result carries either the account list or a Double; a
                    // Double is not an account list and is reported as a server error.
                    when (result.data) {
                        is List<*> -> {
                            // Accounts arrive as raw Gson maps; convert each through JSON into a BankAccount
                            bankAccountAdapter.addList((result.data as List<LinkedTreeMap<*, *>>).map { Gson().fromJson(Gson().toJson(it), BankAccount::class.java) })
                            // The wallet is refreshed only when an account list arrives, not on
                            // the error branches.
                            getDashboardActivity().updateWallet()
                        }
                        is Double -> {
                            showToast(langResource.getString(R.string.server_error))
                        }
                        else -> {
                            showToast(langResource.getString(R.string.server_error))
                        }
                    }
                }
                is ApiResult.Failure -> {
                    ProgressUtils.closeProgressIndicator()
                    showToast(langResource.getString(R.string.server_error))
                }
                is ApiResult.InProgress -> {
                    ProgressUtils.showProgressIndicator(requireContext())
                }
                is ApiResult.NoData -> {
                    ProgressUtils.closeProgressIndicator()
                }
            }
        }
    }

    private fun clickListeners() {
        binding.ivClose.setOnClickListener(this)
        binding.btnAddAccount.rootConstraint.setOnClickListener(this)
        binding.btnReqWithdraw.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                // Allowing state loss lets the close button dismiss the sheet even after the host
                // has saved its state.
                dismissAllowingStateLoss()
            }
            R.id.btn_req_withdraw -> {
                requestWithDraw()
            }
            R.id.root_constraint -> {
                // The new-account dialog gets the user's account type, and its completion callback
                // runs bindBankAccount again to load the account list.
                AddBankAccountDialogFragment(getDashboardActivity().userData.accountType, onDataTransfer = {
                    bindBankAccount()
                }).show(parentFragmentManager, "Adding BankAccount Stripe")
            }
        }
    }

    private fun requestWithDraw() {
        // Disabled first to block double taps; every outcome that keeps this sheet open turns it
        // back on, and only a successful request leaves it off.
        binding.btnReqWithdraw.isEnabled = false
        if (bankId == 0) {
            requireView().showSnack(langResource.getString(R.string.error_account_selection), isError = true)
            binding.btnReqWithdraw.isEnabled = true
            return
        }
        // The body combines the constructor's userDetails and amount with the chosen bankId, so an
        // empty default amount is sent as an empty string.
        withDrawMoneyViewModel.requestWithDraw(
            RequestWithDrawBody(
                userId = userDetails.userId,
                walletAmount = amount,
                bankAccountId = bankId,
                countryCode = userDetails.country,
                currencyCode = userDetails.currencyCode
            )
        ).observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    ProgressUtils.closeProgressIndicator()
                    // Success counts only when the payload is a Gson map; any other payload type,
                    // such as a list or a number, is treated as a server error.
                    when (result.data) {
                        is LinkedTreeMap<*, *> -> {
                            getDashboardActivity().updateWallet()
                            goBackToScreen()
                        }
                        else -> {
                            showToast(langResource.getString(R.string.server_error))
                            binding.btnReqWithdraw.isEnabled = true
                        }
                    }
                }
                is ApiResult.Failure -> {
                    ProgressUtils.closeProgressIndicator()
                    showToast(langResource.getString(R.string.server_error))
                    binding.btnReqWithdraw.isEnabled = true
                }
                is ApiResult.InProgress -> {
                    ProgressUtils.showProgressIndicator(requireContext())
                }
                is ApiResult.NoData -> {
                    ProgressUtils.closeProgressIndicator()
                    // On NoData the result's own data is shown to the user as the message.
                    showToast(result.data)
                    binding.btnReqWithdraw.isEnabled = true
                }
            }
        }
    }

    /**
     * The success dialog goes to the parent fragment manager before this sheet dismisses, so it
     * stays on screen after the sheet closes.
     */
    private fun goBackToScreen() {
        SimpleSuccessDialogFragment(
            heading = langResource.getString(R.string.heading_withdraw_success),
            desc = langResource.getString(R.string.desc_withdraw_success_desc)
        ).show(parentFragmentManager, "Withdraw success dialog")
        dismissAllowingStateLoss()
    }
}
