// Stand-in for Stripe's client (Stripe, ApiResultCallback, PaymentIntentResult, createBankAccountToken): billing stand-in. A payment confirmation ends unpaid (status RequiresPaymentMethod, the way a declined card comes back) unless test code sets Stripe.testModePaid; its outcome goes to Stripe's API (api.stripe.com), which tells the backend: with the system property spotiz.server set, the server it names stands for both; unset, nobody is told. Payout tokens (bank account, account) are made here, or refused when a field the app sends is empty.
package com.stripe.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.stripe.android.model.AccountParams
import com.stripe.android.model.BankAccountTokenParams
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.StripeIntent
import com.stripe.android.model.Token
import gt.spotiz.billing.ProviderApi
import java.util.UUID
import org.json.JSONObject

interface ApiResultCallback<in ResultType> {
    fun onSuccess(result: ResultType)

    fun onError(e: Exception)
}

class PaymentIntentResult internal constructor(val intent: PaymentIntent)

class Stripe(context: Context, val publishableKey: String) {
    private val main = Handler(Looper.getMainLooper())

    init {
        require(publishableKey.isNotBlank()) { "Invalid Publishable Key: You must use a valid Stripe API key to make a Stripe API request." }
    }

    /** Answers through fragment.onActivityResult, as the payment screen's result does; see onPaymentResult. */
    fun confirmPayment(fragment: Fragment, confirmPaymentIntentParams: ConfirmPaymentIntentParams) {
        val status = if (testModePaid) StripeIntent.Status.Succeeded else StripeIntent.Status.RequiresPaymentMethod
        val data = Intent()
            .putExtra(EXTRA_CLIENT_SECRET, confirmPaymentIntentParams.clientSecret)
            .putExtra(EXTRA_STATUS, status.name)
        Thread {
            val outcome = if (status == StripeIntent.Status.Succeeded) "succeeded" else "requires_payment_method"
            ProviderApi.post("api.stripe.com", "/v1/payment_intents/confirm",
                JSONObject().put("client_secret", confirmPaymentIntentParams.clientSecret).put("status", outcome))
            main.post {
                @Suppress("DEPRECATION")
                if (fragment.isAdded) fragment.onActivityResult(PAYMENT_REQUEST_CODE, Activity.RESULT_OK, data)
            }
        }.start()
    }

    /** True when the result belongs to confirmPayment; then the callback gets the payment intent. */
    fun onPaymentResult(requestCode: Int, data: Intent?, callback: ApiResultCallback<PaymentIntentResult>): Boolean {
        if (requestCode != PAYMENT_REQUEST_CODE || data == null) return false
        val secret = data.getStringExtra(EXTRA_CLIENT_SECRET)
        val status = data.getStringExtra(EXTRA_STATUS)
        if (secret.isNullOrEmpty() || status == null) {
            callback.onError(IllegalArgumentException("Invalid client secret"))
        } else {
            val intent = PaymentIntent(secret.substringBefore("_secret_"), secret, StripeIntent.Status.valueOf(status))
            callback.onSuccess(PaymentIntentResult(intent))
        }
        return true
    }

    fun createAccountToken(accountParams: AccountParams, callback: ApiResultCallback<Token>) {
        val missing = accountParams.missingParam()
        main.post {
            if (missing != null) callback.onError(IllegalArgumentException("Missing required param: $missing."))
            else callback.onSuccess(newToken("ct_"))
        }
    }

    companion object {
        /** TEST CODE ONLY: when true, payment confirmations succeed. Never set it in the app. */
        @JvmField
        @Volatile
        var testModePaid = false

        const val PAYMENT_REQUEST_CODE = 50000
        private const val EXTRA_CLIENT_SECRET = "stripe.client_secret"
        private const val EXTRA_STATUS = "stripe.status"

        internal fun newToken(prefix: String) = Token(prefix + UUID.randomUUID().toString().replace("-", "").take(24))
    }
}

/** Makes a bank account token; throws when the country, currency or account number is empty. */
suspend fun Stripe.createBankAccountToken(bankAccountTokenParams: BankAccountTokenParams): Token {
    bankAccountTokenParams.missingParam()?.let { throw IllegalArgumentException("Missing required param: $it.") }
    return Stripe.newToken("btok_")
}
