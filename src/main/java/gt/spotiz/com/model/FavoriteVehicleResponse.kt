/*
 * Maps a favorite-status JSON reply, reading the id from key id and the flag from key isFevorite.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FavoriteVehicleResponse(
        @Expose
        @SerializedName("id")
        val vehicleId:Int,
        @Expose
        @SerializedName("isFevorite")
        val isFavorite:Boolean
)
