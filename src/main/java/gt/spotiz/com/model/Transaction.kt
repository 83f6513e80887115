/*
 * Gson model of one transaction, with its amount, type, note, date string, status, currency icon
 * and payer. A computed property turns the date string into an epoch timestamp.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import gt.spotiz.com.utils.extensions.toEpochTimeStamp

/**
 * paidBy is the only nullable field here.
 */
data class Transaction(
    @Expose
    @SerializedName("id")
    val transactionId: Int,

    @Expose
    @SerializedName("spot_amount")
    val amount: Double,

    @Expose
    @SerializedName("type")
    val transactionType: String,

    @Expose
    @SerializedName("note")
    val note: String,

    @Expose
    @SerializedName("datetime")
    val dateTime: String,

    @Expose
    @SerializedName("status")
    val status: String,

    @Expose
    @SerializedName("crn_icon")
    val currencyIcon: String,

    @Expose
    @SerializedName("paid_by")
    val paidBy: String?
) {
    /**
     * This property has no backing field, so Gson neither fills nor writes it. Each read parses
     * dateTime again with the pattern dd-MM-yyyy.
     */
    val dateTimeStamp: Long
        get() = dateTime.toEpochTimeStamp("dd-MM-yyyy")
}
