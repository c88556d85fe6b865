package app.navigation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation through which LifecycleGatedCollector.emit is resumed. When resumed, it stores the
 * value, flags the label and re-enters emit with itself.
 */
public final class ProfileEmitContinuation extends ContinuationImpl {
    /**
     * Value or failure the coroutine resumed with, stored before emit runs again.
     */
    public Object result;
    public int labelState;
    public final LifecycleGatedCollector collector;

    public ProfileEmitContinuation(LifecycleGatedCollector lifecycleGatedCollector, Continuation continuation) {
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
