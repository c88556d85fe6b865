package app.util

import app.asr.BellenoHelper

/** The keep-alive settings' names for [BellenoHelper]'s ROM checks. */
object RomUtils {
    fun isXiaomi() = BellenoHelper.isXiaomiDevice()
    fun isHuawei() = BellenoHelper.isHuaweiDevice()
    fun isOppo() = BellenoHelper.isOppoDevice()
    fun isVivo() = BellenoHelper.isVivoDevice()
}
