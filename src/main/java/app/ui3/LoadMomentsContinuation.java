/*
 * Coroutine step that starts a moments load. When run, it calls AppNavigation.startLoad with the
 * four shared state holders and the scope captured at construction, then finishes without
 * suspending.
 */
package app.ui3;

public final class LoadMomentsContinuation extends H5.j_2 implements O5.d_2 {
    public final Y5.x_2 scope;
    public final S0.c0_2 momentsState;
    public final S0.c0_2 hasMoreState;
    public final S0.c0_2 loadingState;
    public final S0.c0_2 errorState;

    public LoadMomentsContinuation(F5.d_2 completion, S0.c0_2 momentsState, S0.c0_2 hasMoreState, S0.c0_2 loadingState, S0.c0_2 errorState, Y5.x_2 scope) {
        super(2, completion);
        this.scope = scope;
        this.momentsState = momentsState;
        this.hasMoreState = hasMoreState;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }

    @Override
    public final F5.d_2 create(Object o, F5.d_2 completion) {
        S0.c0_2 loadingState = this.loadingState;
        S0.c0_2 errorState = this.errorState;
        Y5.x_2 scope = this.scope;
        return new LoadMomentsContinuation(completion, momentsState, hasMoreState, loadingState, errorState, scope);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Runs the fresh copy at once and returns unit whatever invokeSuspend yields.
        LoadMomentsContinuation continuation = (LoadMomentsContinuation) create((Y5.x_2) o, (F5.d_2) o1);
        B5.C_2 unit = B5.C_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        G5.a_2 suspended = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(o);
        Y5.x_2 scope = this.scope;
        AppNavigation.startLoad(momentsState, hasMoreState, loadingState, errorState, scope);
        return B5.C_2.a;
    }
}
