/*
 * Clears a non-null state after 2200 ms; cancellation mid-wait leaves it.
 */
package app.ui3

import kotlinx.coroutines.delay

/**
 * 若 messageState 有值，2.2 秒后将其清空。
 */
suspend fun clearValueAfterDelay(messageState: S0.c0_2<String?>) {
    if (messageState.value == null) return
    delay(2200L)
    messageState.value = null
}
