package com.belleno.app

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import license.LicenseServer

/**
 * Reports this installation to the licence server on each launch after privacy consent. The
 * server can't be had here: its stand-in (stubs/lib/license) always refuses. Returns its answer.
 */
object ScheduledLicenseReporter {
    suspend fun startWorker(context: Context): Boolean {
        val packageName = context.applicationContext.packageName
        return withContext(Dispatchers.IO) {
            try {
                LicenseServer.report(packageName)
            } catch (e: Exception) {
                false
            }
        }
    }
}
