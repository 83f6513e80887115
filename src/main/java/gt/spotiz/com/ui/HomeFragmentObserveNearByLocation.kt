/*
 * On each observeNearByLocation value, clears _map, then calls directApiCall only when the value
 * is true.
 */
package gt.spotiz.com.ui

internal fun HomeFragment.observeNearByLocationChanges() {
    dashBoardViewModel.observeNearByLocation.observe(viewLifecycleOwner) { state ->
        _map.clear()
        if (state) directApiCall()
    }
}
