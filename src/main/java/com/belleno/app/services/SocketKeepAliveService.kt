/*
 * Runs as a foreground service that keeps the socket connected while a user is logged in.
 * onStartCommand sets up channels, posts a minimal ongoing notification, takes a partial wake
 * lock, connects, schedules keep-alive and starts a self-repeating watchdog on the main thread.
 * The watchdog, onTaskRemoved and onStartCommand all gate on SessionManager.token, and onDestroy
 * undoes the watchdog and the wake lock.
 */
package com.belleno.app.services

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import app.account.ui.KeepAliveScheduler
import app.api.ConnectionManager
import app.api.SessionManager
import app.asr.NotificationHelper
import app.media.ChannelMigration
import com.belleno.app.MainActivity
import com.belleno.app.R

class SocketKeepAliveService : Service() {

    val handler = Handler(Looper.getMainLooper())

    var wakeLock: PowerManager.WakeLock? = null

    /**
     * Reconnects only when no listener is registered under "KEEPALIVE_SOCKET", then reposts
     * itself. Once the token is null it stops reposting, which ends the chain.
     */
    val keepAliveRunnable: Runnable = Runnable {
        if (SessionManager.token != null) {
            if (!ConnectionManager.listeners.containsKey("KEEPALIVE_SOCKET")) {
                ConnectionManager.connect()
            }
            handler.postDelayed(keepAliveRunnable, 20 * 1000L) // 20s fallback timeout
        }
    }

    /**
     * Release errors are ignored, and the field is cleared so a later start creates a fresh lock.
     */
    override fun onDestroy() {
        handler.removeCallbacks(keepAliveRunnable)
        try {
            if (wakeLock?.isHeld == true) wakeLock?.release()
        } catch (e: Exception) { }
        wakeLock = null
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Without a login, the service stops and asks not to be recreated.
        if (SessionManager.token == null) { stopSelf(); return START_NOT_STICKY }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (getSystemService(NOTIFICATION_SERVICE) as? NotificationManager)?.let {
                runCatching { ChannelMigration.deleteLegacyChannels(it) }
                runCatching { ChannelMigration.createChannels(it) }
            }
        }

        NotificationHelper.ensureNotificationChannels(this)
        
        val launchIntent = Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later, and
        // FLAG_UPDATE_CURRENT refreshes an existing intent for request code 0.
        val pi = PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        
        NotificationHelper.ensureNotificationChannels(this)
        val notification = NotificationCompat.Builder(this, "im_hold_min").apply {
            setSmallIcon(R.drawable.ic_notification)
            setContentTitle(getString(R.string.app_name))
            setContentText("保持消息连接")
            setContentIntent(pi)
            setOngoing(true)
            setShowWhen(false)
            setSilent(true)
            priority = NotificationCompat.PRIORITY_MIN
            setCategory(NotificationCompat.CATEGORY_SERVICE)
            setVisibility(NotificationCompat.VISIBILITY_SECRET)
            setGroup("com.lumen.im.keepalive")
            setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
            setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_DEFERRED)
        }.build()

        try {
            // API 34 requires a foreground service type. Any exception from startForeground is
            // ignored and setup continues.
            if (Build.VERSION.SDK_INT >= 34) {
                startForeground(1101, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_REMOTE_MESSAGING)
            } else {
                startForeground(1101, notification)
            }
        } catch (e: Exception) { }

        // Use partial wake lock to hold CPU
        if (wakeLock?.isHeld != true) {
            // A lock is created only when none is held, so repeated starts keep one lock. With
            // reference counting off, the single release in onDestroy frees it. acquire has no
            // timeout.
            val pm = getSystemService(PowerManager::class.java)
            pm?.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "nova:socket_hold")?.apply {
                setReferenceCounted(false)
                acquire()
                wakeLock = this
            }
        }

        // Always ensure connected when this service is running
        if (SessionManager.token != null) {
            ConnectionManager.connect()
            KeepAliveScheduler.scheduleKeepAlive(this)
        }

        // Start watchdog
        handler.removeCallbacks(keepAliveRunnable)
        // Removing callbacks just before this keeps a single watchdog chain across repeated start
        // commands.
        handler.postDelayed(keepAliveRunnable, 2000L * 10) // check in 20s

        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        if (SessionManager.token != null) {
            // Removing the task only triggers a reconnect and does not stop the service.
            ConnectionManager.connect()
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
