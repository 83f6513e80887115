// Stand-in for Stripe's StripeIntent, PaymentIntent and Token models: the outcome of a payment confirmation and the tokens the Stripe stand-in makes.
package com.stripe.android.model

interface StripeIntent {
    val status: Status?

    enum class Status { Canceled, Processing, RequiresAction, RequiresPaymentMethod, Succeeded }
}

class PaymentIntent internal constructor(val id: String, val clientSecret: String, override val status: StripeIntent.Status?) : StripeIntent

class Token internal constructor(val id: String)
