/*
 * Coroutine body that hands a call to FriendsLoaderKt.loadFriends over to Y5.z.u together with the
 * captured scope. create clones the scope and both states with a new completion. invoke runs that
 * clone's invokeSuspend synchronously and returns B5.C_2.a. invokeSuspend only builds the loader
 * and submits it, without waiting on it.
 */
package app.video;

public final class LaunchedStateCollector extends H5.j_2 implements O5.d_2 {
    public final S0.c0_2 loadingState;
    public final S0.c0_2 errorState;
    public final Y5.x_2 scope;

    public LaunchedStateCollector(Y5.x_2 scope, S0.c0_2 loadingState, S0.c0_2 errorState, F5.d_2 completion) {
        super(2, completion);
        this.scope = scope;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 completion) {
        LaunchedStateCollector collector = new LaunchedStateCollector(this.scope, this.loadingState, this.errorState, completion);
        return collector;
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        LaunchedStateCollector collector = (LaunchedStateCollector)this.create((Y5.x_2)scopeArg, (F5.d_2)completion);
        B5.C_2 unit = B5.C_2.a;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G5.a_2 suspended = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        // The loader (loadFriends of FriendsLoader.kt) is bound to the two states captured here: the friends list and its loading flag.
        kotlin.jvm.functions.Function2 loader = (s, c) -> FriendsLoaderKt.loadFriends(this.loadingState, this.errorState, (F5.Continuation) c);
        // The loader ignores its first argument. loadFriends receives loadingState, errorState and
        // the loader's second argument cast as its continuation.
        Y5.z.u(this.scope, null, null, loader, 3);
        return B5.C_2.a;
    }
}
