/*
 * Plug row click handler that ignores its view, position and plug.
 */
package gt.spotiz.com.sheets

import android.view.View
import gt.spotiz.com.model.ChargingPlug

internal object SpotPlugRowClick : (View, Int, ChargingPlug) -> Unit {
    override fun invoke(p0: View, p1: Int, p2: ChargingPlug) = Unit
}
