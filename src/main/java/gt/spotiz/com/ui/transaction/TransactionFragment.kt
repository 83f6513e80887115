/*
 * Runs the transactions screen, which shows the wallet balance, three tabbed transaction lists and
 * a date filter. The user LiveData fills the balance and the cached user details, and the add and
 * withdraw actions read those details. A picked date is written into the hint view, and the search
 * button posts that text to the activity-scoped TransactionViewModel's filteredDate. Clearing
 * restores the placeholder and posts it as well. Observers tie to viewLifecycleOwner, so they stop
 * when the view is destroyed.
 */
package gt.spotiz.com.ui.transaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayoutMediator
import gt.spotiz.com.R
import gt.spotiz.com.adapter.CustomPagerAdapter
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgTransactionBinding
import gt.spotiz.com.dialog.CustomDateDialogFragment
import gt.spotiz.com.dialog.RequestMoneyDialogFragment
import gt.spotiz.com.dialog.ToolTipDialogFragment
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.toEpochTimeStamp
import gt.spotiz.com.utils.extensions.toTime
import gt.spotiz.com.viewModels.TransactionViewModel
import gt.spotiz.com.viewModels.UserViewModel
import java.util.Calendar

class TransactionFragment : BaseFragment(), View.OnClickListener {

    /**
     * Inflated lazily from the fragment's layoutInflater, and setLayout returns the root of this
     * same instance as the fragment's view.
     */
    private val _binding by lazy { FgTransactionBinding.inflate(layoutInflater) }
    /**
     * Set only when the user LiveData emits a non-null value, and addMoney and withDrawMoney read
     * it, so a tap on either button before that emission throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _userDetails: UserDetails
    /**
     * activityViewModels hands back the instance scoped to the host activity, so every fragment in
     * that activity sees the same filteredDate and responses.
     */
    private val _transactionViewModel: TransactionViewModel by activityViewModels()
    private val _userViewModel: UserViewModel by activityViewModels()
    /**
     * The localized placeholder, which the hint view holds whenever no date is chosen.
     */
    private val startDate by lazy {
        langResource.getString(R.string.tv_select_date)
    }

