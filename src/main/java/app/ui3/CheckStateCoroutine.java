/*
 * Holds three state holders and a scope and, when run, hands all four to
 * CheckInScreen.launchEffects. invoke copies the object through create with the given continuation
 * and then runs invokeSuspend once on that copy, so each run works on a fresh instance carrying
 * the same four references.
 */
package app.ui3;

public final class CheckStateCoroutine extends H5.j_2 implements O5.d_2 {

    public final Y5.x_2 scope;

    public final S0.c0_2 firstState;
    public final S0.c0_2 secondState;

    public final S0.c0_2 thirdState;

    /**
     * The states arrive in the order first, second, third, with the scope last; create must keep
     * that order or the roles passed to launchEffects are swapped.
     */
    public CheckStateCoroutine(F5.d_2 continuation, S0.c0_2 mutableState, S0.c0_2 mutableState2, S0.c0_2 mutableState3, Y5.x_2 coroutineScope) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        S0.c0_2 mutableState = this.secondState;
        S0.c0_2 mutableState2 = this.thirdState;
        Y5.x_2 coroutineScope = this.scope;
        return new CheckStateCoroutine(continuation, this.firstState, mutableState, mutableState2, coroutineScope);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CheckStateCoroutine createCallable = (CheckStateCoroutine) create((Y5.x_2) scope, (F5.d_2) continuation);
        B5.C_2 unit = B5.C_2.a;
        createCallable.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G5.a_2 coroutineSingletons = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        S0.c0_2 mutableState = this.thirdState;
        CheckInScreen.launchEffects(this.firstState, this.secondState, mutableState, this.scope);
        return B5.C_2.a;
    }
}
