/*
 * Collects an individual's personal details for creating a payment account and submits them in one
 * of two ways. On view creation the form is pre-filled from currentActivity.userData, its texts
 * come from langResource, and listeners are attached. On continue, the form is validated and the
 * flow branches by the stored country code. "IN" posts the raw fields as a CreateIndiaAccountBody.
 * Every other country first gets a Stripe account token and posts only its id. Both paths end in
 * createAccount, which turns a successful reply into a CreateAccountResponse and hands it to
 * onDataTransfer.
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
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.model.AccountParams
import com.stripe.android.model.Address
import com.stripe.android.model.DateOfBirth
import com.stripe.android.model.Token
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgIndividualPaymentAccBinding
import gt.spotiz.com.dialog.CustomDateDialogFragment
import gt.spotiz.com.dialog.WebViewDialogFragment
import gt.spotiz.com.model.CreateAccountBody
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
 * onDataTransfer receives the parsed response once an account is created. It defaults to a no-op,
 * so a fragment built without it silently drops the result.
 */
class IndividualDataFragment(
    private val onDataTransfer: (CreateAccountResponse) -> Unit = {}
) : BaseFragment(), View.OnClickListener {

    // Created on first access, which is setLayout. Every later use of _binding refers to that same
    // inflated view tree.
    private val _binding: FgIndividualPaymentAccBinding by lazy {
        FgIndividualPaymentAccBinding.inflate(layoutInflater)
    }
    // Built lazily because it needs a context, so it may only be touched while the fragment is
    // attached. It uses the publishable key that PaymentConfiguration must already hold, and it is
    // first used in createAccountToken.
    private val _stripe: Stripe by lazy {
        Stripe(
            requireContext(),
            PaymentConfiguration.getInstance(requireContext()).publishableKey
        )
    }
    // Scoped to the host activity, so this fragment shares the SpotViewModel instance with other
    // fragments of that activity.
    private val _spotViewModel: SpotViewModel by activityViewModels()
    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): NestedScrollView = _binding.root

    // setupData runs before clickListeners, so the date field is filled before it can be tapped.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupData()
        setupLanguage()
        clickListeners()
    }

    // Male is pre-selected, so getGender always has a checked choice unless the user picks female.
    // The country name arrives through a callback from getCountryName, so etCountry may be filled
    // after this method returns.
    private fun setupData() {
        val data = currentActivity.userData
        _binding.userData.rdMale.isChecked = true
        _binding.userData.etFirstName.setText(data.firstName)
        _binding.userData.etLastName.setText(data.lastName)
        currentActivity.getCountryName {
            _binding.userData.etCountry.setText(it)
        }
        // A blank date or the "0000-00-00" value leaves the field empty, which isValid then
        // reports. Otherwise the stored date is reformatted, for example "1990-05-17" becomes
        // "17-05-1990".
        if (!data.userDob.isNullOrBlank() && data.userDob.toString() != "0000-00-00")
            _binding.userData.etDob.setText(
                data.userDob.toEpochTimeStamp("yyyy-MM-dd").toString().toTime("dd-MM-yyyy")
            )
        else
            _binding.userData.etDob.setText("")
        _binding.userData.etEmail.setText(data.userEmailAddress)
        // Prefixes the stored dial code with "+", so 91 shows as "+91". This is the form later
        // sent to the server and joined into the phone number.
        _binding.userData.etDialCode.setText("${String.format("+${data.dialCode}")}")
        _binding.userData.etMobileNumber.setText(data.userMobileNumber.trim())
        _binding.userData.etAddressLine.setText(data.address.toString().trim())
    }

    // Only these two views use this fragment as their listener. onClick tells them apart by view
    // id.
    private fun clickListeners() {
        _binding.btnContinue.setOnClickListener(this)
        _binding.userData.etDob.setOnClickListener(this)
    }

    // All visible texts and hints are taken from langResource rather than the layout, so the form
    // follows the language chosen in the app.
    private fun setupLanguage() {
        _binding.btnContinue.text = langResource.getString(R.string.btn_continue)
        _binding.userData.tvGender.text = langResource.getString(R.string.gender)
        _binding.userData.rdMale.text = langResource.getString(R.string.male)
        _binding.userData.rdFemale.text = langResource.getString(R.string.female)
        _binding.tvTermsAndConditionsPg.text =
            langResource.getString(R.string.tv_terms_privacy_payment_gateway)
        _binding.userData.etFirstName.hint = langResource.getString(R.string.hint_first_name)
        _binding.userData.etLastName.hint = langResource.getString(R.string.hint_last_name)
        _binding.userData.etDob.hint = langResource.getString(R.string.hint_date_of_birth)
        _binding.userData.etEmail.hint = langResource.getString(R.string.hint_email)
        _binding.userData.etMobileNumber.hint = langResource.getString(R.string.hint_mobile_number)
        _binding.userData.etAddressLine.hint = langResource.getString(R.string.hint_address)
        _binding.userData.etCityName.hint = langResource.getString(R.string.city)
        _binding.userData.etStateName.hint = langResource.getString(R.string.state)
        _binding.userData.etPostalCodePg.hint = langResource.getString(R.string.postal_code)
        // Each pair links a phrase inside the terms text to a handler. Both handlers open a
        // WebViewDialogFragment with a URL taken from string resources.
        _binding.tvTermsAndConditionsPg.makeLinks(
            Pair(langResource.getString(R.string.terms_and_condition), View.OnClickListener {
                val value = langResource.getString(R.string.link_terms_and_conditions)
                WebViewDialogFragment(
                    3, value
                ) {}.show(
                    parentFragmentManager,
                    "Terms and conditions"
                )
            }),
            Pair(langResource.getString(R.string.priv_pol), View.OnClickListener {
                val value = langResource.getString(R.string.link_privacy_policy)
                WebViewDialogFragment(
                    3, value
                ) {}.show(
                    parentFragmentManager,
                    "Privacy policy"
                )
            })
        )
    }

    // Takes Any so that both CreateIndiaAccountBody and CreateAccountBody can be sent. Observing
    // with viewLifecycleOwner stops updates once the view is destroyed, and each call starts a new
    // observation. Every outcome except InProgress closes the progress indicator opened here or in
    // createAccountToken.
    private fun createAccount(createAccountBody: Any) {
        _spotViewModel.createAccount(createAccountBody).observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.InProgress -> ProgressUtils.showProgressIndicator(requireContext())
                is ApiResult.Success -> {
                    ProgressUtils.closeProgressIndicator()
                    // An untyped JSON object reaches here as a LinkedTreeMap. It is written back
                    // to JSON and parsed again to obtain a typed CreateAccountResponse.
                    if (it.data is LinkedTreeMap<*, *>) {
                        val response =
                            Gson().fromJson(
                                Gson().toJson(it.data),
                                CreateAccountResponse::class.java
                            ) as CreateAccountResponse
                        onDataTransfer(response)
                    } else if (it.data is Double) {
                        customNav(R.id.nav_forcefully_logout)
                    } else {
                        showToast(langResource.getString(R.string.server_error))
                    }
                }
                is ApiResult.NoData -> {
                    ProgressUtils.closeProgressIndicator()
                    // For NoData, the payload itself is shown as the error message.
                    requireView().showSnack(it.data, isError = true)
                }
                is ApiResult.Failure -> {
                    ProgressUtils.closeProgressIndicator()
                    requireView().showSnack(
                        langResource.getString(R.string.server_error),
                        isError = true
                    )
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_continue -> {
                if (isValid()) {
                    // For "IN", the raw form values go straight to the server. The date is sent as
                    // "dd-MM-yyyy" and the dial code with its "+" prefix.
                    if (currentActivity.userData.country == "IN") {
                        createAccount(
                            createAccountBody = CreateIndiaAccountBody(
                                accountType = "individual",
                                firstName = _binding.userData.etFirstName.text.toString().trim(),
                                lastName = _binding.userData.etLastName.text.toString().trim(),
                                dateOfBirth = _binding.userData.etDob.text.toString().trim(),
                                gender = getGender(),
                                email = _binding.userData.etEmail.text.toString().trim(),
                                dialCode = _binding.userData.etDialCode.text.toString().trim(),
                                mobileNumber = _binding.userData.etMobileNumber.text.toString()
                                    .trim(),
                                address = _binding.userData.etAddressLine.text.toString().trim(),
                                city = _binding.userData.etCityName.text.toString().trim(),
                                state = _binding.userData.etStateName.text.toString().trim(),
                                postalCode = _binding.userData.etPostalCodePg.text.toString()
                                    .trim(),
                                country = _binding.userData.etCountry.text.toString().trim(),
                                countryCode = currentActivity.userData.country
                            )
                        )
                    } else {
                        // Any other country is tokenised with Stripe first, and only the token id
                        // is sent on.
                        createAccountToken()
                    }
                }
            }
            R.id.et_dob -> selectDate()
        }
    }

    // Any state other than male checked yields "female".
    private fun getGender(): String {
        return when (_binding.userData.rdMale.isChecked) {
            true -> {
                "male"
            }
            else -> {
                "female"
            }
        }
    }

    private fun selectDate() {
        CustomDateDialogFragment {
            _binding.userData.etDob.setText(
                it.toEpochTimeStamp("yyyy-MM-dd").toString().toTime("dd-MM-yyyy")
            )
        }.show(
            parentFragmentManager, "Date picker"
        )
    }

    // Shows the progress indicator itself because the Stripe call happens before createAccount.
    // The indicator is closed in onError, in the detached-view case, or by createAccount's result.
    private fun createAccountToken() {
        ProgressUtils.showProgressIndicator(requireContext())
        val address = Address.Builder()
            .setLine1(_binding.userData.etAddressLine.text.toString().trim())
            .setState(_binding.userData.etStateName.text.toString().trim())
            .setCity(_binding.userData.etCityName.text.toString().trim())
            .setCountry(currentActivity.userData.country)
            .setPostalCode(_binding.userData.etPostalCodePg.text.toString().trim())
            .build()
        // etDob holds "dd-MM-yyyy", so the parts are day, month and year
        val date = _binding.userData.etDob.text.toString()
        // For example, "17-05-1990" becomes DateOfBirth(17, 5, 1990). isValid only checks that the
        // field is non-empty, so text that is not three numeric parts joined by "-" throws here.
        val dob = DateOfBirth(
            date.split("-")[0].toInt(), date.split("-")[1].toInt(), date.split("-")[2].toInt()
        )
        // The true argument marks the terms of service as shown and accepted, as the terms text
        // above the button presents them.
        val params = AccountParams.create(
            true, AccountParams.BusinessTypeParams.Individual
                .Builder().setDateOfBirth(dob).setEmail(_binding.userData.etEmail.text.toString().trim())
                .setFirstName(_binding.userData.etFirstName.text.toString().trim())
                .setLastName(_binding.userData.etLastName.text.toString().trim())
                .setPhone(_binding.userData.etDialCode.text.toString().trim() + _binding.userData.etMobileNumber.text.toString().trim())
                .setGender(getGender())
                .setAddress(address).build()
        )
        // The callback arrives asynchronously, possibly after the user has left this screen.
        _stripe.createAccountToken(params, callback = object : ApiResultCallback<Token> {
            override fun onSuccess(result: Token) {
                // If the view is gone, createAccount could not observe with viewLifecycleOwner.
                // The flow therefore stops here after clearing the indicator.
                if (view == null) {
                    ProgressUtils.closeProgressIndicator()
                    return
                }
                createAccount(
                    createAccountBody = CreateAccountBody(
                        accountToken = result.id,
                        accountType = "individual",
                        countryCode = currentActivity.userData.country
                    )
                )
            }

            // e.message may be null, which toString turns into the text "null".
            override fun onError(e: Exception) {
                ProgressUtils.closeProgressIndicator()
                // Shown as a toast, while server-side failures in createAccount use a snackbar.
                showToast(e.message.toString())
            }
        })
    }

    // Fields are checked in screen order. The first failing field shows its own error snackbar and
    // ends the check, so only one error is shown at a time. The country field and the email format
    // are not checked.
    private fun isValid(): Boolean {
        return if (_binding.userData.etFirstName.isEmpty()) {
            requireView().showSnack(
                langResource.getString(R.string.error_first_name), isError = true
            )
            false
        } else if (_binding.userData.etLastName.isEmpty()) {
            requireView().showSnack(
                langResource.getString(R.string.error_last_name), isError = true
            )
            false
        } else if (_binding.userData.etDob.isEmpty()) {
            requireView().showSnack(
                langResource.getString(R.string.error_birth_date), isError = true
            )
            false
        } else if (_binding.userData.etEmail.isEmpty()) {
            requireView().showSnack(
                langResource.getString(R.string.email_error), isError = true
            )
            false
        } else if (_binding.userData.etDialCode.isEmpty()) {
            requireView().showSnack(
                langResource.getString(R.string.dial_code_error), isError = true
            )
            false
        } else if (_binding.userData.etMobileNumber.isEmpty()) {
            requireView().showSnack(
                langResource.getString(R.string.error_mobile_no), isError = true
            )
            false
        } else if (_binding.userData.etMobileNumber.text.toString().trim().length < 8) {
            requireView().showSnack(
                langResource.getString(R.string.error_mobile_length), isError = true
            )
            false
        } else if (_binding.userData.etAddressLine.isEmpty()) {
            requireView().showSnack(
                langResource.getString(R.string.address_error), isError = true
            )
            false
        } else if (_binding.userData.etCityName.isEmpty()) {
            requireView().showSnack(
                langResource.getString(R.string.city_name_error), isError = true
            )
            false
        } else if (_binding.userData.etStateName.isEmpty()) {
            requireView().showSnack(
                langResource.getString(R.string.state_error), isError = true
            )
            false
        } else if (_binding.userData.etPostalCodePg.isEmpty()) {
            requireView().showSnack(
                langResource.getString(R.string.postal_code_error), isError = true
            )
            false
        } else {
            // True only when every field above is filled and the number is long enough. onClick
            // then picks the submission path by country.
            true
        }
    }
}
