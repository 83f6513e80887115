/*
 * Holds one user's profile, account and wallet fields as read from JSON, where each property's
 * @SerializedName gives the JSON key it maps to. Being Serializable lets an instance be written
 * with Java serialization, and every non-transient field goes with it, including the two private
 * computed amounts. The wallet amount arrives as a string and is turned into display text by
 * rounding it through BaseKot.roundOfNumber, with or without the HTML-decoded currency icon in
 * front.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import gt.spotiz.com.utils.BaseKot
import gt.spotiz.com.utils.extensions.forHtmlText
import java.io.Serializable

/**
 * Every constructor parameter has a default, so a caller can build one from just the fields it
 * needs; isReview is the only property that can be reassigned after creation.
 */
data class UserDetails(
        @Expose
        @SerializedName("id")
        val userId: Int = 0,

        @Expose
        @SerializedName("first_name")
        val firstName: String = "",

        @Expose
        @SerializedName("last_name")
        val lastName: String = "",

        @Expose
        @SerializedName("name")
        val userName: String = "",

        @Expose
        @SerializedName("uniqe_username")
        val uniqueUserName: String? = "",

        @Expose
        @SerializedName("companyname")
        val userCompanyName: String? = "",

        @Expose
        @SerializedName("dob")
        val userDob: String? = "",

        @Expose
        @SerializedName("mobile_number")
        val userMobileNumber: String = "",

        @Expose
        @SerializedName("dial_code")
        val dialCode: Int? = null,

        @Expose
        @SerializedName("email")
        val userEmailAddress: String = "",

        @Expose
        @SerializedName("password")
        val password: String? = "",

        @Expose
        @SerializedName("address")
        val address: String? = "",

        @Expose
        @SerializedName("language")
        val languageCode: String? = "",

        @Expose
        @SerializedName("licenseno")
        val userLicenseNo: String = "",

        @Expose
        @SerializedName("c_lat")
        val userCurrentLatitude: String = "",

        @Expose
        @SerializedName("c_lng")
        val userCurrentLongitude: String = "",

        @Expose
        @SerializedName("status")
        val userStatus: String = "",

        @Expose
        @SerializedName("api_token")
        val userApiToken: String = "",

        @Expose
        @SerializedName("amount")
        val userWalletMoney: String = "",

        @Expose
        @SerializedName("crn_icon")
        val currencyIcon: String = "",

        @Expose
        @SerializedName("crn_code")
        val currencyCode: String = "",

        @Expose
        @SerializedName("profile")
        val userProfileImage: String = "",

        @Expose
        @SerializedName("isReview")
        var isReview: Boolean = false,

        @Expose
        @SerializedName("isDriver")
        val isDriver: Boolean = false,

        @Expose
        @SerializedName("isVerifiredAccount")
        val isVerifiedAccount: Boolean = false,

        @Expose
        @SerializedName("isVerifiedEmail")
        val isVerified: Boolean = false,

        @Expose
        @SerializedName("country")
        val country: String = "",

        @Expose
        @SerializedName("social_id")
        val socialId: String = "",

        @Expose
        @SerializedName("social_type")
        val socialType: String = "spotiz",

        @Expose
        @SerializedName("support_token")
        val supportToken: String? = "",

        @Expose
        @SerializedName("is_exist")
        val isExists: Boolean = false,

        @Expose
        @SerializedName("gateway_crn_code")
        val gateWayCrnCode: String = "",

        @Expose
        @SerializedName("gateway_country")
        val gateWayCountry: String = "",

        @Expose
        @SerializedName("amount_available_to_withdrawal")
        val amountAvailableWithdrawal: String = "",

        @Expose
        @SerializedName("amount_available_to_payout")
        val amountAvailablePayout: String = "",

        @Expose
        @SerializedName("account_type")
        val accountType: String = ""

) : Serializable {
    // Evaluated once when the constructor runs, so a non-empty userWalletMoney that is not a valid
    // number throws NumberFormatException here, during construction.
    private val refactorAmount: String = if (userWalletMoney == "") {
        "0.00"
    } else {
        // For example "12.5" is parsed to 12.5 before being passed on for rounding.
        BaseKot.roundOfNumber(userWalletMoney.toDouble())
    }

    // Branches the same way as refactorAmount but keeps the currency icon, and its empty case
    // passes the empty string through instead of using "0.00".
    private val walletAmount: String = if (userWalletMoney == "") {
        currencyIcon.forHtmlText() + " " + userWalletMoney
    } else {
        currencyIcon.forHtmlText() + " " + BaseKot.roundOfNumber(userWalletMoney.toDouble())
    }

    // below method use to get rounded wallet amount without currency symbol
    fun getRefactorAmount(): String {
        return if (userWalletMoney == "") {
            "0.00"
        } else {
            BaseKot.roundOfNumber(userWalletMoney.toDouble())
        }
    }

    // below method is use to get wallet amount with currency symbol.
    fun getWalletAmount(): String {
        return if (userWalletMoney == "") {
            // With an empty amount the result is the decoded icon followed by one space and
            // nothing after it, unlike getRefactorAmount, which gives "0.00" for the same input.
            currencyIcon.forHtmlText() + " " + userWalletMoney
        } else {
            // The icon and the rounded number are joined by a single space, the same format
            // walletAmount uses.
            currencyIcon.forHtmlText() + " " + BaseKot.roundOfNumber(userWalletMoney.toDouble())
        }
    }
}
