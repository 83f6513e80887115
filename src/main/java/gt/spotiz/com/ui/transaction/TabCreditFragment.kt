/*
 * Shows a paged list of credit transactions and reloads it when money is added or a payment result
 * arrives. Each load waits two seconds with the progress bar shown, then asks TransactionViewModel
 * for one page and observes the ApiResult. Success payloads that arrive as a generic map are
 * converted into a TransactionResponse and passed to the adapter. Three fields tie the scroll
 * listener, the reload triggers and the date filter together: _pageCount, _isLoading and
 * _isSearchEnabled.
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
import gt.spotiz.com.databinding.TabTransactionsCreditBinding
import gt.spotiz.com.model.TransactionBody
import gt.spotiz.com.model.TransactionResponse
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.SpotViewModel
import gt.spotiz.com.viewModels.TransactionViewModel

class TabCreditFragment : BaseFragment() {

    /**
     * Inflated on first use with the fragment's layoutInflater; setLayout returns this binding's
     * root, so every later view lookup goes through the same instance.
     */
    private val _binding: TabTransactionsCreditBinding by lazy {
        TabTransactionsCreditBinding.inflate(layoutInflater)
    }

    private val _transactionViewModel: TransactionViewModel by activityViewModels()
    private val _spotViewModel:SpotViewModel by activityViewModels()

    /**
     * Built on first access in onViewCreated, after the binding exists, because it needs the
     * empty-view container.
     */
    private val _transactionAdapter: TransactionAdapter by lazy {
        TransactionAdapter(_binding.linearEmptyView, langResource, 1)
    }

    /**
     * Becomes true once a non-empty date filter arrives; while it is true, scrolling no longer
     * requests more pages.
     */
    private var _isSearchEnabled = false
    /**
     * Next page to request. It starts at 1, and after each accepted page it becomes the server's
     * currentPage + 1.
     */
    private var _pageCount = 1
    /**
     * Keeps the scroll listener from starting a second load while one is pending. It is set at the
     * start of each request and cleared when the result leaves InProgress or the view is gone.
     */
    private var _isLoading = false

    override fun setLayout(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FrameLayout {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before the first load so that the rows from page 1 have a
        // target.
        _binding.creditRecycler.adapter = _transactionAdapter

        setupLanguage()
        refreshList()
        getCreditList(_pageCount)
        nestedScrollViewListener()
        checkRazorPayResponse()
        filterRecordsOnDates()
    }

    private fun nestedScrollViewListener() {

        // Load the next page once the scroll view reaches the bottom, unless a date filter is active
        _binding.nestedScrollViewCreditTransactions.setOnScrollChangeListener { v: NestedScrollView, _, scrollY, _, _ ->

            if (!_isSearchEnabled && !_isLoading && scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                // Fires only at the exact bottom: with 3000 px of content and a 1200 px viewport,
                // scrollY must equal 1800.
                getCreditList(_pageCount)
            }
        }
    }

    private fun checkRazorPayResponse() {
        _spotViewModel.razorPaymentResponse.observe(viewLifecycleOwner) {

            // True signals a finished payment, so the wallet is refreshed and the list reloads
            // from page 1. Posting false afterwards stops a re-observed true from repeating the
            // reload.
            if(it){
                currentActivity.updateWallet()
                getCreditList(1)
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
        _transactionViewModel.addMoneyResponse.observe(viewLifecycleOwner) {
            // Only true triggers a reload, which always starts again from page 1.
            if (it == true) getCreditList(1)
        }
    }

    private fun getCreditList(pageCount: Int) {
        _isLoading = true
        // With a 2000 ms total and a 1000 ms interval, onTick runs at the start and about one
        // second later. This keeps the progress bar visible until onFinish sends the real request.
        object : CountDownTimer(2000, 1000) {
            override fun onTick(p0: Long) {
                progressBar(View.VISIBLE)
            }

            override fun onFinish() {
                // The view can be destroyed during the delay. viewLifecycleOwner must not be used
                // then, so the loading flag is cleared and the request is skipped.
                if (view == null) {
                    _isLoading = false
                    return
                }
                _transactionViewModel.getTransactionList(
                    TransactionBody(
                        "credit", pageCount
                    )
                ).observe(viewLifecycleOwner) { result ->
                    if (result !is ApiResult.InProgress) _isLoading = false

                    when (result) {
                        is ApiResult.Success -> {
                            progressBar(View.INVISIBLE)
                            _binding.linearEmptyView.visibility = View.INVISIBLE

                            // Success data arrives as a generic Gson map. Serialising it back to
                            // JSON and parsing it again yields the typed TransactionResponse.
                            if (result.data is LinkedTreeMap<*, *>) {
                                val responseData: TransactionResponse? = Gson().fromJson(
                                    Gson().toJson(result.data),
                                    TransactionResponse::class.java
                                )

                                // The requested pageCount is checked here, so no rows are
                                // added once it passes the last page.
                                if (pageCount <= responseData!!.pagination.lastPage) {
                                    _transactionAdapter.updateDataSet(
                                        responseData.transactionList, pageCount
                                    )
                                    // For example, a server currentPage of 2 makes the next scroll
                                    // request page 3.
                                    _pageCount = responseData.pagination.currentPage + 1
                                    // Registers an observer on the date filter, so an active
                                    // filter is applied to the rows the adapter now holds.
                                    filterRecordsOnDates()
                                }
                            } else if (result.data is Double) {
                                // A numeric payload sends the user to the forced logout screen
                                customNav(R.id.nav_forcefully_logout)
                            } else {
                                showToast(
                                    langResource.getString(R.string.server_error)
                                )
                            }
                        }
                        is ApiResult.Failure -> {
                            _binding.linearEmptyView.visibility = View.VISIBLE
                            progressBar(View.INVISIBLE)
                            requireView().showSnack(
                                langResource.getString(R.string.server_error)
                            )
                        }
                        is ApiResult.NoData -> {
                            progressBar(View.INVISIBLE)
                            // An empty adapter means there is nothing to show, so the empty view
                            // appears. Otherwise earlier pages exist and NoData means the list has
                            // ended.
                            if (_transactionAdapter.checkListIsEmpty()) {
                                _binding.linearEmptyView.visibility = View.VISIBLE
                            } else {
                                requireView().showSnack(
                                    langResource.getString(R.string.all_transactions_select)
                                )
                            }
                        }
                        is ApiResult.InProgress -> {}
                    }
                }
            }
        }.start()

    }

    private fun filterRecordsOnDates() {
        _transactionViewModel.filteredDate.observe(viewLifecycleOwner) {

            // An empty filter value is ignored, so the current list and the search flag stay as
            // they are.
            if (it.isNotEmpty()) {
                _isSearchEnabled = it.isNotEmpty()
                _transactionAdapter.filter.filter(it)
            }
        }
    }

    private fun progressBar(type: Int) {
        // type is a View visibility constant such as View.VISIBLE or View.INVISIBLE.
        _binding.customProgressBar.cvProgressBar.visibility = type
    }
}
