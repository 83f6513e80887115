// Stand-in for fused location's LocationRequest (with Builder) and Priority: how often and how precisely the app wants locations.
package com.google.android.gms.location

object Priority {
    const val PRIORITY_HIGH_ACCURACY = 100
    const val PRIORITY_BALANCED_POWER_ACCURACY = 102
    const val PRIORITY_LOW_POWER = 104
    const val PRIORITY_PASSIVE = 105
}

class LocationRequest private constructor(val priority: Int, val intervalMillis: Long) {
    class Builder(private val priority: Int, private val intervalMillis: Long) {
        init {
            require(intervalMillis >= 0) { "intervalMillis must be greater than or equal to 0" }
        }

        fun build() = LocationRequest(priority, intervalMillis)
    }
}
