/*
 * Awaits and returns the next pointer event from the Main pass.
 */
package app.ui3

import app.http.AwaitPointerEventScope
import app.http.PointerEventPass

// The scope is the receiver: its suspend calls are restricted to code run on it.
private suspend fun AwaitPointerEventScope.MainDispatchTask() =
    awaitPointerEvent(PointerEventPass.Main)
