// Stand-in for MoEngage's in-app module (MoEInAppHelper, self-handled campaigns): no campaign server is reachable, so no campaign is ever available; it keeps the in-app context and what the app reports.
package com.moengage.inapp

import android.content.Context
import android.os.Handler
import android.os.Looper

class SelfHandledCampaignData(val campaignId: String, val payload: String)

fun interface SelfHandledAvailableListener {
    fun onSelfHandledAvailable(data: SelfHandledCampaignData?)
}

class MoEInAppHelper private constructor() {
    var inAppContext: Set<String> = emptySet()
        private set
    /** Campaign ids with what was reported for them: "shown", "clicked" or "dismissed". */
    val reported = ArrayList<Pair<String, String>>()

    /** No campaign is ever available, so there is nothing to show or lay out again. */
    fun showInApp(context: Context) = Unit

    fun onConfigurationChanged() = Unit

    fun setInAppContext(contexts: Set<String>) {
        inAppContext = contexts.toSet()
    }

    fun resetInAppContext() {
        inAppContext = emptySet()
    }

    /** With no campaign held, the answer (on the main thread) is null. */
    fun getSelfHandledInApp(context: Context, listener: SelfHandledAvailableListener) {
        Handler(Looper.getMainLooper()).post { listener.onSelfHandledAvailable(null) }
    }

    fun selfHandledShown(context: Context, data: SelfHandledCampaignData) {
        reported.add(data.campaignId to "shown")
    }

    fun selfHandledClicked(context: Context, data: SelfHandledCampaignData) {
        reported.add(data.campaignId to "clicked")
    }

    fun selfHandledDismissed(context: Context, data: SelfHandledCampaignData) {
        reported.add(data.campaignId to "dismissed")
    }

    companion object {
        private val instance = MoEInAppHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
