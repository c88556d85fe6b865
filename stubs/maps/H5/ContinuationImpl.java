package H5;

import kotlin.coroutines.CoroutineContext;
import remap.Real;

/**
 * Name map: kotlin.coroutines.jvm.internal.ContinuationImpl. Declared without the real superclass, whose
 * create(Object, Continuation&lt;?&gt;) would make the project's raw create calls ambiguous.
 */
@Real("kotlin.coroutines.jvm.internal.ContinuationImpl")
public abstract class ContinuationImpl implements F5.Continuation {
    @Real("<init>")
    public ContinuationImpl(kotlin.coroutines.Continuation completion) {
    }

    @Real("invokeSuspend")
    public abstract Object invokeSuspend(Object result);

    @Real("getContext")
    public CoroutineContext getContext() {
        throw null;
    }

    @Real("resumeWith")
    public final void resumeWith(Object result) {
        throw null;
    }
}
