// Stand-in for MoEngage's NudgeView widget: a plain FrameLayout; no nudge campaign is ever delivered, so once initialised it stays hidden.
package com.moengage.widgets

import android.app.Activity
import android.content.Context
import android.view.View
import android.util.AttributeSet
import android.widget.FrameLayout

class NudgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    var hostActivity: Activity? = null
        private set

    fun initialiseNudgeView(activity: Activity) {
        hostActivity = activity
        visibility = View.GONE
    }
}
