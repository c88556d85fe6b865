package app.video;

public abstract class AppScope {

    public static final d6.c_2 scope;

    static {
        Y5.r0_2 job = Y5.z.b();
        f6.e_2 dispatcher = Y5.I_2.a;
        // Built once at class load from a new job combined with f6.d_2.b.
        scope = Y5.z.a(kotlin.coroutines.CoroutineContext.DefaultImpls.plus(job, f6.d_2.b));
    }
}
