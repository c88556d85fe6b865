/*
 * Waits three seconds, then resets the shared state to null.
 */
package app.ui3

import app.snapshot.MutableState
import kotlinx.coroutines.delay

class ClearAfterDelay(private val clearState: MutableState<Any?>) {

   suspend fun run() {
      delay(3000L)
      clearState.value = null
   }
}
