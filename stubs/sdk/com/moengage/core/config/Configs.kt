// Stand-in for MoEngage's configuration classes (NotificationConfig, LogConfig, InAppConfig): plain holders of the values given.
package com.moengage.core.config

class NotificationConfig(val smallIcon: Int, val largeIcon: Int)

class LogConfig(val level: Int, val isEnabledForReleaseBuild: Boolean)

/** Activities listed here never show in-app campaigns. */
class InAppConfig(val optedOutActivities: Set<Class<*>>)
