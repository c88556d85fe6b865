/*
 * Hosts the Compose UI and turns launch and notification intents into app-wide events. onCreate
 * shows the splash and gives CallAlertManager a weak activity reference and a permission launcher.
 * Only when stored privacy consent is at version 3 or later does it pass the launch intent to
 * handleLaunchIntent, which may also prompt for notifications and starts the connection work.
 * onNewIntent repeats the chat, friend-request and call handling for intents sent to the running
 * activity, but without the prompt or the connection start. onResume and onPause together add up
 * youth-mode usage time through lastResumeTimeMillis.
 */
package com.belleno.app

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.api.ConnectionManager
import app.api.SessionManager
import app.asr.BellenoHelper as AppContextHelper
import app.asr.AppDispatchers
import app.asr.CallAlertManager
import app.asr.CallState
import app.asr.FriendRequestEvents
import app.asr.PendingChatParams
import app.asr.YouthModeManager
import app.call.IceServerRefresher
import app.chat2.IncomingCall
import app.handlers.NotificationSettingsClickListener
import app.handlers.lifecycleCoroutine
import app.ui2.KeepAliveUtils
import kotlinx.coroutines.launch
import splash.SplashBase
import splash.SplashHandler

class MainActivity : FragmentActivity() {

    /** 通知权限请求启动器 */
    private val permissionRequestLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    /**
     * The incoming context is replaced by the result of wrapWithAppLocale before the framework
     * attaches it, so resources this activity loads resolve through the wrapped context.
     */
    override fun attachBaseContext(newBase: android.content.Context) {
        super.attachBaseContext(AppContextHelper.wrapWithAppLocale(newBase))
    }

