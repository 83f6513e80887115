/*
 * Formats numbers and times: rounds a Double to two decimal places as text, and formats a Unix
 * time given in seconds with a pattern after shifting it by hours and minutes.
 */
package gt.spotiz.com.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object BaseKot {
    fun roundOfNumber(num: Double): String {
        val bigDecimal = BigDecimal(num.toString()).setScale(2, RoundingMode.HALF_EVEN)
        return bigDecimal.toString()
    }

    @JvmStatic
    fun getEpochTimeToString(
        epoch: Long,
        pattern: String,
        hour: Int = 0,
        minutes: Int = 0
    ): String {
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        // The format-then-parse step keeps only the fields the pattern holds, so with "HH:mm",
        // epoch 3600 in a UTC zone and hour 2, the time becomes 01:00 and the result is "03:00".
        val date = sdf.parse(sdf.format(epoch * 1000L))
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.HOUR, hour)
        calendar.add(Calendar.MINUTE, minutes)

        return sdf.format(calendar.time)
    }
}

/** Top-level form of BaseKot.getEpochTimeToString: epoch in seconds, shifted by hour and min. */
fun getEpochTimeToString(epoch: Long, pattern: String, hour: Int = 0, min: Int = 0): String =
    BaseKot.getEpochTimeToString(epoch, pattern, hour, min)
