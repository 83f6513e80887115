/*
 * Vehicle size row click handler that ignores all three arguments.
 */
package gt.spotiz.com.sheets

import android.view.View
import gt.spotiz.com.model.VehicleSize

internal object VehicleSizeRowClick : (View, Int, VehicleSize) -> Unit {
    override fun invoke(p0: View, p1: Int, p2: VehicleSize) = Unit
}
