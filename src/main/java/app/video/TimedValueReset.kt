/*
 * Clears a non-null message after 1800 ms; a null value returns at once.
 */
package app.video

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** 1.8秒后重置值 */
internal suspend fun resetAfterDelay(value: MutableState<String?>) {
    if (value.value != null) {
        delay(1800)
        value.value = null
    }
}
