/*
 * Acts only when the status is "sent": it waits four seconds, sets "verified", waits 800 ms more,
 * then passes payload to onFinish. Any other status returns at once.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun VerifyStatusTask(
    onFinish: (String) -> Unit,
    payload: String,
    statusState: MutableState<String>
) {
    if (statusState.value == "sent") {
        delay(4000)
        statusState.value = "verified"
        delay(800)
        onFinish(payload)
    }
}
