/*
 * Each invoke returns a new AccommodationAdapter wired to AccommodationRowClick, whose row clicks
 * do nothing.
 */
package gt.spotiz.com.sheets

import gt.spotiz.com.adapter.AccommodationAdapter

internal object AccommodationAdapterProvider : () -> AccommodationAdapter {
    override fun invoke(): AccommodationAdapter = AccommodationAdapter(
        clickListener = AccommodationRowClick
    )
}
