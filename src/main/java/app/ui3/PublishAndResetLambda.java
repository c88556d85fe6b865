/*
 * Suspend lambda that, when run, passes a new LoadNearbyUsersCoroutine and the captured scope to
 * Y5.z.u, calls NearbyComposeKt.launchScoped with scopedState, and then sets visibleState to
 * false. create copies every captured state into a new instance for each run. invoke builds one
 * and runs invokeSuspend at once with the unit value, returning unit.
 */
package app.ui3;

import app.ui.NearbyComposeKt;

public final class PublishAndResetLambda extends H5.j_2 implements O5.d_2 {

    public final Y5.x_2 coroutineScope;

    public final S0.c0_2 usersState;

    public final S0.c0_2 loadingState;

    public final S0.c0_2 errorState;

    public final S0.c0_2 scopedState;

    public final S0.c0_2 visibleState;

    public PublishAndResetLambda(F5.d_2 continuation, S0.c0_2 usersState, S0.c0_2 loadingState, S0.c0_2 errorState, S0.c0_2 scopedState, S0.c0_2 visibleState, Y5.x_2 coroutineScope) {
        super(2, continuation);
        this.coroutineScope = coroutineScope;
        this.usersState = usersState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.scopedState = scopedState;
        this.visibleState = visibleState;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        return new PublishAndResetLambda(continuation, this.usersState, this.loadingState, this.errorState, this.scopedState, this.visibleState, this.coroutineScope);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument must be a Y5.x_2 and the continuation an F5.d_2, or the casts throw
        // ClassCastException.
        PublishAndResetLambda lambda = (PublishAndResetLambda) create((Y5.x_2) scope, (F5.d_2) continuation);
        B5.C_2 unit = B5.C_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G5.a_2 suspended = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        S0.c0_2 mutableState = this.errorState;
        Y5.x_2 coroutineScope = this.coroutineScope;
        // LoadNearbyUsersCoroutine receives usersState, loadingState and errorState. The call uses
        // the captured coroutineScope, not the scope given to invoke.
        Y5.z.u(coroutineScope, null, null, new LoadNearbyUsersCoroutine(this.usersState, this.loadingState, mutableState, null), 3);
        NearbyComposeKt.launchScoped(coroutineScope, this.scopedState);
        // invokeSuspend never returns the suspended marker, so this write happens within the same
        // call as the two calls above it.
        this.visibleState.setValue(Boolean.FALSE);
        return B5.C_2.a;
    }
}
