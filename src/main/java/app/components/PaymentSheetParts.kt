package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ComposeUtils

// The payment sheet's pieces that app/ui3/PaymentSheetContent.kt calls and no file holds, written
// from its calls: the sheet's title and error icons, its number keypad and its biometric panel (whose
// button words are those of ScreenContentLambda4 kinds 24 and 25).

/** The small icon before the sheet's title. */
val titleIcon: ImageVector get() = Icons.Filled.VerifiedUser

/** The icon before the status line's error. */
val errorIcon: ImageVector get() = Icons.Outlined.ErrorOutline

/**
 * Digits 1 to 9, then 0 and backspace ("⌫", as the pay keypads' handlers read it); each key hands
 * its label to [onKey]. No key answers while [isPaying].
 */
@Composable
fun NumberKeypad(isPaying: Boolean, onKey: (String) -> Unit) {
    val rows = listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf("", "0", "⌫"))
    Column(Modifier.fillMaxWidth()) {
        rows.forEach { row ->
            Row(Modifier.fillMaxWidth().height(54.dp)) {
                row.forEach { key ->
                    Box(
                        Modifier.weight(1f).height(54.dp)
                            .then(if (key.isEmpty()) Modifier else Modifier.clickable(enabled = !isPaying) { onKey(key) }),
                        contentAlignment = Alignment.Center
                    ) {
                        if (key == "⌫") {
                            Icon(ComposeUtils.backspaceIcon(), contentDescription = key, modifier = Modifier.size(22.dp), tint = Color(0xFF111827))
                        } else if (key.isNotEmpty()) {
                            Text(key, color = Color(0xFF111827), fontSize = 24.sp, fontWeight = FontWeight.Medium)
                        }
                    }
                }
            }
        }
    }
}

/**
 * The sheet's face/fingerprint side: the prompt's button ([onBiometric], off while the prompt
 * [isVisible] or the payment runs), the payment's progress or [message], and the switch back to the
 * pay password ([onSwitch]).
 */
@Composable
fun BiometricPanel(
    isVisible: Boolean,
    isPaying: Boolean,
    message: String?,
    contentColor: Color,
    tintColor: Color,
    onBiometric: () -> Unit,
    onSwitch: () -> Unit
) {
    Column(
        Modifier.fillMaxWidth().padding(vertical = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        Box(Modifier.size(64.dp).clip(CircleShape).background(contentColor.copy(alpha = 0.12f)), contentAlignment = Alignment.Center) {
            Icon(Icons.Filled.Fingerprint, contentDescription = null, modifier = Modifier.size(36.dp), tint = contentColor)
        }
        if (isPaying) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp), color = contentColor, strokeWidth = 2.dp)
        } else if (message != null) {
            Text(message, color = Color(0xFFEF4444), fontSize = 12.sp)
        }
        Button(
            onClick = onBiometric,
            enabled = !isVisible && !isPaying,
            colors = ButtonDefaults.buttonColors(containerColor = contentColor)
        ) {
            Icon(Icons.Filled.Fingerprint, contentDescription = null, modifier = Modifier.size(16.dp), tint = tintColor)
            Text("使用面容/指纹", color = tintColor, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(start = 8.dp))
        }
        TextButton(onClick = onSwitch, enabled = !isPaying) {
            Text("使用支付密码", color = Color(0xFF9CA3AF), fontSize = 13.sp)
        }
    }
}
