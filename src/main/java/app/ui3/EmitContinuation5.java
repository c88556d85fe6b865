/*
 * When resumed, stores the value it receives in result and sets the top bit of label. It then
 * calls this$0.emit again with a null first argument and itself as the continuation, and returns
 * whatever emit returns.
 */
package app.ui3;

import app.navigation.LifecycleGatedCollector;

public final class EmitContinuation5 extends H5.c_2 {
    public int label;
    public Object result;
    public final LifecycleGatedCollector this$0;

    public EmitContinuation5(LifecycleGatedCollector lifecycleGatedCollector, F5.d_2 continuation) {
        super(continuation);
        this.this$0 = lifecycleGatedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.label |= 0x80000000;
        return this.this$0.emit(null, this);
    }
}
