package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat2.IncomingCall

/** The incoming-call screen: who calls, voice or video, and the reject and accept buttons. */
object S_2 {
    @Composable
    @JvmStatic
    fun a(call: IncomingCall, onAccept: () -> Unit, onReject: () -> Unit) {
        Column(
            Modifier.fillMaxSize().padding(32.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(call.fromUserName, fontSize = 28.sp)
                Text(if (call.callType == "video") "邀请你视频通话" else "邀请你语音通话")
            }
            Row(Modifier.padding(bottom = 48.dp), horizontalArrangement = Arrangement.spacedBy(64.dp)) {
                Button(onReject, colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFD32F2F))) { Text("拒绝") }
                Button(onAccept, colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF2E7D32))) { Text("接听") }
            }
        }
    }
}
