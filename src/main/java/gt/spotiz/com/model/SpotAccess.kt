package gt.spotiz.com.model

//***** COMPLETE SPOT INFORMATION ******//
data class SpotAccess(
    //COMPLETE INFORMATION OF SPOT
    val infoTitle: String,
    val infoBody: String,
)
