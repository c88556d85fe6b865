/*
 * Awaits and returns the next pointer event from the Main pass.
 */
package app.ui3

import app.http.AwaitPointerEventScope
import app.http.PointerEventPass

private suspend fun MainDispatchTask(scope: AwaitPointerEventScope) =
    scope.awaitPointerEvent(PointerEventPass.Main)
