/*
 * Checks the date extensions and DateTimeFunctions against fixed text, with the default locale set
 * to US and the zone set to UTC before each test and put back after it. The expected epochs and
 * labels hold only under that setup, because parsing and the day and month names follow those
 * defaults.
 */
package gt.spotiz.com.utils

import android.app.Application
import gt.spotiz.com.utils.extensions.getAMPM
import gt.spotiz.com.utils.extensions.getDate
import gt.spotiz.com.utils.extensions.getHourIn24f
import gt.spotiz.com.utils.extensions.getMin
import gt.spotiz.com.utils.extensions.getMonth
import gt.spotiz.com.utils.extensions.roundOfValue
import gt.spotiz.com.utils.extensions.toEpochTimeStamp
import gt.spotiz.com.utils.extensions.toTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Conversions between the server's, the pickers' and the screens' date formats. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateTimeTest {
    /**
     * JUnit makes a new instance for each test, so these capture the defaults before
     * useFixedLocaleAndZone changes them, and restoreLocaleAndZone puts them back.
     */
    private val locale = Locale.getDefault()
    private val zone = TimeZone.getDefault()

    @Before
    fun useFixedLocaleAndZone() {
        Locale.setDefault(Locale.US)
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    }

    @After
    fun restoreLocaleAndZone() {
        Locale.setDefault(locale)
        TimeZone.setDefault(zone)
    }

    @Test
    fun epochTimestampsRoundTripThroughTheDisplayPatterns() {
        // 2024-01-31 23:30 in UTC is 1706743800 seconds after the epoch, given here in
        // milliseconds.
        val epoch = "2024/01/31 23:30".toEpochTimeStamp("yyyy/MM/dd HH:mm")
        assertEquals(1706743800000L, epoch)
        assertEquals("31/01 23:30", epoch.toString().toTime("dd/MM HH:mm"))
        // The test expects 0 for text that the default pattern can't read.
        assertEquals(0L, "31 January".toEpochTimeStamp())
        // The pickers hand over seconds, shifted by whole hours or minutes.
        assertEquals("2024/02/01 00:30", getEpochTimeToString(epoch / 1000, "yyyy/MM/dd HH:mm", 1))
        // 1706743800 seconds plus 45 minutes passes midnight, so 23:30 becomes 00:15 on February
        // 1.
        assertEquals(
            "2024/02/01 00:15",
            BaseKot.getEpochTimeToString(epoch / 1000, "yyyy/MM/dd HH:mm", minutes = 45)
        )
    }

    @Test
    fun leavingTimesAreShiftedFromTheArrivingTime() {
        // The test expects true to shift by hours, so 23:30 plus 1 crosses into 2025. The default
        // shifts by minutes, here back over midnight into 2024's leap day.
        assertEquals("2025/01/01 00:30", DateTimeFunctions.getDesiredDate("2024/12/31 23:30", 1, true))
        assertEquals("2024/02/29 23:50", DateTimeFunctions.getDesiredDate("2024/03/01 00:10", -20))
        // Picker labels are turned back into the filter's yyyy/MM/dd HH:mm.
        assertEquals("2024/01/31 23:15", DateTimeFunctions.getConvertedDate("Wed 31 Jan 24 23:15"))
    }

    @Test
    fun datePartsAndDifferencesAreReadFromTheText() {
        val text = "2024/01/31 15:45"
        assertEquals(Calendar.PM, text.getAMPM())
        assertEquals(15, text.getHourIn24f())
        assertEquals(45, text.getMin())
        assertEquals(31, text.getDate())
        assertEquals(Calendar.JANUARY, text.getMonth())

        val ninetySecondsAgo = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            .format(System.currentTimeMillis() - 90_000)
        // 90 seconds ago counts as 1 minute, so the difference is in whole minutes with the rest
        // dropped.
        assertEquals(1L, DateTimeFunctions.getMinDifference(ninetySecondsAgo))
        // 3.14159 rounds to two decimals and is compared with no tolerance.
        assertEquals(3.14, 3.14159.roundOfValue(), 0.0)
    }
}
