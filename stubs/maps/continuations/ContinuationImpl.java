package continuations;

import remap.Real;

/** Name map: kotlin.coroutines.jvm.internal.ContinuationImpl. */
@Real("kotlin.coroutines.jvm.internal.ContinuationImpl")
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    @Real("<init>")
    public ContinuationImpl(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
