package H5

import remap.Real

/**
 * Name map: kotlin.coroutines.jvm.internal.SuspendLambda, kotlinc's side (javac reads
 * stubs/javac/H5/j_2.java). Over the real ContinuationImpl kotlinc sees invokeSuspend(Result<Any?>),
 * which the Kotlin lambda classes' invokeSuspend(Any?) in compiled form can't override; this one
 * declares it on Any? (same JVM descriptor) and implements Continuation itself. The remap makes
 * the subclasses extend the real SuspendLambda.
 */
@Real("kotlin.coroutines.jvm.internal.SuspendLambda")
abstract class j_2(arity: Int, completion: F5.d_2?) : F5.d_2 {
    override val context: kotlin.coroutines.CoroutineContext get() = throw UnsupportedOperationException()

    final override fun resumeWith(result: Result<Any?>): Unit = throw UnsupportedOperationException()

    protected abstract fun invokeSuspend(result: Any?): Any?

    open fun create(value: Any?, completion: F5.d_2): F5.d_2 = throw UnsupportedOperationException()
}
