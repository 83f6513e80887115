/*
 * Shows a paged list of all transaction types, requesting each page through TransactionViewModel
 * only after a two-second CountDownTimer. After each successful page, _pageCount moves to the
 * server's current page plus one. A scroll-to-bottom listener asks for the next page, and
 * _isLoading keeps those requests from overlapping. Payment and add-money events from
 * activity-scoped view models request page 1 again and reset the counter, while a non-empty
 * filtered date runs the adapter's filter and stops scroll paging.
 */
package gt.spotiz.com.ui.transaction

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.adapter.TransactionAdapter
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.TabTransactionsAllBinding
import gt.spotiz.com.model.TransactionBody
import gt.spotiz.com.model.TransactionResponse
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.SpotViewModel
import gt.spotiz.com.viewModels.TransactionViewModel

class TabAllFragment : BaseFragment() {
    /**
     * Lazy, so one binding is created per fragment instance and its root is what setLayout
     * returns.
     */
    private val _binding by lazy { TabTransactionsAllBinding.inflate(layoutInflater) }
    /**
     * Activity-scoped, so values posted by other screens of the same activity reach these
     * observers.
     */
    private val _transactionViewModel by activityViewModels<TransactionViewModel>()
    private val _spotViewModel by activityViewModels<SpotViewModel>()
    /**
     * Becomes true once a non-empty filtered date is applied, and while true the scroll listener
     * requests no more pages.
     */
    private var _isSearchEnabled = false
    private val _transactionAdapter by lazy { TransactionAdapter(_binding.linearEmptyView, langResource, 0) }
    /**
     * Next page to request, starting at 1; a success reporting currentPage 3 sets it to 4.
     */
    private var _pageCount = 1
    /**
     * Set by the scroll trigger and cleared by any result that is not InProgress.
     */
    private var _isLoading = false
    /**
     * Timers still counting down; each removes itself in onFinish, and onDestroyView cancels the
     * rest.
     */
    private val _timers = mutableListOf<CountDownTimer>()

    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before any load so the first updateDataSet has a recycler to
        // fill.
        _binding.allCreditRecycler.adapter = _transactionAdapter
        setupLanguage()
        refreshList()
        getAllTypeTransactions(_pageCount)
        nestedScrollViewListener()
        checkRazorPayResponse()
        filterRecordsOnDates()
    }

    // Loads the next page once the scroll view reaches its bottom, unless a date filter is active.
    private fun nestedScrollViewListener() {
        _binding.nestedScrollViewAllTransactions.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            if (!_isSearchEnabled && !_isLoading && scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                _isLoading = true
                getAllTypeTransactions(_pageCount)
            }
        }
    }

    private fun checkRazorPayResponse() {
        _spotViewModel.razorPaymentResponse.observe(viewLifecycleOwner) {
            if (it) {
                currentActivity.updateWallet()
                // The request waits two seconds, so _pageCount is already back to 1 when its
                // response is checked against lastPage.
                getAllTypeTransactions(1)
                _pageCount = 1
                // Posting false consumes the event, so a later observer does not reload for the
                // same payment.
                _spotViewModel.razorPaymentResponse.postValue(false)
            }
        }
    }

    private fun setupLanguage() {
        _binding.tvEmpty.text = langResource.getString(R.string.empty_screen)
        _binding.tvHint.text = langResource.getString(R.string.hint_no_transaction_available)
        _binding.customProgressBar.tvLoader.text = langResource.getString(R.string.tv_hint_loading)
    }

    private fun refreshList() {
        // This value is not cleared here, so an observer attached while it still holds true also
        // requests page 1.
        _transactionViewModel.addMoneyResponse.observe(viewLifecycleOwner) {
            if (it == true) {
                getAllTypeTransactions(1)
                _pageCount = 1
            }
        }
    }

    private fun getAllTypeTransactions(pageCount: Int) {
        // Each call waits about two seconds before requesting the page, and the progress bar is
        // shown on every tick. A bottom-of-scroll event starts a timer only when no page request is pending.
        _timers.add(object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                progressBar(View.VISIBLE)
            }

            override fun onFinish() {
                _timers.remove(this)
                // pageCount is the value captured when the timer started, and each call adds a
                // fresh observer tied to the view lifecycle.
                _transactionViewModel.getTransactionList(TransactionBody("all", pageCount))
                    .observe(viewLifecycleOwner) {
                        // Any final state clears the flag so the next scroll to the bottom can
                        // load again.
                        if (it !is ApiResult.InProgress) _isLoading = false
                        when (it) {
                            is ApiResult.Success -> {
                                progressBar(View.INVISIBLE)
                                _binding.linearEmptyView.visibility = View.INVISIBLE
                                val response = it.data
                                // Success data arrives as a generic Gson map, so it is turned back
                                // into JSON and parsed as TransactionResponse. Data that is a
                                // Double leads to forced logout, and any other type shows a server
                                // error.
                                if (response is LinkedTreeMap<*, *>) {
                                    val jsonObject = Gson().toJson(it.data)
                                    val transactionResponse = Gson().fromJson(
                                        jsonObject,
                                        TransactionResponse::class.java
                                    )
                                    // Pages are appended only while the counter has not passed
                                    // lastPage; with lastPage 5 and _pageCount 6 the response is
                                    // dropped and the counter stays.
                                    if (_pageCount <= transactionResponse.pagination.lastPage) {
                                        _transactionAdapter.updateDataSet(
                                            transactionResponse.transactionList,
                                            pageCount
                                        )
                                        _pageCount =
                                            transactionResponse.pagination.currentPage + 1
                                        // A newly added LiveData observer receives the current
                                        // value, so a held filter date is applied again to the
                                        // enlarged list.
                                        filterRecordsOnDates()
                                    }
                                } else if(response is Double){
                                    customNav(R.id.nav_forcefully_logout)
                                } else {
                                    showToast(langResource.getString(R.string.server_error))
                                }
                            }
                            is ApiResult.Failure -> {
                                _binding.linearEmptyView.visibility = View.VISIBLE
                                progressBar(View.INVISIBLE)
                                requireView().showSnack(
                                    langResource.getString(R.string.server_error),
                                    isError = true
                                )
                            }
                            is ApiResult.NoData -> {
                                progressBar(View.INVISIBLE)
                                // An empty view appears only when the adapter holds nothing. With
                                // rows already shown, a snack appears instead.
                                if (_transactionAdapter.checkListIsEmpty()) {
                                    _binding.linearEmptyView.visibility = View.VISIBLE
                                } else {
                                    requireView().showSnack(
                                        langResource.getString(R.string.all_transactions_select),
                                        isError = true
                                    )
                                }
                            }
                            is ApiResult.InProgress -> {
                            }
                            else -> {}
                        }
                    }
            }
        }.start())
    }

    override fun onDestroyView() {
        // Cancelling stops a pending onFinish from using viewLifecycleOwner after the view is
        // gone, and clearing the flag lets a new view page again.
        _timers.forEach { it.cancel() }
        _timers.clear()
        _isLoading = false
        super.onDestroyView()
    }

    private fun filterRecordsOnDates() {
        _transactionViewModel.filteredDate.observe(viewLifecycleOwner) {
            // An empty date is ignored, so the search flag and the adapter's filter stay as they
            // were.
            if (it.isNotEmpty()) {
                _isSearchEnabled = it.isNotEmpty()
                _transactionAdapter.filter.filter(it)
            }
        }
    }

    private fun progressBar(type: Int) {
        // type is a View visibility constant, here VISIBLE or INVISIBLE.
        _binding.customProgressBar.cvProgressBar.visibility = type
    }
}
