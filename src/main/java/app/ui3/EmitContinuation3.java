/*
 * Holds the suspended state of LifecycleGatedCollector.emit: invokeSuspend stores the resumed
 * value in r$0, sets the sign bit of result and re-enters emit with null and this continuation.
 */
package app.ui3;

import app.navigation.LifecycleGatedCollector;
import continuations.ContinuationBase;
import coroutines.Continuation;

public final class EmitContinuation3 extends ContinuationBase {
    public int result;
    public Object r$0;
    public final LifecycleGatedCollector this$0;

    public EmitContinuation3(LifecycleGatedCollector lifecycleGatedCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = lifecycleGatedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.r$0 = obj;
        this.result |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
