/*
 * Shows a company sign-up form, fills it from the current user's stored data, checks it, and sends
 * it as a CreateIndiaAccountBody through SpotViewModel. onViewCreated sets the localized texts
 * first, then fills the fields, then attaches the click handlers. The continue button runs isValid
 * and, if it passes, createAccount. createAccount watches the request's LiveData and drives the
 * progress indicator. A parsed success response goes to the onDataTransfer callback, a numeric
 * success triggers a forced-logout navigation, and failures show a snackbar.
 */
package gt.spotiz.com.dialog.createAccounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgIndiaCompanyBinding
import gt.spotiz.com.dialog.CustomDateDialogFragment
import gt.spotiz.com.dialog.WebViewDialogFragment
import gt.spotiz.com.model.CreateAccountResponse
import gt.spotiz.com.model.CreateIndiaAccountBody
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.isEmpty
import gt.spotiz.com.utils.extensions.makeLinks
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.utils.extensions.toEpochTimeStamp
import gt.spotiz.com.utils.extensions.toTime
import gt.spotiz.com.viewModels.SpotViewModel

/**
 * onDataTransfer receives the parsed response after a successful request; its default does
 * nothing, so the result is dropped unless a caller supplies one.
 */
class IndianCompanyDataFragment(private val onDataTransfer: (data: CreateAccountResponse) -> Unit = {}) : BaseFragment(),
    View.OnClickListener {

    // Inflated once on first access, so every call to setLayout returns the same root view.
    private val binding: FgIndiaCompanyBinding by lazy { FgIndiaCompanyBinding.inflate(layoutInflater) }
    private val spotViewModel: SpotViewModel by activityViewModels()
    // Read from currentActivity on first use and then cached by lazy, so later reads in this
    // fragment use that same object.
    private val userData by lazy { currentActivity.userData }

    override fun setLayout(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): NestedScrollView {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hints and link text are set before the fields are filled, and the click handlers are
        // attached last.
        setupLanguage()
        setUpData()
        clickListeners()

    }

    private fun clickListeners() {
        binding.btnContinue.setOnClickListener(this)
        binding.userData.etDob.setOnClickListener(this)
    }

    private fun setUpData() {
        binding.userData.apply {
            // The gender row is hidden, so the gender sent depends only on rdMale's state, which
            // the user cannot change here.
            linearGender.visibility = View.GONE
            rgBottomLine.visibility = View.GONE
            etFirstName.setText(userData.firstName)
            etLastName.setText(userData.lastName)
            // The country name arrives through a callback, so etCountry may still be empty until
            // getCountryName calls back.
            currentActivity.getCountryName { etCountry.setText(it) }
            etEmail.setText(userData.userEmailAddress)
            // Adds a "+" in front of the stored dial code, e.g. 44 becomes "+44".
            etDialCode.setText(String.format("+" + userData.dialCode))
            // The stored mobile number is trimmed before display, so the value later checked and
            // sent has no surrounding spaces.
            etMobileNumber.setText(userData.userMobileNumber.trim())
            etAddressLine.setText(userData.address.toString().trim())

        }
        binding.etCompanyName.setText(userData.userCompanyName.toString().trim())
    }

    private fun setupLanguage() {
        binding.btnContinue.text = langResource.getString(R.string.btn_continue)
        binding.tvTermsAndConditionsPg.text = langResource.getString(R.string.tv_terms_privacy_payment_gateway)
        binding.userData.apply {
            etFirstName.hint = langResource.getString(R.string.hint_first_name)
            etLastName.hint = langResource.getString(R.string.hint_last_name)
            etDob.hint = langResource.getString(R.string.hint_company_reg_date)
            etEmail.hint = langResource.getString(R.string.hint_email)
            etMobileNumber.hint = langResource.getString(R.string.hint_mobile_number)
            etAddressLine.hint = langResource.getString(R.string.hint_address)
            etCityName.hint = langResource.getString(R.string.city)
            etStateName.hint = langResource.getString(R.string.state)
            etPostalCodePg.hint = langResource.getString(R.string.postal_code)
        }
        binding.etCompanyName.hint = langResource.getString(R.string.hint_company_name)
        binding.etCompanyRegNo.hint = langResource.getString(R.string.hint_company_reg_no)
        binding.etCompanyGstNo.hint = langResource.getString(R.string.hint_company_gst_no)
        // Each Pair joins a piece of visible text to the listener run when that text is tapped.
        // Both links open a WebViewDialogFragment with the same first argument, 3, and with their
        // own localized URL.
        binding.tvTermsAndConditionsPg.makeLinks(
            Pair(langResource.getString(R.string.terms_and_condition), View.OnClickListener {
                val link = langResource.getString(R.string.link_terms_and_conditions)
                WebViewDialogFragment(3, link) {}.show(parentFragmentManager, "Terms and conditions")
            }), Pair(langResource.getString(R.string.priv_pol), View.OnClickListener {
                val link = langResource.getString(R.string.link_privacy_policy)
                WebViewDialogFragment(3, link) {}.show(parentFragmentManager, "Privacy policy")
            })
        )
    }

    // The date goes through toEpochTimeStamp, then toString, then toTime, so the field only ever
    // holds text that this round trip produced.
    private fun selectDate() {
        // The picker returns yyyy-MM-dd; the field shows dd-MM-yyyy
        CustomDateDialogFragment { date ->
            binding.userData.etDob.setText(date.toEpochTimeStamp("yyyy-MM-dd").toString().toTime("dd-MM-yyyy"))
        }.show(parentFragmentManager, "Date picker")
    }

    // Each call starts a new observation on viewLifecycleOwner, so it stops when the view is
    // destroyed. Every state except InProgress closes the progress indicator before doing anything
    // else.
    private fun createAccount(createAccount: Any) {
        spotViewModel.createAccount(createAccount).observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success<*> -> {
                    ProgressUtils.closeProgressIndicator()
                    // A success payload that arrives as a LinkedTreeMap is written back to JSON
                    // and parsed again as CreateAccountResponse, which turns the generic map into
                    // the typed response.
                    if (it.data is LinkedTreeMap<*, *>) {
                        val string = Gson().toJson(it.data)
                        val passwordSuccess: CreateAccountResponse = Gson().fromJson(string, CreateAccountResponse::class.java)
                        onDataTransfer(passwordSuccess)
                    } else if (it.data is Double) {
                        customNav(R.id.nav_forcefully_logout)
                    } else showToast(langResource.getString(R.string.server_error))

                }
                is ApiResult.Failure -> {
                    ProgressUtils.closeProgressIndicator()
                    // Failure shows a fixed server-error message, while NoData shows the text that
                    // the result itself carries.
                    requireView().showSnack(langResource.getString(R.string.server_error), false, true)
                }
                is ApiResult.NoData -> {
                    ProgressUtils.closeProgressIndicator()
                    requireView().showSnack(it.data, false, true)
                }
                is ApiResult.InProgress -> ProgressUtils.showProgressIndicator(requireContext())
            }
        }
    }

    // The checks run top to bottom, and the first one that fails shows its message and returns
    // false, so only one error appears at a time. The country and GST fields are not checked.
    private fun isValid(): Boolean {
        return when {
            binding.etCompanyName.isEmpty() -> {
                requireView().showSnack(langResource.getString(R.string.company_name_error), false, true)
                false
            }
            binding.etCompanyRegNo.isEmpty() -> {
                requireView().showSnack(langResource.getString(R.string.error_company_reg_no), false, true)
                false
            }
            binding.userData.etFirstName.isEmpty() -> {
                requireView().showSnack(langResource.getString(R.string.error_first_name), false, true)
                false
            }
            binding.userData.etLastName.isEmpty() -> {
                requireView().showSnack(langResource.getString(R.string.error_last_name), false, true)
                false
            }
            binding.userData.etDob.isEmpty() -> {
                requireView().showSnack(langResource.getString(R.string.error_company_reg_date), false, true)
                false
            }
            binding.userData.etEmail.isEmpty() -> {
                requireView().showSnack(langResource.getString(R.string.email_error), false, true)
                false
            }
            binding.userData.etDialCode.isEmpty() -> {
                requireView().showSnack(langResource.getString(R.string.dial_code_error), false, true)
                false
            }
            binding.userData.etMobileNumber.isEmpty() -> {
                requireView().showSnack(langResource.getString(R.string.error_mobile_no), false, true)
                false
            }
            // This runs only after the empty check above has passed. A trimmed number of 8 digits,
            // such as "12345678", fails here, while 9 digits passes.
            binding.userData.etMobileNumber.text.toString().trim().length < 9 -> {
                requireView().showSnack(langResource.getString(R.string.error_mobile_length), false, true)
                false
            }
            binding.userData.etAddressLine.isEmpty() -> {
                requireView().showSnack(langResource.getString(R.string.address_error), false, true)
                false
            }
            binding.userData.etCityName.isEmpty() -> {
                requireView().showSnack(langResource.getString(R.string.city_name_error), false, true)
                false
            }
            binding.userData.etStateName.isEmpty() -> {
                requireView().showSnack(langResource.getString(R.string.state_error), false, true)
                false
            }
            binding.userData.etPostalCodePg.isEmpty() -> {
                requireView().showSnack(langResource.getString(R.string.postal_code_error), false, true)
                false
            }
            else -> true
        }
    }

    // Returns "female" whenever rdMale is not checked, even though the gender row is hidden.
    private fun getGender() = if (binding.userData.rdMale.isChecked) "male" else "female"

    // Only the continue button and the date field are registered as click targets, so only these
    // two ids are handled.
    override fun onClick(v: View) {
        when (v.id) {
            // The request is built only after isValid passes, and accountType is always
            // "company". countryCode comes from the stored user, while country is whatever the
            // country field holds.
            R.id.btn_continue -> if (isValid()) createAccount(
                CreateIndiaAccountBody(
                    accountType = "company",
                    firstName = binding.userData.etFirstName.text.toString().trim(),
                    lastName = binding.userData.etLastName.text.toString().trim(),
                    dateOfBirth = binding.userData.etDob.text.toString().trim(),
                    gender = getGender(),
                    email = binding.userData.etEmail.text.toString().trim(),
                    dialCode = binding.userData.etDialCode.text.toString().trim(),
                    mobileNumber = binding.userData.etMobileNumber.text.toString().trim(),
                    address = binding.userData.etAddressLine.text.toString().trim(),
                    city = binding.userData.etCityName.text.toString().trim(),
                    state = binding.userData.etStateName.text.toString().trim(),
                    postalCode = binding.userData.etPostalCodePg.text.toString().trim(),
                    country = binding.userData.etCountry.text.toString().trim(),
                    countryCode = currentActivity.userData.country,
                    companyName = binding.etCompanyName.text.toString().trim(),
                    companyRegNo = binding.etCompanyRegNo.text.toString().trim(),
                    gstNo = binding.etCompanyGstNo.text.toString().trim()
                )
            )
            // The date field opens a picker on tap, so its value comes from selectDate.
            R.id.et_dob -> selectDate()
        }
    }

}
