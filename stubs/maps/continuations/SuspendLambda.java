package continuations;

import remap.Real;

/** Name map: kotlin.coroutines.jvm.internal.SuspendLambda. */
@Real("kotlin.coroutines.jvm.internal.SuspendLambda")
public abstract class SuspendLambda extends ContinuationBase {
    /**
     * Drops arity, which SuspendLambda keeps for getArity.
     */
    @Real("<init>")
    public SuspendLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Real("create")
    public coroutines.Continuation create(Object value, coroutines.Continuation completion) {
        throw null;
    }
}
