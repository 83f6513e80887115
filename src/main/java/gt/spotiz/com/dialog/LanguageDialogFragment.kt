/*
 * Shows a non-cancelable dialog that lists languages and applies the one the user picks.
 * initializeDialog builds the dialog, then fetchLanguage fills the list from the activity-scoped
 * UserViewModel, and clickListeners wires the close icon and the submit button. Tapping a list
 * item stores its code in _language. On submit, changeLanguage either sends that code to the
 * server (logged-in user) or saves it to preferences directly, and both paths finish by dismissing
 * and calling onDataTransfer(true). In each Success result, a map payload is parsed through a Gson
 * round trip, a Double payload triggers forced-logout navigation, and anything else shows a
 * server-error toast.
 */
package gt.spotiz.com.dialog

import android.app.Dialog
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.adapter.LanguageAdapter
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogLanguageBinding
import gt.spotiz.com.model.GlobalSettings
import gt.spotiz.com.model.LanguageCurrencyBody
import gt.spotiz.com.model.LanguageCurrencyResponse
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.AppPreferences
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.ProfileViewModel
import gt.spotiz.com.viewModels.UserViewModel

/**
 * Language dialog
 *
 */
class LanguageDialogFragment(
    private val userLoggedIn: Boolean = true,
    private val onDataTransfer: (Boolean) -> Unit = {}
) : BaseAppcompatDialogFragment(), View.OnClickListener {

    override val closesWhenRebuilt = true

    // Inflated on first access, so the same view tree backs the dialog and every later lookup.
    private val _binding: DialogLanguageBinding by lazy {
        DialogLanguageBinding.inflate(layoutInflater)
    }

    // Scoped to the host activity, so these instances are shared with it rather than owned by the
    // dialog.
    private val _userViewModel: UserViewModel by activityViewModels()
    private val _profileViewModel: ProfileViewModel by activityViewModels()

    // Pending choice. It starts from AppPreferences.appLanguage, so submitting without tapping an
    // item resends that value.
    var _language: String = AppPreferences.appLanguage

    private val _languageAdapter: LanguageAdapter by lazy {

        // The first two callback arguments are ignored; only the tapped item is marked and its
        // code recorded.
        LanguageAdapter(ArrayList()) { _, _, itemModified ->

            itemModified.isSelected = true

            _language = itemModified.languageCode

        }
    }

    override fun initializeDialog(): Dialog {

        // Back press and outside touches cannot dismiss, so the dialog closes only through the
        // close icon or a submit outcome.
        isCancelable = false

        val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.customMaterialDialog)
        builder.setView(_binding.root)

        // Called before create(), so the adapter and observer are attached before the dialog is
        // shown.
        fetchLanguage()

        clickListeners()

        return builder.create()
    }

    private fun setupLanguage() {

        _binding.apply {

            tvHeading.text = langResource.getString(R.string.menu_language)
            btnSubmit.text = langResource.getString(R.string.btn_set_language)
            customProgressBar.tvLoader.text = langResource.getString(R.string.tv_hint_loading)

        }
    }

    private fun fetchLanguage() {

        _binding.rcvLanguage.adapter = _languageAdapter

        // Uses the fragment itself as lifecycle owner, so updates stop when the dialog is
        // destroyed.
        _userViewModel.language.observe(this@LanguageDialogFragment) { apiResult ->

            when (apiResult) {

                is ApiResult.Success -> {

                    val data = apiResult.data

                    if (data is LinkedTreeMap<*, *>) {

                        // Serialises the untyped map back to JSON, then parses it into
                        // GlobalSettings to get typed fields.
                        val globalSettings = Gson().fromJson(Gson().toJson(apiResult.data), GlobalSettings::class.java)

                        // The preselected code comes from the signed-in user's profile, or from
                        // stored preferences when logged out.
                        if (userLoggedIn) {

                            _languageAdapter.addList(
                                globalSettings.languageList,
                                currentActivity.userData.languageCode.toString()
                            )
                        } else {

                            _languageAdapter.addList(
                                globalSettings.languageList,
                                AppPreferences.appLanguage
                            )
                        }
                    } else if (data is Double) {

                        dismissAllowingStateLoss()

                        customNav(R.id.nav_forcefully_logout)

                    } else {

                        showToast(langResource.getString(R.string.server_error))
                    }

                    // Every terminal state hides the in-dialog progress card; only InProgress
                    // shows it.
                    progressBar(View.INVISIBLE)

                }

                is ApiResult.Failure -> {

                    showToast(langResource.getString(R.string.server_error))

                    progressBar(View.INVISIBLE)
                }

                is ApiResult.NoData -> {

                    showToast(apiResult.data, length = 2)

                    progressBar(View.INVISIBLE)
                }

                is ApiResult.InProgress -> {

                    progressBar(View.VISIBLE)
                }
            }

        }

        // Labels are set from langResource rather than from the layout's default strings.
        setupLanguage()

        _binding.btnSubmit.visibility = View.VISIBLE

    }

    private fun clickListeners() {

        _binding.apply {

            ivClose.setOnClickListener(this@LanguageDialogFragment)
            btnSubmit.setOnClickListener(this@LanguageDialogFragment)

        }
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.btn_submit -> {

                changeLanguage()
            }

            // Dismisses without applying anything; the value in _language is discarded.
            R.id.iv_close -> { dismissAllowingStateLoss() }
        }
    }

    private fun changeLanguage() {

        if (userLoggedIn) {

            // Resends the user's current currency code, so only the language changes.
            val languageCurrencyBody = LanguageCurrencyBody(_language, currentActivity.userData.currencyCode)

            // Each submit tap registers a new observer on the LiveData that this call returns.
            _profileViewModel.changeLanguageCurrency(languageCurrencyBody).observe(this@LanguageDialogFragment) {

                when (it) {

                    is ApiResult.Success -> {

                        // This request uses the global progress indicator, not the dialog's own
                        // progress card.
                        ProgressUtils.closeProgressIndicator()

                        val data = it.data

                        if (data is LinkedTreeMap<*, *>) {

                            val response = Gson().fromJson(Gson().toJson(it.data), LanguageCurrencyResponse::class.java)

                            // Stores the code the server returned rather than _language.
                            AppPreferences.language = response.languageCode

                            dismissAllowingStateLoss()

                            onDataTransfer(true)

                        } else if (data is Double) {

                            dismissAllowingStateLoss()

                            customNav(R.id.nav_forcefully_logout)

                        } else {

                            showToast(langResource.getString(R.string.server_error))
                        }

                    }

                    is ApiResult.Failure -> {

                        ProgressUtils.closeProgressIndicator()

                        showToast(langResource.getString(R.string.server_error))
                    }

                    is ApiResult.NoData -> {

                        ProgressUtils.closeProgressIndicator()

                        showToast(it.data, length = 2)
                    }

                    is ApiResult.InProgress -> {

                        ProgressUtils.showProgressIndicator(requireContext())
                    }
                }

            }
        } else {

            // Logged-out path: no request is made, and the choice is saved locally as is.
            AppPreferences.language = _language

            dismissAllowingStateLoss()

            onDataTransfer(true)

        }
    }

    // type is a View visibility constant such as View.VISIBLE or View.INVISIBLE.
    private fun progressBar(type: Int) {
        _binding.customProgressBar.cvProgressBar.visibility = type
    }
}
