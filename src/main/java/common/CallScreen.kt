/*
 * Draws the incoming call's two action buttons in one row, with decline in red on the left and
 * answer in green on the right; each click goes straight to its callback.
 */
package common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chat2.IncomingCall

/** The incoming call's refusal and answer, written from its restart lambda (ActionBarContent 1). */
@Composable
fun CallActions(call: IncomingCall, onAccept: () -> Unit, onDecline: () -> Unit) {
    // 48dp keeps the row off the bottom edge, and 64dp separates the two buttons.
    Row(Modifier.padding(bottom = 48.dp), horizontalArrangement = Arrangement.spacedBy(64.dp)) {
        Button(onDecline, colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFD32F2F))) { Text("拒绝") }
        Button(onAccept, colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF2E7D32))) { Text("接听") }
    }
}
