/*
 * Converts incoming-call data between Intent extras and IncomingCall, and starts or ends the
 * incoming-call screen. launchIncomingCall writes the same extra keys that parseIncomingCall
 * reads, so the two must change together. endIncomingCall stops ringing, clears the pending call
 * and, when the call matches, posts a task to the shown screen.
 */
package app.ui3

import android.content.Context
import android.content.Intent
import app.account.ui.CallRingLauncher
import app.asr.CallAlertManager
import app.asr.CallStateHolder
import app.chat2.IncomingCall
import app.tasks.ActivityTask
import com.belleno.app.ui.screens.IncomingCallActivity

object IncomingCallUtils {
    fun parseIncomingCall(intent: Intent?): IncomingCall? {
        intent ?: return null
        val callId = intent.getStringExtra("call_id")
            ?.takeUnless { it.isBlank() } ?: return null
        val fromUserId = intent.getIntExtra("call_from_user_id", 0)
        // A missing sender id reads as 0, so a call needs both a non-blank id and a positive
        // sender id.
        if (fromUserId <= 0) return null

        // A missing type falls back to voice, and a missing name falls back to a fixed default
        // name.
        return IncomingCall(
            fromUserId = fromUserId,
            callId = callId,
            callType = intent.getStringExtra("call_type") ?: "voice",
            fromUserName = intent.getStringExtra("call_from_user_name") ?: "柚子用户",
            fromUserAvatar = intent.getStringExtra("call_from_user_avatar") ?: ""
        )
    }

    fun endIncomingCall(context: Context, callId: String) {
        // Each cleanup step is wrapped on its own, so one failing does not stop the later steps.
        runCatching { CallAlertManager.stopRingtone() }
        runCatching { CallRingLauncher.stopCallRing(context) }
        runCatching { CallStateHolder.pendingCall = null }

        val activity = IncomingCallActivity.instance
        // A blank callId matches whatever screen is shown. Otherwise only the screen for that same
        // call id is affected.
        if (activity != null && (callId.isBlank() || IncomingCallActivity.activeCallId == callId)) {
            activity.runOnUiThread(ActivityTask(15, activity))
        }
    }

    fun launchIncomingCall(context: Context, call: IncomingCall) {
        val intent = Intent(context, IncomingCallActivity::class.java).apply {
            // NEW_TASK lets a context that is not an Activity start the screen. SINGLE_TOP reuses
            // an instance that is already on top.
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_USER_ACTION)
            putExtra("call_id", call.callId)
            putExtra("call_type", call.callType)
            putExtra("call_from_user_id", call.fromUserId)
            putExtra("call_from_user_name", call.fromUserName)
            putExtra("call_from_user_avatar", call.fromUserAvatar)
        }
        context.startActivity(intent)
    }
}
