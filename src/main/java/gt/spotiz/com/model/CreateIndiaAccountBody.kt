package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateIndiaAccountBody(
    /**
     * The type of account
     */
    @Expose
    @SerializedName("acc_type") val accountType: kotlin.String,

    /**
     * The first name of the account
     */
    @Expose
    @SerializedName("first_name") val firstName: kotlin.String,

    /**
     * The last name of the account
     */
    @Expose
    @SerializedName("last_name") val lastName: kotlin.String,

    /**
     * The date of birth of the account
     */
    @Expose
    @SerializedName("dob") val dateOfBirth: kotlin.String,

    /**
     * The gender of the account
     */
    @Expose
    @SerializedName("gender") val gender: kotlin.String,

    /**
     * The email address of the account
     */
    @Expose
    @SerializedName("email") val email: kotlin.String,

    @Expose
    @SerializedName("dial_code") val dialCode: kotlin.String,

    /**
     * The mobile number of the account
     */
    @Expose
    @SerializedName("mobile_number") val mobileNumber: kotlin.String,

    /**
     * The address of the account
     */
    @Expose
    @SerializedName("address") val address: kotlin.String,

    /**
     * The city of the account
     */
    @Expose
    @SerializedName("city") val city: kotlin.String,

    /**
     * The state of the account
     */
    @Expose
    @SerializedName("state") val state: kotlin.String,

    /**
     * The postal code of the account
     */
    @Expose
    @SerializedName("postal_code") val postalCode: kotlin.String,

    /**
     * The country of the account
     */
    @Expose
    @SerializedName("country") val country: kotlin.String,

    /**
     * The country code of the account
     */
    @Expose
    @SerializedName("country_code") val countryCode: kotlin.String,

    /**
     * The company name of the account
     */
    @Expose
    @SerializedName("company_name") val companyName: kotlin.String = "",

    /**
     * The company registration number of the account
     */
    @Expose
    @SerializedName("company_reg_no") val companyRegNo: kotlin.String = "",

    /**
     * The GST number of the account
     */
    @Expose
    @SerializedName("gst_no") val gstNo: kotlin.String = ""
)
