/*
 * Sets a nullable text state to null about 1.5 seconds later, and only if it currently holds text.
 */
package app.video

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun clearAfterDelay(textState: MutableState<String?>) {
        if (textState.value != null) {
            // 约1.5秒后自动清除
            delay(1500)
            textState.value = null  // 清除文字
        }
}
