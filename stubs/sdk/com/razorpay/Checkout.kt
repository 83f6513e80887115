// Stand-in for Razorpay Checkout (Checkout, PaymentResultListener, PaymentResultWithDataListener, PaymentData): billing stand-in. open() answers the activity's payment listener with a cancelled payment, the way a user backing out of Checkout does, unless test code sets Checkout.testModePaid. The outcome of a payment opened with a key goes to Razorpay's API (api.razorpay.com), which tells the backend: with the system property spotiz.server set, the server it names stands for both; unset, nobody is told.
package com.razorpay

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import gt.spotiz.billing.ProviderApi
import java.util.UUID
import org.json.JSONObject

interface PaymentResultListener {
    fun onPaymentSuccess(razorpayPaymentId: String?)

    fun onPaymentError(code: Int, response: String?)
}

interface PaymentResultWithDataListener {
    fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?)

    fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?)
}

class PaymentData internal constructor(
    val paymentId: String?,
    val orderId: String?,
    val userEmail: String?,
    val userContact: String?
)

class Checkout {
    private var keyId: String? = null

    fun setKeyID(keyId: String?) {
        this.keyId = keyId
    }

    fun open(activity: Activity, options: JSONObject) {
        val prefill = options.optJSONObject("prefill")
        val orderId = options.optString("order_id").ifEmpty { options.optString("subscription_id") }.ifEmpty { null }
        val paid = testModePaid && !keyId.isNullOrEmpty()
        val data = PaymentData(
            if (paid) "pay_" + UUID.randomUUID().toString().replace("-", "").take(14) else null,
            orderId, prefill?.optString("email"), prefill?.optString("contact")
        )
        val (code, message) = when {
            keyId.isNullOrEmpty() -> INVALID_OPTIONS to "Key ID is missing"
            else -> PAYMENT_CANCELED to "Payment cancelled by user"
        }
        Thread {
            if (!keyId.isNullOrEmpty()) {
                ProviderApi.post("api.razorpay.com", "/v1/payments", JSONObject().put("order_id", data.orderId)
                    .put("payment_id", data.paymentId).put("status", if (paid) "captured" else "failed"))
            }
            Handler(Looper.getMainLooper()).post { answer(activity, data, paid, code, message) }
        }.start()
    }

    private fun answer(activity: Activity, data: PaymentData, paid: Boolean, code: Int, message: String) {
        when (activity) {
            is PaymentResultWithDataListener ->
                if (paid) activity.onPaymentSuccess(data.paymentId, data) else activity.onPaymentError(code, message, data)
            is PaymentResultListener ->
                if (paid) activity.onPaymentSuccess(data.paymentId) else activity.onPaymentError(code, message)
            else -> Log.w("Checkout", "${activity.javaClass.name} implements no Razorpay payment listener")
        }
    }

    companion object {
        /** TEST CODE ONLY: when true, payments opened with a key succeed. Never set it in the app. */
        @JvmField
        @Volatile
        var testModePaid = false

        const val PAYMENT_CANCELED = 0
        const val INVALID_OPTIONS = 3

        /** Nothing is downloaded: the stand-in's checkout needs nothing ahead of a payment. */
        @JvmStatic
        fun preload(context: Context) = Unit
    }
}
