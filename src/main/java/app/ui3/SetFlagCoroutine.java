/*
 * Coroutine body that sets flagState to true, then launches LoadShopRfqCoroutine on the stored
 * scope with count, countState and flagState. create copies the captured values into a new
 * instance. invoke runs that copy once and returns unit.
 */
package app.ui3;

public final class SetFlagCoroutine extends H5.j_2 implements O5.d_2 {
    public final int count;

    public final Y5.x_2 scope;
    public final S0.c0_2 countState,flagState;
    /**
     * The parameter named state is stored as flagState, and the parameter named flagState is
     * stored as countState. create passes them back in that same order, so each field keeps its
     * role in every copy.
     */
    public SetFlagCoroutine(int count, F5.d_2 continuation, S0.c0_2 state, S0.c0_2 flagState, Y5.x_2 scope) {
        super(2, continuation);
        this.scope = scope;
        this.flagState=state;
        this.count = count ;
        this.countState = flagState;
    }


    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        int count = this.count;
        S0.c0_2 countState = this.countState;
        Y5.x_2 scope = this.scope;
        return new SetFlagCoroutine( count,continuation,flagState,countState , scope);
    }

    @Override
    public final Object invoke(Object scope, Object continuationArg) {
        Y5.x_2 coroutineScope = (Y5.x_2) scope;
        F5.d_2 continuation = (F5.d_2) continuationArg;
        SetFlagCoroutine coroutine = (SetFlagCoroutine) create(coroutineScope, continuation);
        B5.C_2 n = B5.C_2.a;
        coroutine.invokeSuspend(n);
        return n;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G5.a_2 suspended = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        Boolean flag = Boolean.TRUE;
        S0.c0_2 set = this.flagState;
        set.setValue(flag);
        // The launched lambda ignores its scope argument s and uses only the continuation c.
        // flagState is already true before the launch below.
        kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> b2 = (s, c) -> LoadShopRfqCoroutineKt.LoadShopRfqCoroutine(count,countState ,set  , c);
        Y5.z.u(scope, null, null, b2, 3);
        return B5.C_2.a;
    }
}
