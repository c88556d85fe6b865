/*
 * Continuation used with LifecycleGatedCollector.emit. On resume it records the result, flags
 * label and calls emit again with null and itself.
 */
package app.ui3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.navigation.LifecycleGatedCollector;

public final class FlowCollectContinuation extends ContinuationImpl {
    public final LifecycleGatedCollector collector;
    public Object result;
    public int label;

    public FlowCollectContinuation(LifecycleGatedCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering emit.
        label |= 0x80000000;
        // 0x80000000 is the sign bit, so label turns negative; for example, 1 becomes 0x80000001.
        // Whatever emit returns is returned as is.
        return collector.emit(null, this);
    }
}
