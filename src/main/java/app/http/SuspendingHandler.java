/*
 * Follows the same resume pattern as SuspendingStateCollector but re-enters the owner's
 * withTimeout: it saves the result, sets the top bit of label and passes itself as the
 * continuation.
 */
package app.http;

import app.continuation.ContinuationBase;
import app.continuation.ContinuationRef;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

public final class SuspendingHandler extends ContinuationBase {
    public final AwaitPointerEventScope owner;
    public int label;
    public Object result;

    public SuspendingHandler(AwaitPointerEventScope coroutine, ContinuationRef completion) {
        super(completion);
        this.owner = coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.withTimeout(0L, null, this);
    }
}
