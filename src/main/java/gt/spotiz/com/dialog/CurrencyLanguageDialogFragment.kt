/*
 * Shows a dialog that cannot be cancelled, with one spinner for language and one for currency.
 * Both are filled from the activity-scoped global settings LiveData and preselected from the user
 * details passed in. Pressing update turns the selected labels back into codes and sends them
 * through the profile view model. Each ApiResult state then shows or closes a progress indicator,
 * updates the shared user view model, saves a changed language, or triggers a forced logout. The
 * binding, the observers and the click listeners are all set up in initializeDialog, so nothing
 * responds before that runs.
 */
package gt.spotiz.com.dialog

import android.app.Dialog
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogCurrencyLanguageBinding
import gt.spotiz.com.model.Currency
import gt.spotiz.com.model.Language
import gt.spotiz.com.model.LanguageCurrencyBody
import gt.spotiz.com.model.LanguageCurrencyResponse
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.forHtmlText
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.GlobalSettingViewModel
import gt.spotiz.com.viewModels.ProfileSettingViewModel
import gt.spotiz.com.viewModels.ProfileViewModel
import gt.spotiz.com.viewModels.UserViewModel

class CurrencyLanguageDialogFragment(
    private val userDetails: UserDetails = UserDetails(),
    private val onDataTransfer: ((Boolean) -> Unit) = {}
) : BaseAppcompatDialogFragment(), View.OnClickListener {
    override val closesWhenRebuilt = true

    // The binding is inflated on first access, which happens when initializeDialog passes its root
    // to the builder.
    private val _binding: DialogCurrencyLanguageBinding by lazy {
        DialogCurrencyLanguageBinding.inflate(layoutInflater)
    }

    // These view models are scoped to the host activity, so their LiveData and state are shared
    // with the activity and other fragments.
    private val _globalSettingViewModel: GlobalSettingViewModel by activityViewModels()
    private val _profileViewModel: ProfileViewModel by activityViewModels()
    private val _userViewModel: UserViewModel by activityViewModels()
    private val profileSettingViewModel: ProfileSettingViewModel by activityViewModels()

    private val _currencyList: ArrayList<Currency> = ArrayList()
    private val _languageList: ArrayList<Language> = ArrayList()
    // This value is captured once, with a null code stored as an empty string. The success branch
    // compares the server's returned code against it to decide whether a language change took
    // place.
    private val _oldLanguageCode: String = userDetails.languageCode.orEmpty()
    // _language and _currency start as the user's current codes. They stay unchanged on update if
    // no list entry matches the selected label.
    private var _language: String = userDetails.languageCode.orEmpty()
    private var _currency: String = userDetails.currencyCode

    override fun initializeDialog(): Dialog {
        // With cancelling off, back presses and outside taps do nothing. The dialog closes only
        // through the close icon, a successful update or a forced logout.
        isCancelable = false
        val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.customMaterialDialog)
        builder.setView(_binding.root)
        // The labels are set first, then the spinner observers are registered, and the click
        // listeners come last.
        setupLanguage()
        setCurrencyLanguage()
        clickListeners()
        return builder.create()
    }

    private fun setupLanguage() {
        _binding.apply {
            tvHeading.text = langResource.getString(R.string.heading_currency_and_language)
            tvDesc.text = langResource.getString(R.string.desc_currency_language)
            headingLanguage.text = langResource.getString(R.string.heading_language)
            headingCurrency.text = langResource.getString(R.string.heading_currency)
            btnUpdate.text = langResource.getString(R.string.btn_update)
        }
    }

    private fun setCurrencyLanguage() {
        _currencyList.clear()
        _languageList.clear()
        val currencyName = ArrayList<String>()
        val languageList = ArrayList<String>()
        // This label uses the same "code (icon)" format as the spinner items, so getIndex can
        // match it. For example, code EUR with icon text X gives "EUR (X)".
        val currenyName =
            userDetails.currencyCode + " (" + userDetails.currencyIcon.forHtmlText() + ")"
        // This holds a language display name, not a code. If no language matches the user's code
        // it stays empty, and getIndex falls back to position 0.
        var tempLanguageCode = ""
        // The fragment is the lifecycle owner, so updates arrive only while it is started.
        _globalSettingViewModel.currency.observe(this) {
            if (it.isNotEmpty()) {
                // Each emission (the settings are reloaded at start) rebuilds the list.
                _currencyList.clear()
                currencyName.clear()
                it.forEach {
                    _currencyList.add(it)
                    currencyName.add(it.crnCode + " (" + it.crnIcon.forHtmlText() + ")")
                }
                val adapter = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    currencyName
                )
                _binding.currencySpinner.adapter = adapter
                // The user's current currency is selected. If its label is not in the list, the
                // first currency is selected instead.
                _binding.currencySpinner.setSelection(getIndex(_binding.currencySpinner, currenyName))
            }
        }
        _globalSettingViewModel.language.observe(this) {
            if (it.isNotEmpty()) {
                _languageList.clear()
                languageList.clear()
                it.forEach {
                    _languageList.add(it)
                    languageList.add(it.language)
                    if (userDetails.languageCode == it.languageCode) {
                        tempLanguageCode = it.language
                    }
                }
                val adapter = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    languageList
                )
                _binding.languageSpinner.adapter = adapter
                _binding.languageSpinner.setSelection(
                    getIndex(
                        _binding.languageSpinner,
                        tempLanguageCode
                    )
                )
            }
        }
    }

    private fun clickListeners() {
        _binding.apply {
            ivClose.setOnClickListener(this@CurrencyLanguageDialogFragment)
            btnUpdate.setOnClickListener(this@CurrencyLanguageDialogFragment)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_close -> {
                dismissAllowingStateLoss()
            }

            R.id.btn_update -> {
                updateCurrencyLanguage()
            }
        }
    }

    private fun updateCurrencyLanguage() {
        // A linear search maps the selected display name back to its code. If two languages share
        // a name, the first one wins.
        for (language in _languageList) {
            if (language.language == _binding.languageSpinner.selectedItem.toString()) {
                _language = language.languageCode
                break
            }
        }

        for (currency in _currencyList) {
            // The label is rebuilt in the same format used to fill the spinner, because the
            // spinner holds only strings.
            if (_binding.currencySpinner.selectedItem.toString() == currency.crnCode + " (" + currency.crnIcon.forHtmlText() + ")") {
                _currency = currency.crnCode
                break
            }
        }

        // Every click on update starts a new request and adds a new observer, scoped to this
        // fragment.
        _profileViewModel.changeLanguageCurrency(LanguageCurrencyBody(_language, _currency))
            .observe(this) {
                when (it) {
                    is ApiResult.Success -> {
                        ProgressUtils.closeProgressIndicator()
                        // A LinkedTreeMap payload is untyped JSON parsed by Gson. It is serialised
                        // and parsed again to turn it into a LanguageCurrencyResponse.
                        if (it.data is LinkedTreeMap<*, *>) {
                            val data = Gson()
                                .fromJson(
                                    Gson().toJson(it.data),
                                    LanguageCurrencyResponse::class.java
                                )
                            _userViewModel.updateLanguageCurrency(
                                data.userWalletMoney,
                                data.currencyCode,
                                data.currencyIcon,
                                data.languageCode
                            )
                            if (data.languageCode != _oldLanguageCode) {
                                AppPreferences.setLanguage(data.languageCode)
                                onDataTransfer.invoke(true)
                            }
                            dismissAllowingStateLoss()
                        } else if (it.data is Double) {
                            dismissAllowingStateLoss()
                            profileSettingViewModel.forceFullyLogoutLiveData.postValue(true)
                        } else {
                            // Any other payload type shows a server error toast and leaves the
                            // dialog open so the user can try again.
                            showToast(langResource.getString(R.string.server_error))
                        }
                    }

                    is ApiResult.Failure -> {
                        ProgressUtils.closeProgressIndicator()
                        showToast(langResource.getString(R.string.server_error))
                    }

                    is ApiResult.NoData -> {
                        ProgressUtils.closeProgressIndicator()
                        showToast(it.data, 1)
                    }

                    is ApiResult.InProgress -> {
                        // The indicator opened here is closed again by each of the Success,
                        // Failure and NoData branches.
                        ProgressUtils.showProgressIndicator(requireContext())
                    }
                }
            }
    }

    // Case-insensitive lookup of an item's position; falls back to the first item.
    private fun getIndex(spinner: Spinner, global: String): Int {
        // Every item is compared through its toString, so this takes time proportional to the
        // spinner's count.
        for (i in 0 until spinner.count) {
            if (spinner.getItemAtPosition(i).toString().equals(global, ignoreCase = true)) {
                return i
            }
        }
        return 0
    }
}
