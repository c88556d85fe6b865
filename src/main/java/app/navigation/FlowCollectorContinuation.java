/*
 * Continuation that LifecycleGatedCollector.emit is resumed through. On resumption it records the
 * value, flags the label and calls emit again with itself.
 */
package app.navigation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectorContinuation extends ContinuationImpl {
    /**
     * Value or failure the coroutine resumed with, stored before emit is re-entered.
     */
    public Object result;
    public int labelState;
    public final LifecycleGatedCollector collector;

    public FlowCollectorContinuation(LifecycleGatedCollector lifecycleGatedCollector, Continuation continuation) {
        super(continuation);
        this.collector = lifecycleGatedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks a resumption of the suspended emit
        this.labelState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
