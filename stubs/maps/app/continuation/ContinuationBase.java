package app.continuation;

import remap.Real;

/** Name map: kotlin.coroutines.jvm.internal.ContinuationImpl. */
@Real("kotlin.coroutines.jvm.internal.ContinuationImpl")
public abstract class ContinuationBase extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    @Real("<init>")
    public ContinuationBase(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
