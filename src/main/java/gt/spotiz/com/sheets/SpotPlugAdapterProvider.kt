/*
 * Each call builds a new SpotPlugAdapter, passing 1 and the no-op SpotPlugRowClick.
 */
package gt.spotiz.com.sheets

import gt.spotiz.com.adapter.SpotPlugAdapter

internal object SpotPlugAdapterProvider : () -> SpotPlugAdapter {
    override fun invoke(): SpotPlugAdapter = SpotPlugAdapter(
        1,
        clickListener = SpotPlugRowClick
    )
}
