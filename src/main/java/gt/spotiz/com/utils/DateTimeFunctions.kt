/*
 * Date helpers built on Calendar and SimpleDateFormat, using the device clock, time zone and
 * default locale. The string-based methods parse the input with a pattern, shift or compare it,
 * and format it back. The input must match the pattern or parsing throws. Each call creates its
 * own formatter and calendar, so no state is shared.
 */
package gt.spotiz.com.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateTimeFunctions {

    /** get current date shifted by the given number of years
     * */
    fun getYearDifferenceDate(desiredYearDifference: Int): Date {
        val c = Calendar.getInstance()
        c.time = Date()
        // A negative argument moves back in time; -18 gives this moment eighteen years ago, with
        // Feb 29 clamped to Feb 28 in a non-leap target year.
        c.add(Calendar.YEAR, desiredYearDifference)
        return c.time
    }

    /** get remaining days of year
     * */
    fun getRemainingDays(): Int {
        // Counts the days after today, so Dec 31 yields 0; Feb 1 (day 32) of a 365-day year gives
        // 333.
        return getTotalDaysOfYear() - Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
    }

    /** get total days of year
     * */
    fun getTotalDaysOfYear(): Int {
        val date = Calendar.getInstance()
        val year: Int = date.get(Calendar.YEAR)

        // Month 11 is December because Calendar months start at 0, so this is 365, or 366 in a
        // leap year.
        val calendar = GregorianCalendar(year, 11, 31)
        return calendar.get(Calendar.DAY_OF_YEAR)

    }

    /** get current date
     * */
    fun getCurrentDate(): Date {
        val c = Calendar.getInstance()
        c.time = Date()
        return c.time
    }


    /** get desired date by type
     * */
    @Throws(ParseException::class)
    fun getDesiredDate(
        arrivingDate: String,
        timeType: String = "",
        pattern: String = "yyyy/dd/MM HH:mm"
    ): String {
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        val calendar = Calendar.getInstance()
        val formattedDate = simpleDateFormat.parse(arrivingDate)
        calendar.time = formattedDate!!
        // Any other timeType returns the parsed date reformatted without a shift.
        when (timeType) {
            "week" -> {
                calendar.add(Calendar.DATE, 7)
                return simpleDateFormat.format(calendar.time)
            }
            "month" -> {
                // Calendar clamps to the month's last day, so Jan 31 becomes Feb 28 or 29.
                calendar.add(Calendar.MONTH, 1)

                return simpleDateFormat.format(calendar.time)
            }
            "year" -> {
                calendar.add(Calendar.YEAR, 1)

                return simpleDateFormat.format(calendar.time)
            }
            else -> return simpleDateFormat.format(calendar.time)
        }
    }

    /** get desired date shifted by hours or minutes
     * */
    fun getDesiredDate(
        arrivingDate: String,
        hoursOrMin: Int,
        isHour: Boolean = false,
        pattern: String = "yyyy/MM/dd HH:mm"
    ): String {
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        val calendar = Calendar.getInstance()
        val formattedDate = simpleDateFormat.parse(arrivingDate)
        calendar.time = formattedDate!!
        // A negative hoursOrMin moves back; 10:15 with -30 minutes gives 09:45, and the date rolls
        // if midnight is crossed.
        if (isHour) {
            calendar.add(Calendar.HOUR_OF_DAY, hoursOrMin)

        } else {
            calendar.add(Calendar.MINUTE, hoursOrMin)
        }
        return simpleDateFormat.format(calendar.time)
    }

    /** get converted desired format
     * */
    fun getConvertedDate(
        date: String,
        pattern: String = "EEE dd MMM yy HH:mm"
    ): String {
        // Day and month names in the input are matched in the default locale's language, and the
        // output always uses yyyy/MM/dd HH:mm.
        val dateTime = SimpleDateFormat(pattern, Locale.getDefault()).parse(date)
        val formatter = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
        return dateTime?.let { formatter.format(it) }.toString()
    }

    /** format date with the given pattern
     * */
    fun getConvertedFromAnyDate(
        date: String, pattern: String = "yyyy-MM-dd HH:mm:ss"
    ): String {
        val formatter = SimpleDateFormat(pattern, Locale.getDefault())
        // Parsing and formatting with one pattern normalises the text; a month written as 1 comes
        // back as 01.
        return formatter.format(formatter.parse(date)!!)
    }


    /** get month names
     * */
    fun monthByName(): Array<String?> {
        // Index 0 is January, matching Calendar.MONTH values.
        return arrayOf(
            "January", "February",
            "March", "April", "May", "June",
            "July", "August", "September",
            "October", "November", "December"
        )
    }


    /** get date difference in min
     * */
    fun getMinDifference(endDate: String, pattern: String = "yyyy-MM-dd HH:mm:ss"): Long {
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        val mDate = simpleDateFormat.parse(endDate)
        val epoch = mDate?.time ?: 0L
        val mCurrentDate = Calendar.getInstance()

        // The result is now minus endDate, so it is positive for past dates; toMinutes truncates,
        // so 90 seconds ago gives 1.
        return TimeUnit.MILLISECONDS.toMinutes(mCurrentDate.timeInMillis - epoch)

    }

    /** get date difference in seconds
     * */
    fun getSecDifference(endDate: String, pattern: String = "yyyy-MM-dd HH:mm:ss"): Long {
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        val mDate = simpleDateFormat.parse(endDate)
        val epoch = mDate?.time ?: 0L
        val mCurrentDate = Calendar.getInstance()

        // Same as the minute version, with fractions of a second dropped.
        return TimeUnit.MILLISECONDS.toSeconds(mCurrentDate.timeInMillis - epoch)

    }
}
