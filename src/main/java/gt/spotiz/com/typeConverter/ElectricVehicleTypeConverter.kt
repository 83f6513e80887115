/*
 * Turns a list of strings into a JSON array string and back with one Gson instance, so a list can
 * be kept as a single text value.
 */
package gt.spotiz.com.typeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ElectricVehicleTypeConverter {

    private val gson = Gson()

    fun stringToSomeObjectList(data:String): List<String> {
        // The anonymous TypeToken keeps the List<String> element type, which type erasure would
        // otherwise lose.
        val listType = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(data,listType)
    }

    fun someObjectListToString(someObjects:List<String>): String {
        return gson.toJson(someObjects)
    }
}
