package gt.spotiz.com.dialog

import android.view.View
import gt.spotiz.com.model.GlobalSpotFeatures

/**
 * Feature row of the filter screen: the adapter has toggled the row and gathered every selected
 * id into featureId ("7,3", or "" for none), which becomes the filter's features.
 */
internal class SpotFeatureSelectedCallback(private val fragment: FilterDialogFragment) : (View, Int, GlobalSpotFeatures) -> Unit {
    override fun invoke(view: View, position: Int, feature: GlobalSpotFeatures) {
        fragment.getSetFilteredData(featureOfSpot = feature.featureId)
    }
}
