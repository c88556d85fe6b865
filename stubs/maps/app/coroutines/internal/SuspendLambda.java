package app.coroutines.internal;

import remap.Real;

/** Name map: kotlin.coroutines.jvm.internal.SuspendLambda. */
@Real("kotlin.coroutines.jvm.internal.SuspendLambda")
public abstract class SuspendLambda extends app.coroutines.impl.ContinuationBase {
    /**
     * Ignores arity, which the real class keeps for getArity.
     */
    @Real("<init>")
    public SuspendLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Real("create")
    public app.coroutines.Continuation create(Object value, app.coroutines.Continuation completion) {
        throw null;
    }
}
