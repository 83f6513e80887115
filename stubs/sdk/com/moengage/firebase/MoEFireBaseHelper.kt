// Stand-in for MoEngage's MoEFireBaseHelper: keeps the push token and the payloads handed to it in memory; sends nothing.
package com.moengage.firebase

import android.content.Context

class MoEFireBaseHelper private constructor() {
    var pushToken: String? = null
        private set
    val payloads = ArrayList<Map<String, String>>()

    fun passPushToken(context: Context, token: String) {
        pushToken = token
    }

    fun passPushPayload(context: Context, payload: Map<String, String>) {
        payloads.add(HashMap(payload))
    }

    companion object {
        private val instance = MoEFireBaseHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
