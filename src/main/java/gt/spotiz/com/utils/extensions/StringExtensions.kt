/*
 * Converts raw strings into display text for views: HTML markup becomes plain text, duration and
 * distance strings become short labels or string resources, and plain text becomes bold, coloured
 * spans. The @JvmName wrappers expose two of these as ordinary functions under distinct JVM names.
 * Each call is independent and keeps no state.
 */
package gt.spotiz.com.utils.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log

import androidx.core.content.ContextCompat

import gt.spotiz.com.R

fun String?.forHtmlText(): String {
// A null receiver yields an empty string. Otherwise tags are dropped and entities decoded, using
// compact mode from API 24 onward.
if(this != null)
{
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
        Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT).toString()
    } else {
        Html.fromHtml(this).toString()
    }

}

    return ""
}

@JvmName("forHtmlTextOf")
fun forHtmlText(text: String?): String = text.forHtmlText()

fun String.getConvertedHourAndMin(): String{
    val str = this.split(" ")
    var hourMin = this
    // The unit is read from the second word's first letter, for example "5 days 3 hours" gives "5d
    // 3h" and "2 hours 30 mins" gives "2h 30m".
    hourMin = if(str[1].startsWith("d")) {
        str[0] + "d "+str[2] +"h"
    } else if(str[1].startsWith("h")) {
        str[0] + "h "+str[2] + "m"
    } else if(str[1].startsWith("m")) {
        // Only the count is kept here, so "45 mins" gives "45 min".
        str[0] + " min"
    }else {
        hourMin
    }
    return hourMin
}

@JvmName("getConvertedHourAndMinOf")
fun getConvertedHourAndMin(text: String): String = text.getConvertedHourAndMin()

fun String.joinString(other: String): String {
    return "$this $other"
}

fun String.getMeterOrKm(langResource: Resources): String {
    val distance = this.split(" ")
    return  if(distance.isNotEmpty()) {
        // The unit is read from the second word, so "500 m" selects meters_away. Every other unit
        // falls back to heading_km_away.
        if(distance[1].startsWith("m")) {
            langResource.getString(R.string.meters_away)
        } else if(distance[1].startsWith("k")) {
             langResource.getString(R.string.heading_km_away)
        } else {
            langResource.getString(R.string.heading_km_away)
        }
    } else {
        langResource.getString(R.string.heading_km_away)
    }
}
fun String.firstCapital():String{
    // On an empty receiver, this[0] throws; the error is logged and "" is returned.
    try {
        return (this[0].uppercaseChar() + this.substring(1))
    } catch(e:Exception){

        Log.e("FirstCapital: ", e.message.toString())
    }
    return ""
}

fun String.boldString(ctx: Context): SpannableStringBuilder
{
    var str = SpannableStringBuilder()
    val bss = StyleSpan(Typeface.BOLD) // Span to make text bold
    val boldSpan = str.length
    val colorSpan: ForegroundColorSpan
    val color: Int = ContextCompat.getColor(ctx, R.color.black_dark)
    colorSpan = ForegroundColorSpan(color)
    val spaceSpan = str.length
    // Both spans start at 0 and end at the current length, so they cover the whole receiver.
    str.append(this)
//Span to change color of the following
    str.setSpan(colorSpan, spaceSpan, str.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    str.setSpan(bss, boldSpan, str.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return str
}

fun String.spannable(context: Context, icon: String, helperText: String, helpTextColor: Int = R.color.colorPrimary_Light): SpannableStringBuilder
{
    var str = SpannableStringBuilder()
    val bss = StyleSpan(Typeface.BOLD) // Span to make text bold
    val boldSpan = str.length
    val colorSpan: ForegroundColorSpan
    val color: Int = ContextCompat.getColor(context, helpTextColor)
    colorSpan = ForegroundColorSpan(color)
    val spaceSpan = str.length

    str.append("$icon $this")
//Span to change color of the following
    str.setSpan(colorSpan, spaceSpan, str.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    str.setSpan(bss, boldSpan, str.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    // Helper text is appended after the spans are set, and SPAN_INCLUSIVE_EXCLUSIVE does not
    // extend them past their end. It therefore stays unbolded and uncoloured.
    str.append("  $helperText")
    return str
}
