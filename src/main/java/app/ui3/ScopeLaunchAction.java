/*
 * When run, builds a MonthlyStatsLoader from the flag, count, list and result states and launches
 * its load on the scope captured at construction, not on the scope this coroutine itself receives.
 * create copies every captured field into a fresh instance for each run.
 */
package app.ui3;

public final class ScopeLaunchAction extends H5.j_2 implements O5.d_2 {
    public final Y5.x_2 scope;
    public final S0.c0_2 flagState;
    public final S0.b0_2 countState;
    public final S0.b0_2 listState;
    public final S0.c0_2 resultState;

    public ScopeLaunchAction(Y5.x_2 scope, S0.c0_2 flagState, S0.b0_2 countState, S0.b0_2 listState, S0.c0_2 resultState, F5.d_2 continuation) {
        super(2, continuation);
        this.scope = scope;
        this.flagState = flagState;
        this.countState = countState;
        this.listState = listState;
        this.resultState = resultState;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        Y5.x_2 scope = this.scope;
        return new ScopeLaunchAction(scope, this.flagState, this.countState, this.listState, this.resultState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScopeLaunchAction) create((Y5.x_2) scope, (F5.d_2) continuation)).invokeSuspend(B5.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a.a_2.d(result);
        // Start loading in a child coroutine of the given scope (the loader is a class
        // with a suspend load(), so the block calls it)
        MonthlyStatsLoader loader = new MonthlyStatsLoader(this.flagState, this.countState, this.listState, this.resultState);
        // The loader is built once, outside the block, so the launched block uses that same
        // instance; this method never calls load itself and returns once Y5.z.u returns.
        Y5.z.u(this.scope, null, null, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (s, c) -> loader.load(c), 3);
        return B5.C_2.a;
    }
}
