package com.belleno.app.services

import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import app.asr.BellenoHelper
import app.asr.CallAlertManager
import app.asr.NotificationHelper
import app.ui3.IncomingCallUtils

/**
 * Rings for an incoming call in the foreground, with the call invite as its notification, so the
 * ring survives the app being in the background. CallRingLauncher starts it with
 * START_CALL_RING and the call's extras, and stops it with STOP_CALL_RING.
 */
class IncomingCallRingService : Service() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val call = IncomingCallUtils.parseIncomingCall(intent)
        if (intent?.action != ACTION_START || call == null) {
            stopRing()
            return START_NOT_STICKY
        }
        BellenoHelper.pendingCall = call
        NotificationHelper.showCallInviteNotification(this, call)
        // The invite as posted; where it could not be posted (notifications off), the same invite
        // built again, since a service started in the foreground has to call startForeground.
        val notification = getSystemService(android.app.NotificationManager::class.java)
            ?.activeNotifications?.firstOrNull { it.id == NotificationHelper.CALL_NOTIFICATION_ID }?.notification
            ?: NotificationHelper.callInvite(this, call).build()
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(NotificationHelper.CALL_NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL)
        } else {
            startForeground(NotificationHelper.CALL_NOTIFICATION_ID, notification)
        }
        if (NotificationHelper.isInterruptionAllowed(this)) CallAlertManager.playRingtone(this, null)
        return START_NOT_STICKY
    }

    private fun stopRing() {
        CallAlertManager.stopRingtone()
        NotificationHelper.cancelCallNotification(this)
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    override fun onDestroy() {
        CallAlertManager.stopRingtone()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val ACTION_START = "com.example.im.action.START_CALL_RING"
    }
}
