/*
 * Collects company details for a payment account and sends them in two steps: first a Stripe
 * account token, then a server call that uses that token. setupData prefills the fields from the
 * activity's stored user data, and hideView hides the person-only parts of the shared userData
 * form. When the continue button passes isValid, createAccountToken builds the Stripe company
 * params and passes the token id to createAccount. createAccount observes the view model's result.
 * It either hands a parsed CreateAccountResponse to onDataTransfer, navigates to the forced-logout
 * destination, or shows an error, closing the progress indicator in each finished state.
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
import com.stripe.android.model.Token
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseFragment
import gt.spotiz.com.databinding.FgOtherCompanyBinding
import gt.spotiz.com.dialog.WebViewDialogFragment
import gt.spotiz.com.model.CreateAccountBody
import gt.spotiz.com.model.CreateAccountResponse
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.customNav
import gt.spotiz.com.utils.extensions.isEmpty
import gt.spotiz.com.utils.extensions.makeLinks
import gt.spotiz.com.utils.extensions.showSnack
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.SpotViewModel

/**
 * onDataTransfer receives the parsed server response after a successful account creation; by
 * default it does nothing.
 */
class OtherCompanyDataFragment(private val onDataTransfer: (CreateAccountResponse) -> Unit = {}) :
    BaseFragment() {

    // Inflated on first access with the fragment's layoutInflater, so setLayout and every later
    // reference share this one binding instance.
    private val _binding by lazy { FgOtherCompanyBinding.inflate(layoutInflater) }
    private val _spotViewModel: SpotViewModel by activityViewModels()
    // Created on first use, reading the publishable key from PaymentConfiguration, which must
    // already be initialized for the current context before createAccountToken runs.
    private val _stripe by lazy {
        Stripe(
            requireContext(),
            PaymentConfiguration.getInstance(requireContext()).publishableKey
        )
    }


    override fun setLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): NestedScrollView? {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupData()
        hideView()
        setupLanguage()
        sendDataToServer()
    }

    // The country name arrives through getCountryName's callback, so etCountry may be filled after
    // this method has returned.
    private fun setupData() {
        val data = currentActivity.userData
        _binding.etCompanyName.setText(data.userCompanyName.toString().trim())
        currentActivity.getCountryName {
            _binding.userData.etCountry.setText(it)
        }
        // Prefixes a plus sign, so a dial code of 502 shows as "+502"; createAccountToken later
        // reads this field's text, so the plus sign is carried into the phone sent to Stripe.
        _binding.userData.etDialCode.setText(String.format("+" + data.dialCode))
        _binding.userData.etMobileNumber.setText(data.userMobileNumber.trim())
        _binding.userData.etAddressLine.setText(data.address.toString().trim())
    }

    private fun sendDataToServer() {
        // The Stripe token request starts only when every check in isValid passes; a failed check
        // leaves the form as it is, with an error snack.
        _binding.btnContinuePg.setOnClickListener {
            if (isValid())
                createAccountToken()
        }
    }

    // Hides the name, birth date, gender and email parts of the included userData layout, which
    // createAccountToken never reads for a company account.
    private fun hideView() {
        _binding.apply {
            userData.apply {
                tlFirstName.visibility = View.GONE
                tlLastName.visibility = View.GONE
                tlDob.visibility = View.GONE
                tvGender.visibility = View.GONE
                rgGender.visibility = View.GONE
                tlEmail.visibility = View.GONE
                rgBottomLine.visibility = View.GONE
            }
        }
    }

    // Every hint and label comes from langResource rather than the default resources, so the form
    // follows the language chosen in the app.
    private fun setupLanguage() {
        _binding.apply {
            etCompanyName.hint =
                langResource.getString(R.string.hint_company_name)
            userData.apply {
                etMobileNumber.hint =
                    langResource.getString(R.string.hint_mobile_number)
                etAddressLine.hint =
                    langResource.getString(R.string.hint_address)
                etCityName.hint =
                    langResource.getString(R.string.city)
                etStateName.hint =
                    langResource.getString(R.string.state)
                etPostalCodePg.hint =
                    langResource.getString(R.string.postal_code)


            }
            tvTermsAndConditionsPg.text =
                langResource.getString(R.string.tv_terms_privacy_payment_gateway)
            btnContinuePg.text =
                langResource.getString(R.string.btn_continue)
            // Called after the terms text is assigned; each phrase is paired with the listener
            // that opens its page.
            tvTermsAndConditionsPg.makeLinks(
                Pair(
                    langResource.getString(R.string.terms_and_condition),
                    View.OnClickListener {
                        // Shows the terms link in a WebViewDialogFragment on the parent fragment
                        // manager; the trailing lambda is empty, so nothing follows when the
                        // dialog finishes.
                        WebViewDialogFragment(
                            3,
                            langResource.getString(R.string.link_terms_and_conditions)
                        ) {
                        }.show(parentFragmentManager, "Terms and conditions")
                    }
                ), Pair(
                    langResource.getString(R.string.priv_pol),
                    View.OnClickListener {
                        WebViewDialogFragment(
                            3,
                            langResource.getString(R.string.link_privacy_policy)
                        ) {
                        }.show(parentFragmentManager, "Privacy policy")
                    }
                )
            )
        }
    }

    // Observes with viewLifecycleOwner, so results stop arriving once the view is destroyed; each
    // finished state closes the progress indicator opened for the request.
    private fun createAccount(jsonObject: Any) {
        _spotViewModel.createAccount(jsonObject).observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    ProgressUtils.closeProgressIndicator()
                    // The success payload has no fixed type, so its runtime type selects the
                    // branch: a map is treated as the account response, and a Double triggers
                    // forced logout.
                    when (val data = it.data) {
                        is LinkedTreeMap<*, *> -> {
                            // Gson gives JSON objects as a LinkedTreeMap, so the map is written
                            // back to JSON and read again as CreateAccountResponse to get a typed
                            // object.
                            val gson = Gson()
                            val responseString = gson.toJson(it.data)
                            val displayPage =
                                gson.fromJson(responseString, CreateAccountResponse::class.java)
                            onDataTransfer(displayPage)

                        }

                        is Double -> {
                            customNav(R.id.nav_forcefully_logout)
                        }

                        else -> {
                            showToast(langResource.getString(R.string.server_error))
                        }
                    }

                }

                is ApiResult.Failure -> {
                    ProgressUtils.closeProgressIndicator()
                    requireView().showSnack(
                        langResource.getString(
                            R.string.server_error
                        ),
                        isError = true
                    )
                }

                is ApiResult.NoData -> {
                    ProgressUtils.closeProgressIndicator()
                    // Shows the NoData result's own data as the error text instead of a fixed
                    // message.
                    requireView().showSnack(it.data, isError = true)
                }

                is ApiResult.InProgress -> {
                    ProgressUtils.showProgressIndicator(requireContext())
                }
            }
        }
    }

    // Checks fields in a fixed order: company name, dial code, mobile number, mobile length,
    // address, city, state and postal code. Only the first failing check shows its snack, and true
    // is returned only when all pass.
    private fun isValid(): Boolean {
        if (!_binding.etCompanyName.isEmpty()) {
            if (!_binding.userData.etDialCode.isEmpty()) {
                if (!_binding.userData.etMobileNumber.isEmpty()) {
                    // Length counts the trimmed characters, not digits: "1234567" has 7 and fails,
                    // while "1234 567" has 8 and passes, even if the address below is still empty.
                    if (_binding.userData.etMobileNumber.text.toString().trim().length < 8) {
                        requireView().showSnack(
                            langResource.getString(
                                R.string.error_mobile_length
                            ),
                            isError = true
                        )
                        return false
                    } else if (!_binding.userData.etAddressLine.isEmpty()) {
                        if (!_binding.userData.etCityName.isEmpty()) {
                            if (!_binding.userData.etStateName.isEmpty()) {
                                if (!_binding.userData.etPostalCodePg.isEmpty()) {
                                    return true
                                } else {
                                    requireView().showSnack(
                                        langResource.getString(
                                            R.string.postal_code_error
                                        ),
                                        isError = true
                                    )
                                }
                            } else {
                                requireView().showSnack(
                                    langResource.getString(
                                        R.string.state_error
                                    ),
                                    isError = true
                                )
                            }
                        } else {
                            requireView().showSnack(
                                langResource.getString(
                                    R.string.city_name_error
                                ),
                                isError = true
                            )
                        }
                    } else {
                        requireView().showSnack(
                            langResource.getString(
                                R.string.address_error
                            ),
                            isError = true
                        )
                    }
                } else {
                    requireView().showSnack(
                        langResource.getString(
                            R.string.error_mobile_no
                        ),
                        isError = true
                    )
                }
            } else {
                requireView().showSnack(
                    langResource.getString(
                        R.string.dial_code_error
                    ),
                    isError = true
                )
            }
        } else {
            requireView().showSnack(
                langResource.getString(
                    R.string.company_name_error
                ),
                isError = true
            )
        }
        // Reached after any failing branch has shown its snack.
        return false
    }

    // Shows the progress indicator before the asynchronous Stripe call; each later outcome, in
    // either callback or in createAccount, is expected to close it.
    private fun createAccountToken() {
        ProgressUtils.showProgressIndicator(requireContext())
        // The country is taken from the stored user data, not from the etCountry field shown on
        // screen.
        val address = Address.Builder()
            .setLine1(_binding.userData.etAddressLine.text.toString().trim())
            .setState(_binding.userData.etStateName.text.toString().trim())
            .setCity(_binding.userData.etCityName.text.toString().trim())
            .setCountry(currentActivity.userData.country)
            .setPostalCode(_binding.userData.etPostalCodePg.text.toString().trim())
            .build()
        // Passes true as the terms-accepted flag together with company-type business params.
        val tokenParams = AccountParams.create(
            true,
            AccountParams.BusinessTypeParams.Company.Builder()
                .setAddress(address)
                .setPhone(_binding.userData.etDialCode.text.toString().trim() + _binding.userData.etMobileNumber.text.toString().trim())
                .setName(_binding.etCompanyName.text.toString().trim())
                .build()
        )

        _stripe.createAccountToken(tokenParams, callback = object : ApiResultCallback<Token> {
            override fun onSuccess(result: Token) {
                // The callback can arrive after the view is destroyed, and createAccount needs
                // viewLifecycleOwner, which is unavailable without a view, so the indicator is
                // closed and the request stops here.
                if (view == null) {
                    ProgressUtils.closeProgressIndicator()
                    return
                }
                // The server receives only the token id, the fixed type "company" and the stored
                // country code; the address and phone travel inside the Stripe token.
                val jsonObject: Any = CreateAccountBody(
                    accountToken = result.id,
                    accountType = "company",
                    countryCode = currentActivity.userData.country

                )
                createAccount(jsonObject)
            }

            // A Stripe failure closes the indicator and shows the exception's message as a toast;
            // createAccount is not called.
            override fun onError(e: Exception) {
                ProgressUtils.closeProgressIndicator()
                showToast(e.message.toString())
            }
        })
    }

}
