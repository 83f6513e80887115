/*
 * Shows the user's wallet balance, split into the part available for withdrawal now and the part
 * available soon, lists withdrawal records and opens a withdrawal request dialog. onViewCreated
 * attaches the adapter and click listener, asks the activity to refresh the wallet, fills the
 * localized texts, and draws the balance from the activity's cached user data. It then observes
 * withdrawal results from the activity-scoped view model, whose state other fragments of the same
 * activity share. It also observes userViewModel.user, and each non-null user redraws the balance
 * and calls observeWithDrawData again.
 */
package gt.spotiz.com.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap

import gt.spotiz.com.R
import gt.spotiz.com.adapter.WithDrawMoneyAdapter
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgWithdrawMoneyBinding
import gt.spotiz.com.dialog.ReqWithDrawDialogFragment
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.model.WithDrawMoney
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.BaseKot
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.utils.extensions.forHtmlText
import gt.spotiz.com.utils.extensions.spannable
import gt.spotiz.com.viewModels.WithDrawMoneyViewModel

class WithdrawMoneyFragment : BaseFragment(), View.OnClickListener {
    private val _binding by lazy {
        FgWithdrawMoneyBinding.inflate(layoutInflater)
    }

    private val _withDrawMoneyViewModel: WithDrawMoneyViewModel by activityViewModels()

    private val _withDrawAdapter by lazy { WithDrawMoneyAdapter(langResource, ArrayList()) }
    /**
     * Read from the activity on first access and not refreshed afterwards; onClick checks this
     * value, not the users delivered by updateWithDrawData.
     */
    private val _userDetail by lazy { currentActivity.userData }
    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CoordinatorLayout = _binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding.withdrawMoneyRecycler.adapter = _withDrawAdapter
        _binding.btnReqWithdraw.setOnClickListener(this@WithdrawMoneyFragment)
        currentActivity.updateWallet()
        setupLanguage()
        displayMoneyUi()
        observeWithDrawData()
        updateWithDrawData()
    }

    private fun setupLanguage() {
        _binding.tvEmpty.text = langResource.getString(R.string.empty_screen)
        _binding.tvHint.text = langResource.getString(R.string.hint_no_withdraw_available)
        _binding.tvHeading.text = langResource.getString(R.string.tv_withdraw_money)
        _binding.tvWalletAmountHint.text = langResource.getString(R.string.tv_wallet_amount)
        _binding.tvWalletAmountSuggestion.text =
            langResource.getString(R.string.tv_withdraw_money_suggestion)
        _binding.btnReqWithdraw.text = langResource.getString(R.string.btn_request_withdraw)
        _binding.customProgressBar.tvLoader.text = langResource.getString(R.string.tv_hint_loading)
    }

    private fun updateWithDrawData() {
        userViewModel.user.observe(viewLifecycleOwner) { user ->
            user?.let {
                displayMoneyUi(user)
                observeWithDrawData()
            }
        }
    }

    private fun displayMoneyUi(userDetails: UserDetails = _userDetail) {
        val currencyIconStr = userDetails.currencyIcon
        // The soon amount is the total minus the amount available now, and both are rounded by
        // BaseKot.roundOfNumber; for example a total of 150.0 with 100.0 available shows 100.0
        // available and 50.0 soon.
        val totalAmount = BaseKot.roundOfNumber(userDetails.getRefactorAmount().toDouble())
        val amtToBeAvailable =
            BaseKot.roundOfNumber(userDetails.getRefactorAmount().toDouble() - userDetails.amountAvailableWithdrawal.toDouble())
        _binding.tvWalletAmount.text =
            String.format(currencyIconStr.forHtmlText() + " $totalAmount")
        _binding.tvWalletAmountAvailable.text =
            userDetails.amountAvailableWithdrawal.spannable(
                requireContext(),
                currencyIconStr.forHtmlText(),
                langResource.getString(R.string.available_withdraw_text)
            )
        _binding.tvWalletAmountAvailableSoon.text =
            amtToBeAvailable.spannable(
                requireContext(),
                currencyIconStr.forHtmlText(),
                langResource.getString(R.string.available_soon_text)
            )
        _binding.btnReqWithdraw.isEnabled =
            userDetails.amountAvailableWithdrawal.isNotEmpty() && userDetails.amountAvailableWithdrawal.toDouble() > 0.0
    }

    private fun observeWithDrawData() {
        _withDrawMoneyViewModel.withDrawMoney.observe(viewLifecycleOwner) { apiResult ->
            if (apiResult is ApiResult.Success) {
                emptyView(View.INVISIBLE)
                hideProgressBar(View.INVISIBLE)
                val withDrawData = apiResult.data
                // The success payload is untyped. A list holds withdrawal records, a Double
                // triggers the forced-logout navigation, and any other type shows a server error
                // toast.
                when (withDrawData) {
                    is List<*> -> {
                        // Each entry arrives as a Gson LinkedTreeMap, so it is written back to
                        // JSON and parsed again to get a typed WithDrawMoney.
                        _withDrawAdapter.addWithDrawMoneyData((apiResult.data as List<LinkedTreeMap<*, *>>).map { Gson().fromJson(Gson().toJson(it), WithDrawMoney::class.java) })
                    }
                    is Double -> {
                        customNav(R.id.nav_forcefully_logout)
                    }
                    else -> {
                        showToast(langResource.getString(R.string.server_error))
                    }
                }
            } else if (apiResult is ApiResult.Failure) {
                // A failure shows the error snackbar and the empty state, while NoData below shows
                // only the empty state; both hide the loader.
                requireView().showSnack(langResource.getString(R.string.server_error), false, true)
                emptyView(View.VISIBLE)
                hideProgressBar(View.INVISIBLE)
            } else if (apiResult is ApiResult.NoData) {
                emptyView(View.VISIBLE)
                hideProgressBar(View.INVISIBLE)
            } else if (apiResult is ApiResult.InProgress) {
                // InProgress only shows the loader and leaves the empty-state views as they were.
                hideProgressBar(View.VISIBLE)
            }
        }
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE and applies it to the empty image,
     * text and hint together.
     */
    private fun emptyView(isVisible: Int) {
        _binding.ivEmpty.visibility = isVisible
        _binding.tvEmpty.visibility = isVisible
        _binding.tvHint.visibility = isVisible
    }

    private fun hideProgressBar(isVisible: Int) {
        _binding.customProgressBar.cvProgressBar.visibility = isVisible
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_req_withdraw -> {
                // The dialog opens only when the total balance is above 1.0, and this checks the
                // total rather than the amount available now; a total of exactly 1.0 shows the
                // error snackbar instead.
                if (_userDetail.getRefactorAmount().toDouble() > 1.0) {
                    val reqWithDrawDialogFragment = ReqWithDrawDialogFragment()
                    reqWithDrawDialogFragment.show(parentFragmentManager, "Request withdraw")
                } else {
                    requireView().showSnack(langResource.getString(R.string.error_withdraw_money))
                }
            }
        }
    }

}
