/*
 * Continuation that, when resumed, stores the result, sets the top bit of label and calls back
 * into the owner's withTimeoutOrNull with itself as the continuation and zero and null as the
 * other arguments.
 */
package app.http;

import app.continuation.ContinuationBase;
import app.continuation.ContinuationRef;
import app.coroutines.LaunchedTask;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

public final class SuspendingStateCollector extends ContinuationBase {
    public LaunchedTask job;
    public final AwaitPointerEventScope owner;
    public int label;
    public Object result;

    public SuspendingStateCollector(AwaitPointerEventScope coroutine, ContinuationRef completion) {
        super(completion);
        this.owner = coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.withTimeoutOrNull(0L, null, this);
    }
}