    override fun setLayout(
        inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?
    ): CoordinatorLayout = _binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLanguage()
        clickListeners()
        bindingViewPager()
        observeUserDetails()
        observeAddMoney()
        observeForceFullyLogout()
    }

    private fun observeForceFullyLogout() {
        _transactionViewModel.forcefullyLogout.observe(viewLifecycleOwner) {
            if (it) customNav(R.id.nav_forcefully_logout)
        }
    }

    private fun setupLanguage() {
        _binding.tvTransactionDesc.text = langResource.getText(R.string.heading_transactions)
        _binding.btnAddMoney.text = langResource.getText(R.string.btn_add_money)
        _binding.btnWithdrawMoney.text = langResource.getText(R.string.tv_withdraw_money)
        _binding.tvFgHeading.text = langResource.getText(R.string.tv_transactions)
        _binding.tvSearchHint.text = langResource.getText(R.string.tv_select_date)
        _binding.btnSearch.text = langResource.getText(R.string.btn_search)
    }

    /*
    * If add money request is successful then we will update our wallet amount.
    * */
    private fun observeAddMoney() {
        _transactionViewModel.addMoneyResponse.observe(viewLifecycleOwner) {
            // Only an explicit true triggers the refresh, so null and false are both ignored.
            if (it == true) currentActivity.updateWallet()
        }
    }

    private fun observeUserDetails() {
        _userViewModel.user.observe(viewLifecycleOwner) {
            if (it != null) {
                _userDetails = it
                _binding.tvCredit.text = it.getWalletAmount()
            }
        }
    }

    private fun clickListeners() {
        _binding.btnSearch.setOnClickListener(this)
        _binding.tvSearchHint.setOnClickListener(this)
        _binding.btnWithdrawMoney.setOnClickListener(this)
        _binding.ivClearText.setOnClickListener(this)
        _binding.btnAddMoney.setOnClickListener(this)
        _binding.tvFgHeading.setOnClickListener(this)
    }

    /*
    * Check if date is selected or not. according to date we will get transactions.
    * */
    private fun selectedDateBaseRecords() {
        val selectedDate = _binding.tvSearchHint.text.toString().trim()
        // The placeholder text works as the "no date chosen" marker, so a hint that still equals
        // it shows a snackbar instead of filtering.
        if (selectedDate == langResource.getString(R.string.tv_select_date)) {
            _binding.root.showSnack(
                langResource.getString(R.string.tv_select_date), false, true
            )
        } else _transactionViewModel.filteredDate.postValue(selectedDate)
    }

    private fun selectDateAndDisplay() {
        CustomDateDialogFragment(
            Calendar.getInstance().get(Calendar.YEAR)
        ) {
            // Parses the picked value with the yyyy-MM-dd pattern into an epoch timestamp, then
            // formats it back as dd-MM-yyyy, so the day and year swap ends while the separators
            // stay.
            val tempDate = it.toEpochTimeStamp("yyyy-MM-dd").toString().toTime("dd-MM-yyyy")
            _binding.tvSearchHint.text = tempDate
            // Shows the clear icon only once a date is in the hint, and clearDate hides it again.
            _binding.ivClearText.visibility = View.VISIBLE
        }.show(parentFragmentManager, "Date picker")
    }

    /*
    * Transaction view pager settings. Binding fragment one by one.
    * */
    private fun bindingViewPager() {
        val pagerAdapter = CustomPagerAdapter(requireActivity()).apply {
            addFragment(TabAllFragment())
            addFragment(TabCreditFragment())
            addFragment(TabDebitFragment())
        }
        _binding.creditPager.apply {
            adapter = pagerAdapter
            // Turning off state saving stops the pager from restoring its saved state, such as the
            // current page, when the view is recreated.
            isSaveEnabled = false
        }
        // Titles map by position in the order addFragment was called (all, credit, debit), and any
        // other position keeps no text.
        TabLayoutMediator(
            _binding.creditTabLayout, _binding.creditPager
        ) { tab, position ->
            when (position) {
                0 -> tab.text = langResource.getString(R.string.heading_transaction_all)
                1 -> tab.text = langResource.getString(R.string.heading_transaction_credit)
                2 -> tab.text = langResource.getString(R.string.heading_transaction_debit)
            }
        }.attach()
    }

    /**
     * Routes each registered view to its action by view id, and clicks from views with any other
     * id do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_add_money -> addMoney()
            R.id.btn_search -> selectedDateBaseRecords()
            R.id.btn_withdraw_money -> withDrawMoney()
            R.id.iv_clear_text -> clearDate()
            R.id.tv_fg_heading -> ToolTipDialogFragment(langResource.getString(R.string.tool_tip_transaction)).show(
                parentFragmentManager, "tooltip"
            )

            R.id.tv_search_hint -> {
                selectDateAndDisplay()
            }
        }
    }

    private fun addMoney() {
        // Only verified accounts get the request dialog, and the others see the wallet-not-active
        // tooltip.
        if (_userDetails.isVerifiedAccount) {
            RequestMoneyDialogFragment(_userDetails).show(
                parentFragmentManager, ""
            )
        } else ToolTipDialogFragment(langResource.getString(R.string.error_wallet_not_active)).show(
            parentFragmentManager,
            ""
        )
    }

    private fun withDrawMoney() {
        if (_userDetails.isVerifiedAccount) {
            customNav(R.id.nav_withdraw_money)
        } else ToolTipDialogFragment(langResource.getString(R.string.error_wallet_not_active)).show(
            parentFragmentManager,
            ""
        )
    }

    private fun clearDate() {
        _binding.tvSearchHint.text = startDate
        _binding.ivClearText.visibility = View.INVISIBLE
        // Posts the placeholder itself rather than a date, so observers of filteredDate get the
        // same marker that selectedDateBaseRecords never posts.
        _transactionViewModel.filteredDate.postValue(langResource.getString(R.string.tv_select_date))
    }

}
