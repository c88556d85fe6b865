/*
 * Shows a full-screen backdrop with a centred card whose contents are drawn by
 * MusicShareCardContent, while LoadOAuthAppCoroutine is started for the given label. Both receive
 * the same remembered MutableState holders, so a value set through one is seen by the other on the
 * next recomposition. The object also has a small icon-and-text row and a 16-byte block doubling
 * routine that works only on its own argument.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import app.ui3.LoadOAuthAppCoroutine
import app.ui3.MusicShareCardContent

object ThirdPartyDialog {
    @Composable
    fun showThirdPartyDialog(
        label: String?,
        appName: String?,
        message: String?,
        onDismiss: () -> Unit
    ) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // These holders survive recomposition. loading starts as true, and appId starts with a
        // fixed placeholder text. isAdult and appLabel are passed only to the card, not to the
        // loader.
        val appId = remember { mutableStateOf("第三方应用") }
        val appIconState = remember { mutableStateOf<String?>(null) }
        val loading = remember { mutableStateOf(true) }
        val isAdult = remember { mutableStateOf(false) }
        val appLabel = remember { mutableStateOf<String?>(null) }
        val info = remember { mutableStateOf("") }
        val detail = remember { mutableStateOf("") }
        val shape = remember { mutableStateOf("") }

        // Keyed on label, so a new label cancels the running load and starts another, while
        // recompositions with the same label do not reload. A null label is passed to the loader
        // as an empty string.
        LaunchedEffect(label) {
            LoadOAuthAppCoroutine(label ?: "", appId, appIconState, info, detail, shape, loading)
        }
        Box(
            modifier = Modifier.fillMaxSize().background(AppColors.backgroundColor()),
            contentAlignment = Alignment.Center
        ) {
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                shape = RoundedCornerShape(24.dp),
                colors = CardDefaults.cardColors(containerColor = AppColors.cardColor()),
                elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
            ) {
                // The card takes the caller's label, appName, message and onDismiss together with
                // every state holder, in the order its parameters expect.
                MusicShareCardContent(
                    scope,
                    label,
                    appName,
                    message,
                    context,
                    onDismiss,
                    loading,
                    appIconState,
                    appId,
                    info,
                    detail,
                    shape,
                    appLabel,
                    isAdult
                )
            }
        }
    }

    /**
     * Draws an 18 dp icon, an 8 dp gap and 14 sp text in a vertically centred row, using fixed
     * colours rather than AppColors. The null contentDescription leaves the icon unannounced by
     * accessibility services.
     */
    @Composable
    fun IconWithLabel(icon: ImageVector, label: String) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = Color(0xFF0D9488)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = label, color = Color(0xFF374151), fontSize = 14.sp)
        }
    }

    // Shifts the 16-byte block left by one bit and reduces by 0x87 when the top bit was set.
    fun doubleBlock(block: ByteArray): ByteArray {
        // Any length other than 16 throws IllegalArgumentException before any output is allocated.
        if (block.size != 16) {
            throw IllegalArgumentException("value must be a block.")
        }
        val result = ByteArray(16)
        // Each output byte is the input byte shifted left, plus the top bit of the next byte. For
        // example, an input of 0x01 followed by 0x80 gives 0x03 for the first byte. The last byte
        // gets no carry-in.
        for (i in 0..15) {
            result[i] = (block[i].toInt() shl 1 and 0xFE).toByte()
            if (i < 15) {
                result[i] = (result[i].toInt() or (block[i + 1].toInt() shr 7 and 0x01)).toByte()
            }
        }
        val last = result[15]
        // Byte.toInt sign-extends, so shifting block[0] right by 7 gives -1 when its top bit is
        // set and 0 otherwise. The mask then yields 0x87 or 0, so an input of 0x80 followed by
        // fifteen zero bytes becomes fifteen zero bytes followed by 0x87.
        result[15] = (last.toInt() xor (block[0].toInt() shr 7 and 0x87)).toByte()
        return result
    }
}
