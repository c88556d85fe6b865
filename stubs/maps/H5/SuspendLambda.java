package H5;

import remap.Real;

/** Name map: kotlin.coroutines.jvm.internal.SuspendLambda. */
@Real("kotlin.coroutines.jvm.internal.SuspendLambda")
public abstract class SuspendLambda extends ContinuationImpl {
    @Real("<init>")
    public SuspendLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    /**
     * This throws NullPointerException, where Kotlin's create that is not overridden throws
     * UnsupportedOperationException.
     */
    @Real("create")
    public F5.Continuation create(Object value, F5.Continuation completion) {
        throw null;
    }
}
