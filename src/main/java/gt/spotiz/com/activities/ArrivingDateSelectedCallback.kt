/*
 * Turns a picked arrival date into a timestamp via DateTimeFunctions.getConvertedDate and the
 * "yyyy/MM/dd HH:mm" pattern. It then either posts that date as a filter or stores it on the
 * activity and shows it. The nearby-location price type picks the next step: a subscription dialog
 * or the exit-time dialog.
 */
package gt.spotiz.com.activities

import gt.spotiz.com.utils.DateTimeFunctions
import gt.spotiz.com.utils.getEpochTimeToString
import gt.spotiz.com.utils.extensions.toEpochTimeStamp
import gt.spotiz.com.utils.extensions.toTime

internal class ArrivingDateSelectedCallback(private val isFilterScreen: Boolean, private val activity: DashboardActivity) : (String) -> Unit {
    override fun invoke(date: String) {
        val arrivingDateEpoch = DateTimeFunctions.getConvertedDate(date).toEpochTimeStamp("yyyy/MM/dd HH:mm")
        val strArrivingDateForServer = getEpochTimeToString((arrivingDateEpoch / 1000), "yyyy/MM/dd HH:mm").uppercase()
        val strArrivingDate = getEpochTimeToString((arrivingDateEpoch / 1000), "yyyy/MM/dd HH:mm").uppercase()

        if (isFilterScreen) {
            // The "ARRIVING-" prefix tells the filter observer which bound this is.
            // ExitDateSelectedCallback posts "LEAVING-" to the same LiveData.
            activity._userViewModel.filterLiveData.postValue("ARRIVING-${strArrivingDateForServer}")
        } else {
            activity.setArrivingTime(strArrivingDate).let {
                activity._binding.includeAppBarLayout.tvParkTime.text =
                    arrivingDateEpoch.toString().toTime("dd/MM HH:mm").uppercase()
            }
        }

        // Subscription spots skip the exit-time dialog. Off the filter screen, the leaving time is
        // derived here from the arrival timestamp and shown by reading it back from the activity.
        if (activity.getSetNearByLocData().priceType == "subscription") {
            if (isFilterScreen) {
                activity.openSubscriptionDialog(true)
            } else {
                activity.openSubscriptionDialog(false)
                val strLeavingDate = getEpochTimeToString((arrivingDateEpoch / 1000), "yyyy/MM/dd HH:mm", 1).uppercase()
                activity.setLeavingTime(strLeavingDate).let {
                    activity._binding.includeAppBarLayout.tvExitTime.text =
                        activity.getLeavingTime().toEpochTimeStamp("yyyy/MM/dd HH:mm").toString().toTime("dd/MM HH:mm").uppercase()
                }
            }
        } else
            activity.openExitTimeDialog(isFilterScreen, strArrivingDate)
    }
}
