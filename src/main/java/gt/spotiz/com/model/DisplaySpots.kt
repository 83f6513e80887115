/*
 * Groups a spot's latitude, longitude, type and id as strings with an untyped list that defaults
 * to empty.
 */
package gt.spotiz.com.model

import java.util.ArrayList

data class DisplaySpots(
        val spotLat : String,
        val spotLng : String,
        val spotType : String,
        val spotId : String,
        val spotList:ArrayList<Any> = arrayListOf()
)
