package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    /**
     * Formats timeMillis with pattern in UTC: MaterialDatePicker selections are UTC midnight, so
     * the picked day is kept in every time zone.
     */
    @JvmStatic
    fun getStringDateTime(pattern: String, timeMillis: Long): String {
        val format = SimpleDateFormat(pattern, Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(timeMillis))
    }
}
