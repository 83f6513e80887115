/*
 * Converts an AppUpdateInformation to and from a JSON string with one shared Gson instance, so the
 * object can be kept or passed as text.
 */
package gt.spotiz.com.typeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gt.spotiz.com.model.AppUpdateInformation

class AppInfoConverter {
    private val gson = Gson()

    fun appUpdateInformationFromJson(data:String): AppUpdateInformation {
        // The TypeToken gives Gson the target type to build from the JSON.
        val listType = object : TypeToken<AppUpdateInformation>() {}.type
        return gson.fromJson(data,listType)
    }

    fun appUpdateInformationToJson(someObjects:AppUpdateInformation): String {
        return gson.toJson(someObjects)
    }
}
