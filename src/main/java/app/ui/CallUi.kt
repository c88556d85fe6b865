package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat2.IncomingCall
import common.CallActions

/**
 * The incoming call's card, written from its restart lambda (ActionBarContent 0): who calls, voice or video, then
 * the call's answer and refusal (CallScreenKt.CallActions, ActionBarContent 1).
 */
@Composable
fun CallTypeCard(call: IncomingCall, onAccept: () -> Unit, onDecline: () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(call.fromUserName, fontSize = 28.sp)
            Text(if (call.callType == "video") "邀请你视频通话" else "邀请你语音通话")
        }
        CallActions(call, onAccept, onDecline)
    }
}
