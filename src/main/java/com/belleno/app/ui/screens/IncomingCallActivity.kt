package com.belleno.app.ui.screens

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.ui.IncomingCallScreen
import app.ui3.IncomingCallActionHandler
import app.ui3.IncomingCallUtils

/**
 * The full-screen incoming call, shown over the lock screen: the call screen (IncomingCallScreen) whose accept
 * and reject run IncomingCallActionHandler. instance and activeCallId let IncomingCallUtils close
 * the screen of a call that ended.
 */
class IncomingCallActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val call = IncomingCallUtils.parseIncomingCall(intent) ?: run { finish(); return }
        instance = this
        activeCallId = call.callId
        setShowWhenLocked(true)
        setTurnScreenOn(true)
        val accept = IncomingCallActionHandler(this, call, 0) as Function0<*>
        val reject = IncomingCallActionHandler(this, call, 1) as Function0<*>
        setContent { IncomingCallScreen.a(call, { accept.invoke() }, { reject.invoke() }) }
    }

    override fun onDestroy() {
        if (instance === this) {
            instance = null
            activeCallId = null
        }
        super.onDestroy()
    }

    companion object {
        @JvmField @Volatile var instance: IncomingCallActivity? = null
        @JvmField @Volatile var activeCallId: String? = null
    }
}
