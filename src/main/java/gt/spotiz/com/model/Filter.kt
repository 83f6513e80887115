package gt.spotiz.com.model

import com.google.gson.annotations.Expose

data class Filter(
        @Expose
        val id:Int,

        //Spot filter fields like location, plug type, spot feature, spot type
        val lat:String,
        val lng:String,
        val spotFeature:String,
        val spotPlug:String,
        val address:String,
        val spotType:String,
        //Vehicle filter fields like vehicle name, vehicle type & vehicle size
        val vehicleName:String,
        val vehicleTypeId:Int,
        val vehicleSizeName:String,
        val vehicleSizeId:Int,
        val thirdPartyPlug:String
)
