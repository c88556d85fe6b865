package app.lambdas;

import app.continuation.SuspendHandle;
import remap.Real;

/**
 * Name map: kotlin.coroutines.jvm.internal.SuspendLambda, declared without the real class (see
 * SuspendHandle): its Kotlin subclasses implement invokeSuspend and create in their compiled form.
 */
@Real("kotlin.coroutines.jvm.internal.SuspendLambda")
public abstract class SuspendBlock implements SuspendHandle {
    @Real("<init>")
    public SuspendBlock(int arity, SuspendHandle completion) {
    }

    @Real("invokeSuspend")
    public abstract Object invokeSuspend(Object result);

    @Real("create")
    public SuspendHandle create(Object value, SuspendHandle completion) {
        throw null;
    }
}
