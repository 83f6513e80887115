/*
 * Builds a new, empty review adapter on every call, never a shared one.
 */
package gt.spotiz.com.ui.mySpot

import gt.spotiz.com.adapter.ProfileReviewAdapter

internal object StreetSpotReviewAdapterFactory : () -> ProfileReviewAdapter {
    override fun invoke(): ProfileReviewAdapter = ProfileReviewAdapter(ArrayList(), 2)
}
