/*
 * Holds a user's editable profile as a Gson body whose ten fields map to snake_case JSON keys such
 * as first_name, unique_uname and dial_code.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter is a non-null String with no default, so callers must pass all ten values; the
 * date of birth travels as plain text and no format is checked here.
 */
data class UserDetailsUpdateBody(@Expose @SerializedName("first_name") val firstName: String,
                                 @Expose @SerializedName("last_name") val lastName: String,
                                 @Expose @SerializedName("company_name") val companyName: String,
                                 @Expose @SerializedName("date_of_birth") val dob: String,
                                 @Expose @SerializedName("unique_uname") val uniqueName: String,
                                 @Expose @SerializedName("email") val email: String,
                                 @Expose @SerializedName("mobile") val mobile: String,
                                 @Expose @SerializedName("address") val address: String,
                                 @Expose @SerializedName("dial_code") val dialCode: String,
                                 @Expose @SerializedName("country_code") val countryCode: String)
