// Stand-in for the MoEngage core SDK (MoEngage, MoEngage.Builder, DataCenter, MoECoreHelper, Properties): keeps what it is given in memory and sends nothing.
package com.moengage.core

import android.app.Application
import android.content.Context
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.config.InAppConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NotificationConfig

enum class DataCenter { DATA_CENTER_1, DATA_CENTER_2, DATA_CENTER_3, DATA_CENTER_4 }

class MoEngage private constructor(builder: Builder) {
    val application: Application = builder.application
    val appId: String = builder.appId
    val dataCenter: DataCenter = builder.dataCenter
    val notificationConfig: NotificationConfig? = builder.notificationConfig
    val logConfig: LogConfig? = builder.logConfig
    val inAppConfig: InAppConfig? = builder.inAppConfig

    class Builder(internal val application: Application, internal val appId: String) {
        internal var dataCenter = DataCenter.DATA_CENTER_1
        internal var notificationConfig: NotificationConfig? = null
        internal var logConfig: LogConfig? = null
        internal var inAppConfig: InAppConfig? = null

        fun setDataCenter(dataCenter: DataCenter) = apply { this.dataCenter = dataCenter }
        fun configureNotificationMetaData(config: NotificationConfig) = apply { notificationConfig = config }
        fun configureLogs(config: LogConfig) = apply { logConfig = config }
        fun configureInApps(config: InAppConfig) = apply { inAppConfig = config }
        fun build() = MoEngage(this)
    }

    companion object {
        /** The instance the app initialised last; null until initialiseDefaultInstance runs. */
        @Volatile
        var defaultInstance: MoEngage? = null
            private set

        @JvmStatic
        fun initialiseDefaultInstance(moEngage: MoEngage) {
            require(moEngage.appId.isNotBlank()) { "MoEngage app id is empty" }
            defaultInstance = moEngage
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
