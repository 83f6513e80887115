/*
 * Routes taps on a spot card to a HomeFragment request. Only clicks on root_card views are
 * handled, and the item's runtime type picks the path. A NearByLocation goes by its spotType to
 * the electric, street or private spot call. SwElectricSpotRes and FrElectricSpotRes both go to
 * callThirdPartyElectricSpot.
 */
package gt.spotiz.com.ui

import android.view.View
import gt.spotiz.com.R
import gt.spotiz.com.model.FrElectricSpotRes
import gt.spotiz.com.model.NearByLocation
import gt.spotiz.com.model.SwElectricSpotRes

internal class MultiSpotClickListener(private val homeFragment: HomeFragment) :
    (View, Int, Any) -> Unit {
    override fun invoke(view: View, position: Int, item: Any) {
        // Clicks on any other view id do nothing.
        when (view.id) {
            R.id.root_card -> {
                // Items of any other type are ignored.
                when {
                    item is NearByLocation -> {
                        // spotType values other than electric, street and private fall through
                        // with no call.
                        when (item.spotType) {
                            "electric" -> {
                                homeFragment.callElectricSpotApi(item.spotId)
                            }
                            "street" -> {
                                homeFragment.callStreetSpotApi(item.spotId)
                            }
                            "private" -> {
                                // Hourly pricing passes finalSpotAmount as text. Any other price
                                // type passes the amount of the first subscription price instead.
                                if (item.priceType == "hourly") {
                                    homeFragment.callPrivateSpotAPi(
                                        item.spotId,
                                        item.finalSpotAmount.toString()
                                    )
                                } else {
                                    // Requires at least one subscription price, because an empty
                                    // list throws here.
                                    homeFragment.callPrivateSpotAPi(
                                        item.spotId,
                                        item.subscriptionPrices[0].amount.toString()
                                    )
                                }
                            }
                        }
                    }
                    item is SwElectricSpotRes -> {
                        homeFragment.callThirdPartyElectricSpot(item)
                    }
                    item is FrElectricSpotRes -> {
                        homeFragment.callThirdPartyElectricSpot(item)
                    }
                }
            }
        }
    }
}