    // 本次 onResume 的时间戳，onPause 时用于累计青少年模式使用时长；0 表示未记录。
    @Volatile
    private var lastResumeTimeMillis: Long = 0L

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // The splash is prepared before super.onCreate. Android 12 (S) and later use
        // SplashHandler, older versions use SplashBase, and both get an empty exit-animation
        // listener.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            SplashHandler(this).apply { prepare(); setOnExitAnimationListener { } }
        } else {
            SplashBase(this).apply { prepare(); setOnExitAnimationListener { } }
        }
        super.onCreate(savedInstanceState)

        // 将 Activity 引用注入 CallAlertManager
        CallAlertManager.activityRef = java.lang.ref.WeakReference(this)
        // This is registered in onCreate because AndroidX requires result launchers to be
        // registered before the activity reaches STARTED. The callback ignores the result.
        CallAlertManager.permissionRequester = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { }
        enableEdgeToEdge()

        // Consent gate: privacy_accepted must be true and privacy_accepted_version must be at
        // least 3. A user who accepted version 2 gets false, so the intent is not processed, and
        // the same flag is passed to AppNavigation.
        val shouldHandleLaunchIntent = applicationContext
            .getSharedPreferences("belleno_privacy", MODE_PRIVATE)
            .let {
                it.getBoolean("privacy_accepted", false) &&
                        it.getInt("privacy_accepted_version", 0) >= 3
            }

        if (shouldHandleLaunchIntent) {
            handleLaunchIntent(intent)
        }

        setContent {
            AppNavigation(this, shouldHandleLaunchIntent)
        }
    }

    /**
     * 青少年模式启用时记录进入前台的时间戳，并刷新 YouthModeManager 状态。
     */
    override fun onResume() {
        super.onResume()
        // The time is stamped only while the youth-mode "enabled" preference is true, and each
        // resume overwrites any earlier stamp.
        if (YouthModeManager.getPrefs(this).getBoolean("enabled", false)) {
            lastResumeTimeMillis = System.currentTimeMillis()
            YouthModeManager.refresh(this)
        }
    }

    override fun onPause() {
        super.onPause()
        if (YouthModeManager.getPrefs(this).getBoolean("enabled", false)) {
            // A zero stamp means no matching resume was recorded, for example when youth mode was
            // switched on while in the foreground, so nothing is added. Resetting the stamp to 0
            // stops the same span from being counted twice. Example: resume at 1,000 ms and pause
            // at 61,000 ms adds 60,000 ms.
            if (lastResumeTimeMillis > 0L) {
                val sessionElapsed = (System.currentTimeMillis() - lastResumeTimeMillis)
                YouthModeManager.addUsage(this, sessionElapsed)
                lastResumeTimeMillis = 0L
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this intent rather than the one that first
        // launched the activity.
        setIntent(intent)
        // This uses the same consent test as onCreate but does not call handleLaunchIntent, so no
        // notification prompt, connection start or background launches happen on this path.
        val shouldHandleLaunchIntent = applicationContext
            .getSharedPreferences("belleno_privacy", MODE_PRIVATE)
            .let {
                it.getBoolean("privacy_accepted", false) &&
                        it.getInt("privacy_accepted_version", 0) >= 3
            }
        if (shouldHandleLaunchIntent) {
            handleOpenChatIntent(intent)
            if (intent.getBooleanExtra("open_friend_requests", false)) {
                // Extras are removed once acted on, so the intent kept through setIntent does not
                // fire the same event again if it is read later.
                intent.removeExtra("open_friend_requests")
                FriendRequestEvents.friendRequests.tryEmit(Unit)
            }
            val incomingCall = parseIncomingCall(intent)
            if (incomingCall != null) {
                CallState.incomingCall = incomingCall
                // An existing pendingCall is kept, and the new call fills it only when it is
                // empty, while CallState.incomingCall is replaced here.
                if (AppContextHelper.pendingCall == null) {
                    AppContextHelper.pendingCall = incomingCall
                }
            }
            if (intent.getBooleanExtra("incoming_call_accept", false)) {
                intent.removeExtra("incoming_call_accept")
                CallState.acceptRequest.value = true
            }
            if (intent.getBooleanExtra("incoming_call_reject", false)) {
                intent.removeExtra("incoming_call_reject")
                CallState.rejectRequest.value = true
            }
        }
    }

    /**
     * notificationPromptShown lives on the companion object, so it outlasts activity recreation
     * and resets only with the process.
     */
    companion object {

        /** 通知权限引导是否已处理（进程内只处理一次） */
        @Volatile
        var notificationPromptShown: Boolean = false

        /**
         * 在系统默认浏览器中打开 URL
         */
        @JvmStatic
        fun MainActivity.openUrlInBrowser(url: String) {
            // Any failure, such as no app being able to open the URI, is swallowed and the call
            // does nothing.
            try {
                val intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
            }
        }

        /**
         * 从 Intent extras 解析 IncomingCall 对象。
         */
        fun parseIncomingCall(intent: Intent?): IncomingCall? {
            // A call needs a non-blank call_id and a call_from_user_id above 0. Example: call_id
            // "abc" with no sender id reads 0 and yields null.
            if (intent == null) return null
            val callId = intent.getStringExtra("call_id") ?: return null
            if (callId.isBlank()) return null
            val callType = intent.getStringExtra("call_type") ?: "voice"
            val fromUserId = intent.getIntExtra("call_from_user_id", 0)
            if (fromUserId <= 0) return null
            val fromUserName = intent.getStringExtra("call_from_user_name") ?: ""
            val fromUserAvatar = intent.getStringExtra("call_from_user_avatar") ?: ""
            return IncomingCall(
                callId = callId,
                callType = callType,
                fromUserId = fromUserId,
                fromUserName = fromUserName,
                fromUserAvatar = fromUserAvatar
            )
        }

        /**
         * 处理打开聊天的 Intent：解析联系人参数并发出打开聊天请求。
         */
        fun handleOpenChatIntent(intent: Intent?) {
            if (intent == null) return
            // A chat request is emitted only when open_chat is set and chat_contactId is non-zero,
            // and chatType defaults to "private".
            if (!intent.getBooleanExtra("open_chat", false)) return
            val contactId = intent.getIntExtra("chat_contactId", 0)
            if (contactId == 0) return
            val contactName = intent.getStringExtra("chat_contactName") ?: ""
            val contactAvatar = intent.getStringExtra("chat_contactAvatar") ?: ""
            val chatType = intent.getStringExtra("chat_chatType") ?: "private"
            AppDispatchers.chatRequests.tryEmit(PendingChatParams(contactId, contactName, contactAvatar, chatType))
        }

        fun MainActivity.handleLaunchIntent(intent: Intent?) {
            handleOpenChatIntent(intent)
            if (intent != null && intent.getBooleanExtra("open_friend_requests", false)) {
                intent.removeExtra("open_friend_requests")
                FriendRequestEvents.friendRequests.tryEmit(Unit)
            }
            val incomingCall = parseIncomingCall(intent)
            if (incomingCall != null) {
                CallState.incomingCall = incomingCall
                if (AppContextHelper.pendingCall == null) {
                    AppContextHelper.pendingCall = incomingCall
                }
            }
            // The accept, reject and from_call_notification extras are read before any removal, so
            // a launch from any call notification skips the notification prompt below.
            val keepAccept = intent?.getBooleanExtra("incoming_call_accept", false) == true
            val keepReject = intent?.getBooleanExtra("incoming_call_reject", false) == true
            val fromCallNotification = intent?.getBooleanExtra("from_call_notification", false) == true
            if (keepAccept) {
                intent?.removeExtra("incoming_call_accept")
                CallState.acceptRequest.value = true
            }
            if (keepReject) {
                intent?.removeExtra("incoming_call_reject")
                CallState.rejectRequest.value = true
            }
            val isFromCallNotification = keepAccept || keepReject || fromCallNotification

            // The prompt needs a session token and a launch that did not come from a call
            // notification, with no keep-alive guide pending or snoozed.
            if (SessionManager.getToken() != null && !isFromCallNotification) {
                if (!KeepAliveUtils.shouldShowKeepAliveGuide(this) && !KeepAliveUtils.isGuideSnoozed(this)) {
                    val notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
                    // A checkSelfPermission result of 0 is PERMISSION_GRANTED. Below Android 13
                    // there is no runtime notification permission, so the app-level switch alone
                    // decides, and an enabled switch marks the prompt handled without showing
                    // anything.
                    if (notificationsEnabled && (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == 0)) {
                        MainActivity.notificationPromptShown = true
                    }
                    // Every branch below sets the flag before acting, so the prompt is tried at
                    // most once per process, and a dialog that fails to show is not retried.
                    if (!MainActivity.notificationPromptShown) {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                            val permGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == 0
                            if (permGranted && notificationsEnabled) {
                                MainActivity.notificationPromptShown = true
                            } else if (!permGranted && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                                MainActivity.notificationPromptShown = true
                                permissionRequestLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                            } else if (!notificationsEnabled) {
                                MainActivity.notificationPromptShown = true
                                try {
                                    AlertDialog.Builder(this)
                                        .setTitle("开启消息通知")
                                        .setMessage("当前通知已关闭，无法接收私信、群消息、来电提醒。\n\n点击\"去设置\"打开通知开关即可。")
                                        .setPositiveButton("去设置", NotificationSettingsClickListener(this))
                                        .setNegativeButton("暂不", null)
                                        .create().show()
                                } catch (_: Throwable) { }
                            } else {
                                MainActivity.notificationPromptShown = true
                            }
                        } else if (!notificationsEnabled) {
                            MainActivity.notificationPromptShown = true
                            try {
                                AlertDialog.Builder(this)
                                    .setTitle("开启消息通知")
                                    .setMessage("当前通知已关闭，无法接收私信、群消息、来电提醒。\n\n点击\"去设置\"打开通知开关即可。")
                                    .setPositiveButton("去设置", NotificationSettingsClickListener(this))
                                    .setNegativeButton("暂不", null)
                                    .create().show()
                            } catch (_: Throwable) { }
                        } else {
                            MainActivity.notificationPromptShown = true
                        }
                    }
                }
            }

            // Starting the connection and refreshing ICE servers need a token. The
            // lifecycleCoroutine and ScheduledLicenseReporter launches below run regardless,
            // inside lifecycleScope, which is cancelled when the activity is destroyed.
            if (SessionManager.getToken() != null) {
                ConnectionManager.startConnection()
                lifecycleScope.launch {
                    IceServerRefresher().refresh()
                }
            }
            // core: while resumed, the connection is started again every 25 s (lifecycleCoroutine).
            lifecycleScope.launch { lifecycleCoroutine(this@handleLaunchIntent) }
            lifecycleScope.launch {
                ScheduledLicenseReporter.startWorker(this@handleLaunchIntent)
            }
        }
    }

}
