// Stand-in for the MoEngage core SDK (MoEngage, MoEngage.Builder, DataCenter, MoECoreHelper, Properties): checks the app id, keeps event properties in memory and sends nothing.
package com.moengage.core

import android.app.Application
import android.content.Context
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.config.InAppConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NotificationConfig

enum class DataCenter { DATA_CENTER_1, DATA_CENTER_2, DATA_CENTER_3, DATA_CENTER_4 }

/** Nothing is sent, so of the configuration only the app id is checked. */
class MoEngage private constructor(private val appId: String) {

    class Builder(application: Application, private val appId: String) {
        fun setDataCenter(dataCenter: DataCenter) = this
        fun configureNotificationMetaData(config: NotificationConfig) = this
        fun configureLogs(config: LogConfig) = this
        fun configureInApps(config: InAppConfig) = this
        fun build() = MoEngage(appId)
    }

    companion object {
        @JvmStatic
        fun initialiseDefaultInstance(moEngage: MoEngage) {
            require(moEngage.appId.isNotBlank()) { "MoEngage app id is empty" }
        }
    }
}

/** Event attributes, kept in insertion order. */
class Properties {
    val attributes = LinkedHashMap<String, Any?>()

    fun addAttribute(name: String, value: Any?): Properties = apply { attributes[name] = value }
}

object MoECoreHelper {
    /** Forgets the user's identity and attributes, as a logout does. */
    @JvmStatic
    fun logoutUser(context: Context) = MoEAnalyticsHelper.reset()
}
