/*
 * Clears a shown message two seconds later; a null message is left alone.
 */
package app.ui3

import androidx.compose.runtime.MutableState

 suspend fun clearMessageAfterDelay(messageState: MutableState<String?>) {
    if (messageState.value != null) {
       kotlinx.coroutines.delay(2000L)
       messageState.value = null
    }
 }
