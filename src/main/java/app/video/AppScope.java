/*
 * Builds one process-wide coroutine scope, once at class load, from the value of Y5.z.b() combined
 * with f6.d_2.b.
 */
package app.video;

public abstract class AppScope {

    public static final kotlinx.coroutines.internal.ContextScope scope;

    static {
        Y5.r0_2 job = Y5.z.b();
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        scope = Y5.z.a(kotlin.coroutines.CoroutineContext.DefaultImpls.plus(job, f6.d_2.b));
    }
}
