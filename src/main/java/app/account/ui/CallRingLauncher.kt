/*
 * Starts and stops incoming-call ringing by sending start and stop actions to
 * IncomingCallRingService, with the call's id, type and caller details as intent extras. If
 * starting the service throws, the call is parked in IncomingCallState and the ringtone and invite
 * notification are produced directly instead. stopCallRing tears down both paths: it asks the
 * service to stop, then also stops the direct ringtone and cancels the call notification.
 */
package app.account.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import app.asr.CallAlertManager
import app.asr.IncomingCallState
import app.asr.NotificationHelper
import app.chat2.IncomingCall
import app.media.ForegroundServiceStarter
import app.util.reportError
import com.belleno.app.services.IncomingCallRingService

object CallRingLauncher {

    fun startCallRing(context: Context, call: IncomingCall) {
        val intent = Intent(context, IncomingCallRingService::class.java).apply {
            action = "com.example.im.action.START_CALL_RING"
            putExtra("call_id", call.callId)
            putExtra("call_type", call.callType)
            putExtra("call_from_user_id", call.fromUserId)
            putExtra("call_from_user_name", call.fromUserName)
            putExtra("call_from_user_avatar", call.fromUserAvatar)
        }
        try {
            // API 26 and later go through the foreground start path, and older versions use a
            // plain startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ForegroundServiceStarter.startForegroundService(context, intent)
            } else {
                context.startService(intent)
            }
        } catch (e: Exception) {
            // 服务启动失败时降级为直接响铃并显示来电通知
            IncomingCallState.pendingCall = call
            CallAlertManager.playRingtone(context, null)
            NotificationHelper.showCallInviteNotification(context, call)
        }
    }

    fun stopCallRing(context: Context) {
        val intent = Intent(context, IncomingCallRingService::class.java).apply {
            action = "com.example.im.action.STOP_CALL_RING"
        }
        // A failure here is only reported, so the direct ringtone and notification cleanup below
        // still runs.
        try {
            context.startService(intent)
        } catch (e: Throwable) {
            e.reportError()
        }
        
        // 兜底：在降级方案中也有可能响铃和显示通知，确保全部停止
        CallAlertManager.stopRingtone()
        NotificationHelper.cancelCallNotification(context)
    }
}
