/*
 * Receives MiPush callbacks and does two jobs with them: it keeps PushManager.xiaomiRegId in step
 * with the newest registration id, and it turns message payloads into app UI. Every id path writes
 * the shared PushManager.xiaomiRegId. Only while SessionManager.token is set does it upload the
 * id, on a new IO coroutine so the callback returns at once. Payload paths parse message.content
 * as JSON and branch on its "action" field, sending call actions to CallHelper and the rest to
 * NotificationHelper. Parse and display failures are swallowed, so a bad push never throws out of
 * the receiver.
 */
package com.belleno.app.services

import android.app.NotificationManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.api.SessionManager
import app.asr.CallHelper
import app.asr.NotificationHelper
import app.connect.ConnectUtils
import app.json.JsonObject
import app.push2.PushManager
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MiPushReceiver : PushMessageReceiver() {

    override fun onReceivePassThroughMessage(context: Context, message: MiPushMessage) {
        // 尝试从推送自带的 extra 或本地缓存里取出 Token
        val extraToken = message.extra?.get("registration_id")
        val regIdToUpdate = extraToken ?: ConnectUtils.loadRegistrationId(context) // 读取缓存

        // Token 与当前记录不同时保存，已登录则上传至服务器
        if (!regIdToUpdate.isNullOrBlank() && regIdToUpdate != PushManager.xiaomiRegId) {
            PushManager.xiaomiRegId = regIdToUpdate

            if (SessionManager.token != null) {
                CoroutineScope(Dispatchers.IO).launch {
                    PushManager.uploadTokenToServer(regIdToUpdate)
                }
            }
        }

        try {
            val content = message.content
            if (!content.isNullOrBlank()) {
                // Content that is not valid JSON ends the method here and shows nothing.
                val data = runCatching { JsonObject(content) }.getOrNull() ?: return
                val title = data.optString("title", "") ?: ""
                val description = data.optString("description", "") ?: ""
                val action = data.optString("action", "") ?: ""

                // Blank JSON fields fall back to the push's own title and description. With no
                // title anywhere, "新消息" is used.
                val resolvedTitle = if (title.isBlank()) (message.title ?: "新消息") else title
                val resolvedDesc = if (description.isBlank()) (message.description ?: "") else description

                when (action) {
                    "incoming_call" -> {
                        CallHelper.parseCallInfo(data)?.let { CallHelper.showIncomingCall(context, it) }
                    }
                    "cancel_call" -> {
                        val callId = data.optString("callId", "")
                        CallHelper.dismissIncomingCall(context, callId)
                    }
                    "open_chat" -> {
                        val chatId = data.optString("chatId", "")
                        // A missing or non-numeric chatId becomes 0: "42" gives 42 and "g7" gives
                        // 0. A blank chatType is treated as "private".
                        val chatIdInt = chatId.toIntOrNull() ?: 0
                        val chatType = data.optString("chatType", "").let { if (it.isBlank()) "private" else it }
                        NotificationHelper.showChatNotification(
                            context,
                            chatIdInt,
                            resolvedTitle,
                            "",
                            chatType,
                            resolvedDesc,
                            isCall = false
                        )
                        // The extra alert plays only while the app is resumed.
                        if (NotificationHelper.isAppResumed) NotificationHelper.playAlert(context)
                    }
                    "open_contacts" -> {
                        NotificationHelper.showFriendRequestNotification(
                            context, 
                            resolvedTitle, 
                            resolvedDesc
                        )
                    }
                    else -> {
                        // Any other action, including an empty one, becomes a plain system
                        // notification.
                        NotificationHelper.showSystemNotification(context, resolvedTitle, resolvedDesc)
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Runs when the system displays a notification message. It repeats the id sync using the
     * cached id only. Missing or unparsable content counts as "open_chat", and parsed JSON without
     * an action gives an empty action, so neither is treated as a call.
     */
    override fun onNotificationMessageArrived(context: Context, message: MiPushMessage) {
        // 顺便同步备份一次
        val regId = ConnectUtils.loadRegistrationId(context)
        if (!regId.isNullOrBlank() && regId != PushManager.xiaomiRegId) {
            PushManager.xiaomiRegId = regId
            if (SessionManager.token != null) {
                CoroutineScope(Dispatchers.IO).launch { PushManager.uploadTokenToServer(regId) }
            }
        }

        try {
            val content = message.content
            val data = runCatching { 
                val c = content
                if (c.isNullOrBlank()) null else JsonObject(c)
            }.getOrNull()
            val action = data?.optString("action", "") ?: "open_chat"
            
            if (action != "incoming_call") {
                // Non-call notifications are cancelled by notifyId only while the app is resumed,
                // and otherwise stay shown.
                if (NotificationHelper.isAppResumed) {
                    runCatching {
                        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(message.notifyId)
                    }
                }
                return
            }

            // 来电：撤掉系统通知，在主线程弹出来电界面
            runCatching {
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(message.notifyId)
            }
            // For a call, the system notification is always cancelled. The incoming-call screen
            // appears only if the payload yields call info, and it is posted to the main looper so
            // it runs on the main thread.
            data?.let { CallHelper.parseCallInfo(it) }?.let { callInfo ->
                Handler(Looper.getMainLooper()).post { CallHelper.showIncomingCall(context, callInfo) }
            }
        } catch (e: Throwable) { }
    }

    /**
     * Only incoming_call payloads with parseable call info act here, opening the call through
     * CallHelper. Every other tap does nothing in this method.
     */
    override fun onNotificationMessageClicked(context: Context, message: MiPushMessage) {
        try {
            val content = message.content
            val data = runCatching { 
                val c = content
                if (c.isNullOrBlank()) null else JsonObject(c)
            }.getOrNull()
            val action = data?.optString("action", "")

            if (action == "incoming_call") {
                val callInfo = data?.let { CallHelper.parseCallInfo(it) }
                if (callInfo != null) {
                    CallHelper.openCallFromNotification(context, callInfo)
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Accepts any command whose resultCode is -1. It takes the id from the first command argument,
     * or from the cache when there is none. It does not compare with the stored id, so every such
     * result uploads while logged in.
     */
    override fun onCommandResult(context: Context, message: MiPushCommandMessage) {
        if (message.resultCode == -1L) {
            // 签发的 token 在 commandArguments 里
            val token = message.commandArguments?.firstOrNull() ?: ConnectUtils.loadRegistrationId(context)
            if (!token.isNullOrBlank()) {
                PushManager.xiaomiRegId = token

                if (SessionManager.token != null) {
                    CoroutineScope(Dispatchers.IO).launch {
                        PushManager.uploadTokenToServer(token)
                    }
                }
            }
        }
    }

    /**
     * Handles only the "register" command with resultCode -1 and reads the id solely from
     * commandArguments, with no cache fallback. A null command returns at once.
     */
    override fun onReceiveRegisterResult(context: Context, message: MiPushCommandMessage) {
        val command = message.command ?: return
        if (command == "register") {
            if (message.resultCode == -1L) {
                // 签发的 token 在 commandArguments 里
                val token = message.commandArguments?.firstOrNull()
                if (!token.isNullOrBlank()) {
                    PushManager.xiaomiRegId = token
                    if (SessionManager.token != null) {
                        CoroutineScope(Dispatchers.IO).launch {
                            PushManager.uploadTokenToServer(token)
                        }
                    }
                }
            }
        }
    }
}
