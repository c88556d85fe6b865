package util

import app.asr.DateUtils
import java.util.Date

/** ISO time stamps of messages (DateUtils). */
object TimeUtils {
    fun nowIso(): String = DateUtils.nowIsoUtc()
    fun nowMillis(): Long = System.currentTimeMillis()

    fun parseDate(value: String?): Date? = DateUtils.parseDate(value)
}
