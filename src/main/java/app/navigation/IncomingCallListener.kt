/*
 * Handles the user's answer to an incoming call. Both paths hide their prompt, take
 * CallState.pendingCall and clear it, stop the ringtone and start the connection. Answering then
 * calls acceptCall and, when that returns a result, navigates to a video or voice call route.
 * Declining passes the taken call to rejectCall. Exceptions are logged under the "AppNavigation"
 * tag and never rethrown.
 */
package app.navigation

import android.util.Log
import androidx.navigation.NavController
import app.api.ConnectionManager
import app.asr.CallAlertManager
import app.asr.CallState
import app.chat2.CallViewModel
import kotlinx.coroutines.delay

suspend fun incomingCallListener(autoAnswer: Boolean, callRepository: CallViewModel, navController: NavController, declineOnStop: Boolean) {
    if (autoAnswer) {
        answerIncomingCall(callRepository, navController)
    }
    // When both flags are true, the answer step has already set pendingCall to null, so rejectCall
    // here receives null.
    if (declineOnStop) {
        CallState.declinePromptVisible.value = false
        val pendingCall = CallState.pendingCall
        CallState.pendingCall = null
        CallAlertManager.stopRingtone()
        ConnectionManager.startConnection()
        try {
            callRepository.rejectCall(pendingCall)
        } catch (error: Exception) {
            Log.e("AppNavigation", "拒接流程异常", error)
        }
    }
}

private suspend fun answerIncomingCall(callRepository: CallViewModel, navController: NavController) {
    CallState.acceptPromptVisible.value = false
    val pendingCall = CallState.pendingCall
    CallState.pendingCall = null
    CallAlertManager.stopRingtone()
    ConnectionManager.startConnection()
    try {
        // A null result ends the answer path quietly, with no delay and no navigation.
        val result = callRepository.acceptCall(pendingCall) ?: return
        delay(200L)
        val isVideo = try {
            result.callType == "video"
        } catch (error: Exception) {
            Log.e("AppNavigation", "接听流程异常", error)
            return
        }
        val userId = result.userId
        val contactName = result.contactName
        val contactAvatar = result.contactAvatar
        try {
            // Only a callType equal to "video" picks the video route, and any other value opens
            // the voice route. Both routes get true as their isGroup argument.
            val route = if (isVideo) VideoCallRoute.buildVideoCallRoute(userId, true, contactName, contactAvatar) else VoiceCallRoute.buildVoiceCallRoute(userId, true, contactName, contactAvatar)
            try {
                // A failed navigate is logged with its own message, separate from failures that
                // happen while building the route.
                navController.navigate(route, ActionLambda(16))
            } catch (error: Exception) {
                Log.e("AppNavigation", "接听后导航失败", error)
            }
        } catch (error: Exception) {
            Log.e("AppNavigation", "接听流程异常", error)
        }
    } catch (error: Exception) {
        Log.e("AppNavigation", "接听流程异常", error)
    }
}
