/*
 * Waits 1200 milliseconds, then runs the callback. A cancellation during the wait skips the
 * callback.
 */
package app.ui3

import kotlinx.coroutines.delay

/**
 * 延迟后执行回调。
 */
suspend fun DelayedCallback(callback: () -> Unit) {
    delay(1200L)
    callback.invoke()
}
