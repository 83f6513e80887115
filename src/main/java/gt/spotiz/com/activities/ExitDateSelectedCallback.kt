/*
 * Turns a picked leaving date into a timestamp the same way the arrival callback does and stores
 * it on the activity as a "yyyy/MM/dd HH:mm" string. On the filter screen it is also posted to the
 * filter LiveData with a "LEAVING-" prefix. Otherwise the app bar shows it and the search is saved
 * again.
 */
package gt.spotiz.com.activities

import gt.spotiz.com.utils.DateTimeFunctions
import gt.spotiz.com.utils.getEpochTimeToString
import gt.spotiz.com.utils.extensions.toEpochTimeStamp
import gt.spotiz.com.utils.extensions.toTime

internal class ExitDateSelectedCallback(private val isFilterScreen: Boolean, private val activity: DashboardActivity) : (String) -> Unit {
    override fun invoke(date: String) {
        val exitTimeEpoch = DateTimeFunctions.getConvertedDate(date).toEpochTimeStamp("yyyy/MM/dd HH:mm")
        if (isFilterScreen) {
            val strLeavingDateForServer = getEpochTimeToString((exitTimeEpoch / 1000), "yyyy/MM/dd HH:mm").uppercase()
            val strLeavingDateForUI = getEpochTimeToString((exitTimeEpoch / 1000), "yyyy/MM/dd HH:mm").uppercase()
            activity.setLeavingTime(strLeavingDateForUI)
            activity._userViewModel.filterLiveData.postValue("LEAVING-${strLeavingDateForServer}")
        } else {
            val strLeavingDate = getEpochTimeToString((exitTimeEpoch / 1000), "yyyy/MM/dd HH:mm").uppercase()

            activity.setLeavingTime(strLeavingDate).let {
                activity._binding.includeAppBarLayout.tvExitTime.text =
                    exitTimeEpoch.toString().toTime("dd/MM HH:mm").uppercase()
            }
            // Comes after setLeavingTime, so the new leaving time is already on the activity when
            // the search is saved.
            activity.insertNearByLocationData()
        }
    }
}
