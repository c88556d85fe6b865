/*
 * When the job fires, connects the socket and starts the keep-alive service, but only while a
 * session token exists; without one the job does nothing.
 */
package com.belleno.app.services

import android.app.job.JobParameters
import android.app.job.JobService
import app.account.ui.SocketKeepAliveStarter
import app.api.ConnectionManager
import app.api.SessionManager

/** The periodic job that KeepAliveScheduler schedules: reconnects and restarts the keep-alive service. */
class KeepAliveJobService : JobService() {
    override fun onStartJob(params: JobParameters?): Boolean {
        if (SessionManager.getToken() != null) {
            ConnectionManager.connect()
            SocketKeepAliveStarter.startSocketKeepAlive(this)
        }
        // Returning false tells JobScheduler that the work finished synchronously, so jobFinished
        // is never called.
        return false
    }

    /**
     * Returning true asks the system to reschedule the job if it is stopped early.
     */
    override fun onStopJob(params: JobParameters?): Boolean = true
}
