package gt.spotiz.com.dialog

import android.view.View
import gt.spotiz.com.model.ChargingPlug

/**
 * Plug row of the filter screen: one plug at a time. Its id filters the app's own spots and its
 * third-party label filters the outside charging-station searches.
 */
internal class SpotPlugSelectedCallback(private val fragment: FilterDialogFragment) : (View, Int, ChargingPlug) -> Unit {
    override fun invoke(view: View, position: Int, plug: ChargingPlug) {
        plug.isSelected = true
        fragment.getSetFilteredData(plug = plug.plugId.toString(), thirdPartyPlug = plug.thirdPartyMatch.orEmpty())
    }
}
