/*
 * Coroutine body that may clear a Boolean state. create copies the flag and state with a new
 * continuation, and invoke runs that copy straight through invokeSuspend without suspending.
 */
package app.ui3;

/** Clears the flag state unless it is to be kept active. */
public final class FlagResetCoroutine extends H5.j_2 implements O5.d_2 {
    public final boolean active;
    public final S0.c0_2 flagState;

    public FlagResetCoroutine(boolean active, S0.c0_2 flagState, F5.d_2 continuation) {
        super(2, continuation);
        this.active = active;
        this.flagState = flagState;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        return new FlagResetCoroutine(active, flagState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        FlagResetCoroutine coroutine = (FlagResetCoroutine) create((Y5.x_2) scope, (F5.d_2) continuation);
        B5.C_2 unit = B5.C_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G5.a_2 suspended = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        // flagState is set to FALSE only when active is false. When active is true the state keeps
        // its current value.
        if (!active) {
            flagState.setValue(Boolean.FALSE);
        }
        return B5.C_2.a;
    }
}
