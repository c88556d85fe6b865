package com.belleno.app.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.account.ui.KeepAliveScheduler
import app.account.ui.SocketKeepAliveStarter
import app.api.SessionManager

/**
 * The heartbeat alarm that KeepAliveScheduler sets: while logged in, it makes sure the keep-alive
 * service runs (its start connects the socket and sets the next alarm).
 */
class KeepAliveReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (SessionManager.getToken() == null) return
        SocketKeepAliveStarter.startSocketKeepAlive(context)
        KeepAliveScheduler.scheduleKeepAlive(context)
    }
}
