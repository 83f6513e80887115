// Stand-in for MoEngage's configuration classes (NotificationConfig, LogConfig, InAppConfig): they take the values the app gives; nothing is sent, so nothing reads them.
package com.moengage.core.config

class NotificationConfig(smallIcon: Int, largeIcon: Int)

class LogConfig(level: Int, isEnabledForReleaseBuild: Boolean)

/** Activities listed here never show in-app campaigns. */
class InAppConfig(optedOutActivities: Set<Class<*>>)
