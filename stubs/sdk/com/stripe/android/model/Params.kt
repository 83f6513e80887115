// Stand-in for Stripe's request parameter models (CardParams, PaymentMethodCreateParams, ConfirmPaymentIntentParams, BankAccountTokenParams, AccountParams, Address, DateOfBirth): plain holders that can name an empty field the app sent.
package com.stripe.android.model

import java.util.Calendar

class CardParams @JvmOverloads constructor(val number: String, val expMonth: Int, val expYear: Int, val cvc: String? = null)

class PaymentMethodCreateParams private constructor(val card: CardParams) {
    companion object {
        @JvmStatic
        fun createCard(cardParams: CardParams) = PaymentMethodCreateParams(cardParams)
    }
}

class ConfirmPaymentIntentParams private constructor(
    val paymentMethodCreateParams: PaymentMethodCreateParams?,
    val clientSecret: String
) {
    companion object {
        /** Confirms with the payment method the customer already has with Stripe. */
        @JvmStatic
        fun create(clientSecret: String) = ConfirmPaymentIntentParams(null, clientSecret)

        @JvmStatic
        fun createWithPaymentMethodCreateParams(paymentMethodCreateParams: PaymentMethodCreateParams, clientSecret: String) =
            ConfirmPaymentIntentParams(paymentMethodCreateParams, clientSecret)
    }
}

/** The first name in the map whose value was sent empty, or null. */
private fun firstEmpty(sent: Map<String, String?>) = sent.entries.firstOrNull { it.value != null && it.value!!.isBlank() }?.key

/**
 * Stripe's BankAccountTokenParams also takes an account holder type, holder name and routing
 * number. This class holds only country, currency and account number, and no field takes the Type
 * enum.
 */
class BankAccountTokenParams(val country: String, val currency: String, val accountNumber: String) {
    enum class Type { Individual, Company }

    internal fun missingParam() = firstEmpty(
        mapOf(
            "bank_account[country]" to country, "bank_account[currency]" to currency,
            "bank_account[account_number]" to accountNumber
        )
    )
}

class Address private constructor(val line1: String?, val city: String?, val state: String?, val country: String?, val postalCode: String?) {
    internal fun sent(prefix: String) = mapOf(
        "$prefix[line1]" to line1, "$prefix[city]" to city, "$prefix[state]" to state,
        "$prefix[country]" to country, "$prefix[postal_code]" to postalCode
    )

    /**
     * Stripe's Address.Builder also has setLine2. This builder has no second address line.
     */
    class Builder {
        private var line1: String? = null
        private var city: String? = null
        private var state: String? = null
        private var country: String? = null
        private var postalCode: String? = null

        fun setLine1(line1: String?) = apply { this.line1 = line1 }
        fun setCity(city: String?) = apply { this.city = city }
        fun setState(state: String?) = apply { this.state = state }
        fun setCountry(country: String?) = apply { this.country = country }
        fun setPostalCode(postalCode: String?) = apply { this.postalCode = postalCode }
        fun build() = Address(line1, city, state, country, postalCode)
    }
}

class DateOfBirth(val day: Int, val month: Int, val year: Int) {
    /**
     * Stripe's DateOfBirth has no such check. Here a non-lenient Calendar rejects an out-of-range
     * date: for 31 February, month 2 becomes index 1 and timeInMillis throws, so the date is
     * invalid. Any year before 1900 is invalid too.
     */
    internal val isValid: Boolean
        get() = runCatching {
            Calendar.getInstance().apply { isLenient = false; set(year, month - 1, day) }.timeInMillis
        }.isSuccess && year >= 1900
}

class AccountParams private constructor(val tosShownAndAccepted: Boolean, val businessTypeParams: BusinessTypeParams) {
    /**
     * Stripe's AccountParams has no such local check. Here a false tosShownAndAccepted is named
     * first, then the first blank field of the business type. A field left null is never named.
     */
    internal fun missingParam(): String? {
        if (!tosShownAndAccepted) return "tos_shown_and_accepted"
        return businessTypeParams.missingParam()
    }

    sealed class BusinessTypeParams {
        internal abstract fun missingParam(): String?

        class Individual private constructor(
            val address: Address?, val dateOfBirth: DateOfBirth?, val email: String?, val firstName: String?,
            val lastName: String?, val gender: String?, val phone: String?
        ) : BusinessTypeParams() {
            override fun missingParam(): String? {
                if (dateOfBirth != null && !dateOfBirth.isValid) return "individual[dob]"
                return firstEmpty(
                    mapOf(
                        "individual[email]" to email, "individual[first_name]" to firstName, "individual[last_name]" to lastName,
                        "individual[gender]" to gender, "individual[phone]" to phone
                    ) + (address?.sent("individual[address]") ?: emptyMap())
                )
            }

            class Builder {
                private var address: Address? = null
                private var dateOfBirth: DateOfBirth? = null
                private var email: String? = null
                private var firstName: String? = null
                private var lastName: String? = null
                private var gender: String? = null
                private var phone: String? = null

                fun setAddress(address: Address?) = apply { this.address = address }
                fun setDateOfBirth(dateOfBirth: DateOfBirth?) = apply { this.dateOfBirth = dateOfBirth }
                fun setEmail(email: String?) = apply { this.email = email }
                fun setFirstName(firstName: String?) = apply { this.firstName = firstName }
                fun setLastName(lastName: String?) = apply { this.lastName = lastName }
                fun setGender(gender: String?) = apply { this.gender = gender }
                fun setPhone(phone: String?) = apply { this.phone = phone }
                fun build() = Individual(address, dateOfBirth, email, firstName, lastName, gender, phone)
            }
        }

        class Company private constructor(val address: Address?, val name: String?, val phone: String?) : BusinessTypeParams() {
            override fun missingParam() = firstEmpty(
                mapOf("company[name]" to name, "company[phone]" to phone) + (address?.sent("company[address]") ?: emptyMap())
            )

            class Builder {
                private var address: Address? = null
                private var name: String? = null
                private var phone: String? = null

                fun setAddress(address: Address?) = apply { this.address = address }
                fun setName(name: String?) = apply { this.name = name }
                fun setPhone(phone: String?) = apply { this.phone = phone }
                fun build() = Company(address, name, phone)
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(tosShownAndAccepted: Boolean, businessTypeParams: BusinessTypeParams) =
            AccountParams(tosShownAndAccepted, businessTypeParams)
    }
}
