/*
 * Continuation through which LifecycleGatedCollector.emit is resumed. It records the resumed
 * value, flags the label and calls emit again with itself.
 */
package app.navigation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateCollectorContinuation extends ContinuationImpl {
    /**
     * Value or failure the coroutine resumed with, kept here for the re-entered emit.
     */
    public Object result;
    public int labelState;
    public final LifecycleGatedCollector collector;

    public StateCollectorContinuation(LifecycleGatedCollector lifecycleGatedCollector, Continuation continuation) {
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
