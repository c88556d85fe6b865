package H5;

import remap.Real;

/**
 * Name map: kotlin.coroutines.jvm.internal.SuspendLambda, javac's side (kotlinc reads
 * stubs/aliases/H5/j_2.kt instead). For javac it extends ContinuationImpl
 * (SuspendLambda's own superclass) rather than SuspendLambda, whose FunctionBase<Object> clashes
 * with the raw Function2 that the lambda classes implement; after the remap they extend the real
 * SuspendLambda.
 */
@Real("kotlin.coroutines.jvm.internal.SuspendLambda")
public abstract class j_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl
        implements kotlin.coroutines.jvm.internal.SuspendFunction, F5.d_2 {
    public j_2(int arity, F5.d_2 completion) { super(completion); }

    public F5.d_2 create(Object value, F5.d_2 completion) { throw null; }
}
