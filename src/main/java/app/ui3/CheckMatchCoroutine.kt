package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import kotlinx.coroutines.delay

suspend fun CheckMatchCoroutine(
    id: Int,
    checking: MutableState<Boolean>,
    matched: MutableState<Boolean>,
    input: String
) {
    // Wait for input to settle before checking.
    delay(600L)
    // Cancelling during the delay skips the check and leaves checking untouched.
    checking.value = true
    try {
        val response = SessionManager.api().verifyRecipientSurname(id, input)
        val data = response.data
        // Anything but a Boolean true, including null data, counts as no match.
        matched.value = (data?.get("matches") as? Boolean) == true
    } catch (e: Exception) {
        // A failed check counts as no match.
        matched.value = false
    }
    checking.value = false
}
