// Stand-in for MoEngage's MoEAnalyticsHelper: records user attributes, the unique id, the app status and tracked events in memory; sends nothing.
package com.moengage.core.analytics

import android.content.Context
import com.moengage.core.Properties
import com.moengage.core.model.AppStatus

/**
 * Keeps user attributes, the unique id, the app status and tracked events in memory only; unlike
 * the MoEngage SDK, it sends nothing.
 */
object MoEAnalyticsHelper {
    val userAttributes = LinkedHashMap<String, Any>()
    val events = ArrayList<Pair<String, Map<String, Any?>>>()
    var uniqueId: Any? = null
        private set
    var appStatus: AppStatus? = null
        private set

    @Synchronized
    fun setUserAttribute(context: Context, name: String, value: Any) {
        userAttributes[name] = value
    }

    @Synchronized
    fun setUniqueId(context: Context, uniqueId: Any) {
        this.uniqueId = uniqueId
    }

    @Synchronized
    fun setAppStatus(context: Context, status: AppStatus) {
        appStatus = status
    }

    @Synchronized
    fun trackEvent(context: Context, eventName: String, properties: Properties) {
        events.add(eventName to LinkedHashMap(properties.attributes))
    }

    @Synchronized
    internal fun reset() {
        userAttributes.clear()
        uniqueId = null
    }
}
