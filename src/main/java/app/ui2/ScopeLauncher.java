/*
 * Coroutine body that hands FetchDataCoroutineKt.fetchData, with the stored source and target
 * states, to Y5.z.u on the stored scope, then returns unit. invoke creates a fresh copy and runs
 * it.
 */
package app.ui2;

public final class ScopeLauncher extends H5.j_2 implements O5.d_2 {
    public final Y5.x_2 scope;
    public final S0.c0_2 source;
    public final S0.c0_2 target;

    public ScopeLauncher(Y5.x_2 scope, S0.c0_2 source, S0.c0_2 target, F5.d_2 completion) {
        super(2, completion);
        this.scope = scope;
        this.source = source;
        this.target = target;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 completion) {
        // value is ignored; the new instance gets the same scope and states.
        return new ScopeLauncher(this.scope, this.source, this.target, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ScopeLauncher launcher = (ScopeLauncher) create((Y5.x_2) coroutineScope, (F5.d_2) continuation);
        B5.C_2 unit = B5.C_2.a;
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        G5.a_2 suspended = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d($result);
        S0.c0_2 target = this.target;
        // Copied into locals so the lambda captures the two states rather than this instance.
        S0.c0_2 source = this.source;
        // FetchDataCoroutine is the function fetchData (FetchDataCoroutine.kt), launched as a block.
        kotlin.jvm.functions.Function2 fetchDataCoroutine = (s, c) -> FetchDataCoroutineKt.fetchData(source, target, (kotlin.coroutines.Continuation) c);
        // The lambda ignores its first argument and passes only the continuation on. invokeSuspend
        // returns unit right after this call and does not use any result from fetchData.
        Y5.z.u(this.scope, null, null, fetchDataCoroutine, 3);
        return B5.C_2.a;
    }
}
