/*
 * Shows a searchable list of dial codes, lets the user pick one, and hands the pick back through
 * the onDataTransfer callback. After the view is created, texts and listeners are set, the adapter
 * is attached, and the view model's dialCode LiveData is observed. Loaded entries are turned into
 * DialCode objects and shown with the constructor's dialCode preselected. The adapter callback and
 * the list load both write the shared _dialCode, which the Done button reads. Typed search text
 * goes through the view model's searchedData and comes back as a filter on the adapter.
 */
package gt.spotiz.com.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.adapter.CountryCodeSelectionAdapter
import gt.spotiz.com.base.BaseDialogFragment
import gt.spotiz.com.databinding.DialogSelectCountryCodeBinding
import gt.spotiz.com.model.DialCode
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.UserViewModel

/**
 * dialCode is the initial choice: the adapter gets it to mark as selected, and it becomes the
 * pending choice once the list loads.
 */
class CountryCodeSelectionDialogFragment(
    private val dialCode: DialCode = DialCode(),
    private val isCountryCodeVisible: Boolean = true,
    private val onDataTransfer: (DialCode) -> Unit = {}
) : BaseDialogFragment(), View.OnClickListener, TextWatcher {

    override val closesWhenRebuilt = true

    // views
    private val _binding by lazy {
        DialogSelectCountryCodeBinding.inflate(layoutInflater)
    }

    // view model class
    private val _userViewModel: UserViewModel by viewModels<UserViewModel>()

    // country code adapter
    private val _countryCodeSelectionAdapter by lazy {
        // Tapping a row flags it as selected and stores it as the pending choice that Done reads.
        CountryCodeSelectionAdapter(
            isCountryCodeVisible = isCountryCodeVisible
        ) { _, _, dialingCode ->
            dialingCode.isSelected = true
            _dialCode = dialingCode
        }
    }

    // Holds an empty DialCode until the list loads or a row is tapped.
    private var _dialCode = DialCode()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ConstraintLayout = _binding.root

    // Texts and listeners are set up before the observers start, so the views are ready when data
    // arrives.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup language
        setupLanguage()

        // click listeners
        clickListeners()

        // setup dial codes
        setupDialCode()
    }

    // all click listeners
    private fun clickListeners() = _binding.apply {
        btnDone.setOnClickListener(this@CountryCodeSelectionDialogFragment)
        tvBack.setOnClickListener(this@CountryCodeSelectionDialogFragment)
        etSearchCountry.addTextChangedListener(this@CountryCodeSelectionDialogFragment)
    }

    // setup language
    private fun setupLanguage() = _binding.apply {
        tvBack.text = langResource.getString(R.string.tv_back)
        btnDone.text = langResource.getString(R.string.btn_done)
        etSearchCountry.hint = langResource.getString(R.string.btn_search)
    }

    // click events
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_done -> {
                // An empty dialCode string means nothing has been chosen, so a snackbar is shown
                // and the dialog stays open.
                if (_dialCode.dialCode.isNotEmpty()) {
                    onDataTransfer(_dialCode)
                    // Clears the pending choice after it has been handed to the callback.
                    _dialCode = DialCode()
                    // Unlike dismiss, this does not throw if the fragment's state has already been
                    // saved.
                    dismissAllowingStateLoss()
                } else {
                    requireView().showSnack(
                        message = langResource.getString(R.string.dial_code_error),
                        isError = true
                    )
                }
            }

            R.id.tv_back -> {
                dismissAllowingStateLoss()
            }
        }
    }

    // setup dial code list and search
    private fun setupDialCode() = _binding.apply {
        countryCodeRecycler.adapter = _countryCodeSelectionAdapter
        // observe dial code data
        _userViewModel.dialCode.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Success<*> -> {
                    ProgressUtils.closeProgressIndicator()
                    when (val data = result.data) {
                        is List<*> -> {
                            // Each element must be a LinkedTreeMap, or the cast throws. Each map
                            // is written back to JSON and read again as a DialCode, which turns
                            // the untyped map into the model class.
                            val dialCodeList: List<DialCode> = data.map { it as LinkedTreeMap<*, *> }
                                .map {
                                    Gson().fromJson(
                                        Gson().toJson(it), DialCode::class.java
                                    )
                                }

                            _countryCodeSelectionAdapter.addList(
                                dialCodeList, dialCode, countryCodeRecycler
                            )
                            // Keeps a cached view for every row; for example, 200 codes means 200
                            // cached views, so scrolling back does not rebind rows.
                            countryCodeRecycler.setItemViewCacheSize(dialCodeList.size)
                            // Makes the preselected code the pending choice, so Done works at once
                            // when the caller passed a non-empty code.
                            _dialCode = dialCode
                        }

                        is Double -> {
                            // A Double payload is treated as a signal to navigate to the forced
                            // logout destination.
                            customNav(R.id.nav_forcefully_logout)
                        }

                        else -> {
                            this@CountryCodeSelectionDialogFragment.showToast(langResource.getString(R.string.server_error))
                        }
                    }

                }

                is ApiResult.Failure -> {
                    ProgressUtils.closeProgressIndicator()
                    this@CountryCodeSelectionDialogFragment.showToast(langResource.getString(R.string.server_error))
                }

                is ApiResult.NoData -> {
                    ProgressUtils.closeProgressIndicator()
                    // For NoData, the result's own data is shown as the toast text.
                    showToast(result.data)
                }

                is ApiResult.InProgress -> {
                    // Only this state opens the indicator; every other branch closes it.
                    ProgressUtils.showProgressIndicator(requireContext())
                }
            }
        }

        // observe search data
        _userViewModel.searchedData.observe(viewLifecycleOwner) { data ->
            _countryCodeSelectionAdapter.filter.filter(data)
        }
    }

    // text listener
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Reads the field's text rather than s and trims it; for example, "  ind " filters as
        // "ind". postValue delivers the value on the main thread, where the searchedData observer
        // applies the filter.
        _userViewModel.searchedData.postValue(_binding.etSearchCountry.text.toString().trim())
    }
}
