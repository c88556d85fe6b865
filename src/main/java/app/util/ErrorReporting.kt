package app.util

import android.util.Log

/** Logs a failure that the caller handles by going on. */
fun Throwable.reportError() {
    Log.w("Belleno", this)
}
