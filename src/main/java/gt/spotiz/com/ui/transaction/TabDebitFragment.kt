/*
 * Shows the user's debit transactions as a paged list that grows as the user scrolls. Each page
 * request waits two seconds on a CountDownTimer that shows the loader, then asks
 * TransactionViewModel for that page and observes the result, which feeds the adapter, the empty
 * view or a message. _pageCount holds the next page to fetch and _pendingPage the page in flight,
 * so scrolling does not ask twice for the same page. The activity-scoped view model also pushes a
 * date filter, which hands filtering to the adapter and stops scroll paging, and an add-money
 * signal that reloads page 1. Timers still pending are cancelled when the view is destroyed.
 */
package gt.spotiz.com.ui.transaction

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.adapter.TransactionAdapter
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.TabTransactionsDebitBinding
import gt.spotiz.com.model.TransactionBody
import gt.spotiz.com.model.TransactionResponse
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.TransactionViewModel

class TabDebitFragment: BaseFragment() {

    /**
     * Becomes true once a non-empty date filter arrives; while it is true the scroll listener
     * loads no further pages.
     */
    private var _isSearchEnabled = false
    private val _binding by lazy { TabTransactionsDebitBinding.inflate(layoutInflater) }
    private val _transactionViewModel: TransactionViewModel by activityViewModels()
    private val _transactionAdapter by lazy { TransactionAdapter(_binding.linearEmptyView, langResource, 2) }
    /**
     * Next page to request; starts at 1 and after each accepted page becomes the server's
     * currentPage + 1.
     */
    private var _pageCount = 1
    /**
     * Page whose request is in flight, or 0 when none; compared with _pageCount to drop repeated
     * bottom-of-scroll events.
     */
    private var _pendingPage = 0
    /**
     * Timers not yet finished, kept so onDestroyView can cancel them before they start a request
     * against a destroyed view.
     */
    private val _timers = mutableListOf<CountDownTimer>()

    override fun setLayout(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): FrameLayout {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding.debitRecycler.adapter = _transactionAdapter

        setupLanguage()

        // These observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        refreshList()

        getDebitList(_pageCount)

        nestedScrollViewListener()

        filterRecordsOnDates()
    }

    private fun nestedScrollViewListener(){
        // Load the next page once the list is scrolled to the bottom
        _binding.nestedScrollViewDebitTransactions.setOnScrollChangeListener { v: NestedScrollView, _, scrollY, _, _ ->
            if (!_isSearchEnabled) {
                // The bottom is reached when scrollY equals child height minus viewport height,
                // e.g. 2400 - 1600 = 800. With _pageCount 3 and nothing pending, _pendingPage
                // becomes 3 and page 3 is requested; later bottom events are skipped until the
                // result clears _pendingPage.
                if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight && _pendingPage != _pageCount) {
                    _pendingPage = _pageCount
                    getDebitList(_pageCount)
                }
            }
        }
    }

    private fun setupLanguage(){
        _binding.tvEmpty.text = langResource.getString(R.string.empty_screen)
        _binding.tvHint.text = langResource.getString(R.string.hint_no_transaction_available)
        _binding.customProgressBar.tvLoader.text = langResource.getString(R.string.tv_hint_loading)
    }

    private fun refreshList(){
        _transactionViewModel.addMoneyResponse.observe(viewLifecycleOwner){
            // Only a true value reloads; it asks for page 1 and leaves _pageCount and _pendingPage
            // unchanged.
            if (it == true) {
                getDebitList(1)
            }
        }
    }

    private fun getDebitList(pageCount: Int) {
        // With a 2000 ms span and a 1000 ms interval, onTick shows the loader right after start
        // and again about a second later, and the request goes out only in onFinish, about two
        // seconds after the call.
        _timers += object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                progressBar(View.VISIBLE)
            }

            override fun onFinish() {
                // Removes itself so that only unfinished timers stay in the list for
                // onDestroyView.
                _timers.remove(this)
                _transactionViewModel.getTransactionList(TransactionBody("debit", pageCount))
                    .observe(viewLifecycleOwner) { result ->
                        if (result !is ApiResult.InProgress && pageCount == _pendingPage) _pendingPage = 0
                        if (result is ApiResult.Success) {

                            progressBar(View.INVISIBLE)
                            _binding.linearEmptyView.visibility = View.INVISIBLE

                            val data = result.data
                            if (data is LinkedTreeMap<*, *>) {
                                // The payload arrives as a generic map, so it is written back to
                                // JSON and parsed again into TransactionResponse.
                                val transactionResponse = Gson().fromJson(
                                    Gson().toJson(result.data),
                                    TransactionResponse::class.java
                                )
                                // This compares the requested page against lastPage. For example,
                                // currentPage 3 of lastPage 5 sets _pageCount to 4. After page 5 it
                                // becomes 6.
                                if (pageCount <= transactionResponse.pagination.lastPage) {
                                    _transactionAdapter.updateDataSet(transactionResponse.transactionList, pageCount)
                                    _pageCount = transactionResponse.pagination.currentPage + 1
                                    // Observing again delivers the current date value at once, so
                                    // an active filter is applied to the newly added rows.
                                    filterRecordsOnDates()
                                }
                            } else if (data is Double) {
                                // A plain number as data sends the user to the forced-logout
                                // destination instead of updating the list.
                                customNav(R.id.nav_forcefully_logout)
                            } else {
                                showToast(langResource.getString(R.string.server_error))
                            }
                        } else if (result is ApiResult.Failure) {
                            _binding.linearEmptyView.visibility = View.VISIBLE
                            progressBar(View.INVISIBLE)
                            requireView().showSnack(
                                langResource.getString(R.string.server_error)
                            )
                        } else if (result is ApiResult.NoData) {
                            progressBar(View.INVISIBLE)
                            // With no rows yet the empty view is shown; with rows already listed
                            // they are kept and only a message appears.
                            if (_transactionAdapter.checkListIsEmpty()) {
                                _binding.linearEmptyView.visibility = View.VISIBLE
                            } else {
                                requireView().showSnack(
                                    langResource.getString(R.string.all_transactions_select)
                                )
                            }
                        } else if (result is ApiResult.InProgress) {

                        }
                    }
            }
        }.start()
    }

    private fun filterRecordsOnDates(){
        _transactionViewModel.filteredDate.observe(viewLifecycleOwner){ debitDate ->
            if (debitDate.isNotEmpty()) {
                // Empty values are skipped, so clearing the date leaves the last filter and the
                // search flag as they were.
                _isSearchEnabled = debitDate.isNotEmpty()
                _transactionAdapter.filter.filter(debitDate)
            }
        }
    }

    private fun progressBar(type: Int) {
        _binding.customProgressBar.cvProgressBar.visibility = type
    }

    override fun onDestroyView() {
        // Cancelling keeps onFinish from observing with a view lifecycle owner that no longer
        // exists; resetting _pendingPage lets a recreated view request pages again.
        _timers.forEach { it.cancel() }
        _timers.clear()
        _pendingPage = 0
        super.onDestroyView()
    }

}
