/*
 * Resets the loading and empty states and, on the first run only, hands a LoadFavoritesTask with
 * the stored scope to Y5.z.u. The initialized holder is the shared guard: once it is true, later
 * runs only repeat the reset.
 */
package app.ui3;

public final class LoadingFlagCoroutine extends H5.j_2 implements O5.d_2 {
    public final S0.c0_2 loadingState;
    public final S0.c0_2 emptyState;
    public final Y5.x_2 scope;
    public final S0.c0_2 initialized;
    public final S0.c0_2 pageState;

    /**
     * Parameter order is loading, empty, initialized, page, scope, which differs from the field
     * order; create passes them in the same order as this constructor.
     */
    public LoadingFlagCoroutine(F5.d_2 continuation, S0.c0_2 loadingState, S0.c0_2 emptyState, S0.c0_2 initialized, S0.c0_2 pageState, Y5.x_2 scope) {
        super(2, continuation);
        this.loadingState = loadingState;
        this.emptyState = emptyState;
        this.scope = scope;
        this.initialized = initialized;
        this.pageState = pageState;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        S0.c0_2 initialized = this.initialized;
        S0.c0_2 pageState = this.pageState;
        return new LoadingFlagCoroutine(continuation, this.loadingState, this.emptyState, initialized, pageState, this.scope);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LoadingFlagCoroutine createCallable = (LoadingFlagCoroutine) create((Y5.x_2) scope, (F5.d_2) continuation);
        B5.C_2 unit = B5.C_2.a;
        createCallable.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G5.a_2 coroutineSingletons = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        C5.w_2 emptyList = C5.w_2.a;
        this.loadingState.setValue(emptyList);
        Boolean bool = Boolean.TRUE;
        this.emptyState.setValue(bool);
        S0.c0_2 pageState = this.pageState;
        S0.c0_2 initialized = this.initialized;
        // Initialized must hold a non-null Boolean; it is set to true before the task is built, so
        // a second run made before the task finishes still skips this block.
        if (!((Boolean) initialized.getValue()).booleanValue()) {
            initialized.setValue(bool);
            LoadFavoritesTask task = new LoadFavoritesTask(false, this.loadingState, pageState, this.emptyState, initialized);
            Y5.z.u(this.scope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> task.run((F5.d_2) c), 3);
        }
        return B5.C_2.a;
    }
}
