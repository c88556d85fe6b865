package app.util

import android.content.Context
import app.asr.BellenoHelper

/** The context in the language the user picked in the app, as MainActivity's own base context. */
object ContextUtils {
    fun wrap(context: Context): Context = BellenoHelper.wrapWithAppLocale(context)
}
