/*
 * Request body whose only field is sent under the JSON key spot_id.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MySpotPrivateSpotViewBody(
        @SerializedName("spot_id")
        @Expose
        val spotId: Int
)
