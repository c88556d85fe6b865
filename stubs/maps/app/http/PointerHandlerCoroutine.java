package app.http;

import remap.Real;

/**
 * Name map: androidx.compose.ui.input.pointer.AwaitPointerEventScope, the public interface of Compose's
 * package-private SuspendingPointerInputModifierNodeImpl$PointerEventHandlerCoroutine, whose withTimeout and
 * withTimeoutOrNull continuations SuspendingHandler and SuspendingStateCollector call back into.
 */
@Real("androidx.compose.ui.input.pointer.AwaitPointerEventScope")
public interface PointerHandlerCoroutine extends androidx.compose.ui.input.pointer.AwaitPointerEventScope {
}
