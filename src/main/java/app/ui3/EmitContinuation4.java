/*
 * Continuation used by LifecycleGatedCollector.emit. It keeps the owning collector in this$0. On
 * resumption it records the incoming value, marks label, calls emit again with itself and returns
 * whatever emit returns.
 */
package app.ui3;

import app.navigation.LifecycleGatedCollector;

public final class EmitContinuation4 extends H5.c_2 {
    public Object result;
    public int label;
    public final LifecycleGatedCollector this$0;

    public EmitContinuation4(LifecycleGatedCollector lifecycleGatedCollector, F5.d_2 continuation) {
        super(continuation);
        this.this$0 = lifecycleGatedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object emitResult;
        this.result = obj;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        emitResult = this.this$0.emit(null, this);
        return emitResult;
    }
}
