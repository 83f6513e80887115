/*
 * Shows a dialog that the user cannot cancel by tapping outside or pressing back, for adding money
 * to the wallet, and routes the entered amount by the user's country. For country "IN" it posts an
 * AddMoneyBody through TransactionViewModel, converts a map-shaped success payload into
 * AddMoneyResponse and opens a Razorpay Checkout with the returned key and order id. For any other
 * country it dismisses itself and opens AddMoneyDialogFragment with the amount. Both view models
 * are activity-scoped, so the razorPaymentResponse flag observed here is shared with the hosting
 * activity, and a true value makes the activity refresh the wallet.
 */
package gt.spotiz.com.dialog

import android.app.Dialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.razorpay.Checkout
import gt.spotiz.com.R
import gt.spotiz.com.base.BaseAppcompatDialogFragment
import gt.spotiz.com.databinding.DialogRequestMoneyBinding
import gt.spotiz.com.model.AddMoneyBody
import gt.spotiz.com.model.AddMoneyResponse
import gt.spotiz.com.model.UserDetails
import gt.spotiz.com.retrofit.ApiResult
import gt.spotiz.com.utils.ProgressUtils
import gt.spotiz.com.utils.extensions.forHtmlText
import gt.spotiz.com.utils.extensions.showToast
import gt.spotiz.com.viewModels.SpotViewModel
import gt.spotiz.com.viewModels.TransactionViewModel
import org.json.JSONObject

/**
 * userDetails supplies the currency icon, currency code, country and the email and phone prefilled
 * into checkout.
 */
