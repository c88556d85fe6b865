package kotlin.coroutines.jvm.internal;

import kotlin.coroutines.Continuation;

import remap.Real;

/**
 * javac-only declaration of the real kotlin.coroutines.jvm.internal.SuspendLambda (kotlinc must not
 * read it). The real class implements FunctionBase&lt;Object&gt;, so javac refuses the project's
 * `extends SuspendLambda implements Function2` (raw): "kotlin.Function cannot be inherited with
 * different arguments". This one leaves FunctionBase out; tools/remap maps it to itself (the real
 * class is the one that runs) and drops it from the output.
 */
@Real("kotlin.coroutines.jvm.internal.SuspendLambda")
public abstract class SuspendLambda extends ContinuationImpl implements SuspendFunction {
    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(completion);
    }

    public SuspendLambda(int arity) {
        super(null);
    }

    public int getArity() {
        throw new UnsupportedOperationException("compile-only declaration");
    }

    @Override
    public String toString() {
        throw new UnsupportedOperationException("compile-only declaration");
    }
}
