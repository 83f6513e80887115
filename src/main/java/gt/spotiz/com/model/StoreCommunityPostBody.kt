/*
 * Carries a community post about a parking location as a Gson request body.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Coordinates here are Doubles, unlike the String pair in SpotizLatLng, so callers must convert
 * between them. The vehicle_type_id property keeps the snake_case JSON key as its Kotlin name.
 */
data class StoreCommunityPostBody(
        @Expose
        @SerializedName("latitude")
        val latitude: Double,
        @Expose
        @SerializedName("longitude")
        val longitude: Double,
        @Expose
        @SerializedName("features")
        val features: String,
        @Expose
        @SerializedName("vehicle_type_id")
        val vehicle_type_id: Int,
        @Expose
        @SerializedName("type")
        val type: String,
        @Expose
        @SerializedName("address")
        val address: String,
        @Expose
        @SerializedName("description")
        val description: String,
        @Expose
        @SerializedName("more_info")
        val moreInfo: String
)
