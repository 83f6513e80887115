/*
 * Models a spot feature read from JSON that can be written with Java serialization, along with its
 * mutable body state.
 */
package gt.spotiz.com.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GlobalSpotFeatures(
    @SerializedName("id") @Expose val spotFeatureId:Int,
    @SerializedName("features_icon") @Expose val spotFeatureIconUrl:String,
    @SerializedName("name") @Expose val spotFeatureName:String,
) : Serializable{
    /**
     * Body properties stay outside equals, hashCode and copy.
     */
    var isSelected:Boolean = false
    var featureId:String =""
    var arrayOfFeatureId:ArrayList<String> = arrayListOf()
}
