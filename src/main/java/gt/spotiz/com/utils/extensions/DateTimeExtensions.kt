/*
 * Rounds Doubles to two decimals and converts date-time text: pattern text to epoch milliseconds,
 * epoch-millisecond digits to formatted time, and pattern text to single Calendar fields.
 * Formatters use the default locale and Calendar.getInstance uses the default time zone. The epoch
 * converters catch ParseException and return a fallback, while the field readers let it reach the
 * caller.
 */
package gt.spotiz.com.utils.extensions

import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * function for date time formats
 */

/* return the Double value after rounding off into 2 digit*/
fun Double.roundOfValue(): Double {
    // 3.14159 becomes 314.159, rounds to 314, then divides back to 3.14.
    return (this.times(100)).roundToInt() / 100.0
}

fun CharSequence.toEpochTimeStamp(pattern: String = "yyyy-MM-dd HH:mm:ss"): Long {
    return try {
        // A failed parse or a null Date returns 0, which cannot be told apart from the epoch
        // itself.
        SimpleDateFormat(pattern, Locale.getDefault()).parse(toString())?.time ?: 0
    } catch (e: ParseException) {
        Log.e(
            "toEpochTimeStamp",
            "Parsing exception pattern -> $pattern, for input -> $this"
        )
        0

    }
}

/**
 * The receiver must be epoch milliseconds written as decimal digits.
 */
fun CharSequence.toTime(pattern: String = "hh:mm a"): String {

    return try {
        SimpleDateFormat(
            pattern,
            Locale.getDefault()
        ).format(Date(toString().toLong()))

    } catch (e: ParseException) {
        Log.e(
            "toTimeFromEpoch",
            "Parsing exception pattern -> $pattern, for input -> $this"
        )
        ""

    }
}

/** Plain forms of toEpochTimeStamp and toTime, for callers that pass the text first. */
@JvmName("toEpochTimeStampOf")
fun toEpochTimeStamp(text: CharSequence, pattern: String = "yyyy-MM-dd HH:mm:ss"): Long =
    text.toEpochTimeStamp(pattern)

/**
 * The JvmName keeps this wrapper's JVM signature from clashing with the extension
 * toTime(CharSequence, String) in the same file class.
 */
@JvmName("toTimeOf")
fun toTime(text: CharSequence, pattern: String = "hh:mm a"): String = text.toTime(pattern)

/**
 * The receiver must be a String at runtime because of the cast. Returns 0 for AM and 1 for PM. The
 * readers below repeat these steps for other fields.
 */
@Throws(ParseException::class)
fun CharSequence.getAMPM(pattern: String = "yyyy/MM/dd HH:mm"): Int {

    val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    val calendar = Calendar.getInstance()
    calendar.time = dateFormat.parse(this as String) as Date
    return calendar.get(Calendar.AM_PM)
}

fun CharSequence.getHourIn24f(pattern: String = "yyyy/MM/dd HH:mm"): Int {

    val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    val calendar = Calendar.getInstance()
    calendar.time = dateFormat.parse(this as String) as Date
    // HOUR_OF_DAY runs from 0 to 23, so 1 PM gives 13.
    return calendar.get(Calendar.HOUR_OF_DAY)
}

fun CharSequence.getMin(pattern: String = "yyyy/MM/dd HH:mm"): Int {

    val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    val calendar = Calendar.getInstance()
    calendar.time = dateFormat.parse(this as String) as Date
    return calendar.get(Calendar.MINUTE)
}

fun CharSequence.getDate(pattern: String = "yyyy/MM/dd HH:mm"): Int {

    val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    val calendar = Calendar.getInstance()
    calendar.time = dateFormat.parse(this as String) as Date
    return calendar.get(Calendar.DATE)
}

fun CharSequence.getMonth(pattern: String = "yyyy/MM/dd HH:mm"): Int {

    val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    val calendar = Calendar.getInstance()
    calendar.time = dateFormat.parse(this as String) as Date
    // MONTH is zero-based, so January gives 0.
    return calendar.get(Calendar.MONTH)
}
