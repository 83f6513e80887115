/*
 * Accepts an accommodation row click and does nothing with its view, position or item.
 */
package gt.spotiz.com.sheets

import android.view.View
import gt.spotiz.com.model.SpotAccommodation

internal object AccommodationRowClick : (View, Int, SpotAccommodation?) -> Unit {
    override fun invoke(p0: View, p1: Int, p2: SpotAccommodation?) = Unit
}
