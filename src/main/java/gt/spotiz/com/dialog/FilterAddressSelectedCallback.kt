package gt.spotiz.com.dialog

import android.view.View
import gt.spotiz.com.model.Filter

/**
 * Recent search row of the filter screen: applies that saved search again (place, spot type,
 * vehicle, features and plug) with the current times, and closes the dialog. It is already in the
 * recent list, so it is not saved again.
 */
internal class FilterAddressSelectedCallback(private val fragment: FilterDialogFragment) : (View, Int, Filter) -> Unit {
    override fun invoke(view: View, position: Int, filter: Filter) {
        val body = fragment.getSetFilteredData(
            latitude = filter.lat,
            longitude = filter.lng,
            address = filter.address,
            spotType = filter.spotType,
            vehicleTypeId = filter.vehicleTypeId,
            vehicleSizeId = filter.vehicleSizeId,
            featureOfSpot = filter.spotFeature,
            plug = filter.spotPlug,
            thirdPartyPlug = filter.thirdPartyPlug,
            countryCode = fragment.simCountryCode,
            timeZone = fragment.deviceTimeZone,
            hours = fragment.calculateHour().toString(),
            isPlaceSearch = true,
            isFiltered = true
        )
        fragment.currentActivity.lastLocationLat = body.lat
        fragment.currentActivity.lastLocationLng = body.lng
        fragment.onDataTransfer(body)
        fragment._userViewModel.filterLiveData.postValue("")
        fragment.dismissAllowingStateLoss()
    }
}