class RequestMoneyDialogFragment(private val userDetails: UserDetails = UserDetails()) :
    BaseAppcompatDialogFragment(), View.OnClickListener {

    override val closesWhenRebuilt = true

    private val transactionViewModel: TransactionViewModel by activityViewModels()
    private val binding by lazy { DialogRequestMoneyBinding.inflate(layoutInflater) }
    private val spotViewModel by activityViewModels<SpotViewModel>()

    override fun initializeDialog(): Dialog {
        isCancelable = false

        val materialAlertDialogBuilder =
            MaterialAlertDialogBuilder(requireActivity(), R.style.customMaterialDialog)
        materialAlertDialogBuilder.setView(binding.root)

        binding.tvAmountIcon.text = userDetails.currencyIcon.forHtmlText()
        setUpLanguage()
        textChangeListeners()
        clickListeners()
        checkRazorPayResponse()
        return materialAlertDialogBuilder.create()
    }

    private fun checkRazorPayResponse() {
        // Observed with this fragment as lifecycle owner, so updates stop once it is destroyed;
        // false values are ignored.
        spotViewModel.razorPaymentResponse.observe(this) {
            if (it)
                getCurrentActivity().updateWallet()
        }
    }

    private fun setUpLanguage() {
        binding.tvHeading.text = getLangResource().getText(R.string.heading_request_money)
        binding.tvTitle.text = getLangResource().getText(R.string.request_money_desc)
        binding.tlAmount.hint = getLangResource().getText(R.string.hint_enter_amount)
        binding.btnContinue.text = getLangResource().getText(R.string.btn_continue)
    }

    private fun textChangeListeners() {
        //Amount
        binding.tlAmount.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Reacts only when the edited Editable is the layout's own text, compared by hash
                // code; the emptiness check then reads binding.etAmount.
                if (binding.tlAmount.editText?.text.hashCode() == s.hashCode()) {
                    // Whitespace-only input counts as empty because of the trim, so "  " shows the
                    // empty-amount error and disables Continue.
                    if (TextUtils.isEmpty(binding.etAmount.text.toString().trim())) {
                        binding.tlAmount.error =
                            getLangResource().getString(R.string.error_amount_empty)
                        binding.btnContinue.isEnabled = false
                    } else {
                        // Setting an empty string hides the error text once an amount is present.
                        binding.tlAmount.error = ""
                        binding.btnContinue.isEnabled = true
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun clickListeners() {
        binding.btnContinue.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_continue -> continueToRequestMoney()
            R.id.iv_close -> dismissAllowingStateLoss()
        }
    }

    private fun continueToRequestMoney() {
        val amount = binding.etAmount.text.toString().trim()
        // The watcher rejects only blank text, so non-numeric input such as "1.2.3" is caught here
        // and the dialog stays open with the error shown.
        if (amount.toDoubleOrNull() == null) {
            binding.tlAmount.error = getLangResource().getString(R.string.error_amount_empty)
            return
        }
        // Only the "IN" country code goes through the Razorpay request; every other country hands
        // the trimmed amount string to AddMoneyDialogFragment on the parent fragment manager.
        if (userDetails.country == "IN") {
            addMoney(amount)
        } else {
            dismissAllowingStateLoss()
            AddMoneyDialogFragment(
                userDetails,
                amount
            ).show(parentFragmentManager, "")
        }
    }

    private fun addMoney(amount: String) {
        transactionViewModel.addMoney(
            AddMoneyBody(
                amount = amount.toDouble(),
                country = getCountry(),
                accountType = "RazorPay",
                currencyCode = userDetails.currencyCode
            )
        ).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    // The success payload is untyped: a LinkedTreeMap is re-serialized with Gson
                    // and parsed into AddMoneyResponse, a Double triggers forcefullyLogout, and
                    // anything else shows a server error.
                    if (it.data is LinkedTreeMap<*, *>) {
                        ProgressUtils.closeProgressIndicator()
                        val mResponse = Gson().fromJson(
                            Gson().toJson(it.data),
                            AddMoneyResponse::class.java
                        )
                        val stripeClientKey = mResponse.stripeClientKey
                        // Checkout is opened before this dialog dismisses itself, and receives the
                        // amount string rather than the parsed Double.
                        initiatePayment(mResponse, amount)
                        dismissAllowingStateLoss()
                    } else if (it.data is Double) {
                        ProgressUtils.closeProgressIndicator()
                        // postValue hands the logout flag to observers of the activity-scoped view
                        // model, which outlive this dialog.
                        transactionViewModel.forcefullyLogout.postValue(true)
                        dismissAllowingStateLoss()
                    } else {
                        ProgressUtils.closeProgressIndicator()
                        showToast(getLangResource().getString(R.string.server_error))
                    }
                }

                is ApiResult.Failure -> {
                    showToast(getLangResource().getString(R.string.server_error), 2)
                    ProgressUtils.closeProgressIndicator()
                }

                is ApiResult.NoData -> {
                    showToast(it.data, 2)
                    ProgressUtils.closeProgressIndicator()
                }

                is ApiResult.InProgress -> {
                    // Success, Failure and NoData each close this indicator; the else branch
                    // leaves it unchanged.
                    ProgressUtils.showProgressIndicator(requireContext())
                }

                else -> {}
            }
        }
    }

    private fun initiatePayment(bookingData: AddMoneyResponse, amount: String) {
        val co = Checkout()
        // The key comes from the server response rather than from the app.
        co.setKeyID(bookingData.razorPayKey)
        try {
            val options = JSONObject()
            options.put("name", "Spotiz")
            options.put("description", "Add money")
            options.put("currency", "INR")
            // The stripeClientKey field of the response is sent as Razorpay's order id, and the
            // amount goes in as the user's trimmed text.
            options.put("order_id", bookingData.stripeClientKey)
            options.put("amount", amount)
            val retryObj = JSONObject()
            retryObj.put("enabled", true)
            // Checkout may retry the payment up to 4 times.
            retryObj.put("max_count", 4)
            options.put("retry", retryObj)
            val prefill = JSONObject()
            prefill.put("email", userDetails.userEmailAddress)
            prefill.put("contact", userDetails.userMobileNumber)
            // Email and contact are both prefilled from userDetails and also listed under the
            // hidden object.
            val hidden = JSONObject()
            hidden.put("email", true)
            hidden.put("contact", true)
            options.put("hidden", hidden)
            options.put("prefill", prefill)
            co.open(getCurrentActivity(), options)
        } catch (e: Exception) {
            ProgressUtils.closeProgressIndicator()
            showToast("Error in payment")
            e.printStackTrace()
        }
    }
}
