package app.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

/** A short message shown over a screen by [ToastHost]; [show] holds it for two seconds. */
class ToastState {
    val message = mutableStateOf<String?>(null)

    suspend fun show(text: String) {
        message.value = text
        delay(2000)
        if (message.value == text) message.value = null
    }
}

@Composable
fun rememberToastState(): ToastState = remember { ToastState() }

/** Draws the toast's current message near the bottom of the screen, nothing while it has none. */
@Composable
fun ToastHost(state: ToastState) {
    val text = state.message.value ?: return
    Box(modifier = Modifier.fillMaxSize().padding(bottom = 96.dp), contentAlignment = Alignment.BottomCenter) {
        Text(
            text = text,
            modifier = Modifier
                .background(Color.Black.copy(alpha = 0.7f), RoundedCornerShape(20.dp))
                .padding(horizontal = 16.dp, vertical = 10.dp),
            color = Color.White,
            fontSize = 13.sp
        )
    }
}
