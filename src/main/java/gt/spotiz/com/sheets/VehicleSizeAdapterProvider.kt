/*
 * Each call builds a new VehicleSizeAdapter with listType 1 and the no-op VehicleSizeRowClick
 * callback.
 */
package gt.spotiz.com.sheets

import gt.spotiz.com.adapter.VehicleSizeAdapter

internal object VehicleSizeAdapterProvider : () -> VehicleSizeAdapter {
    override fun invoke(): VehicleSizeAdapter = VehicleSizeAdapter(
        listType = 1,
        callback = VehicleSizeRowClick
    )
}
