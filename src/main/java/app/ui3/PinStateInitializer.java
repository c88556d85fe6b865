/*
 * A two-argument coroutine body that runs without suspending and may write initialValue into
 * resultState once. Each invoke makes a fresh instance through create, sharing the same captured
 * holders, and runs invokeSuspend on it.
 */
package app.ui3;

public final class PinStateInitializer extends H5.j_2 implements O5.d_2 {
    public final Boolean initialValue;
    public final S0.c0_2 checkState;
    public final S0.c0_2 resultState;

    public PinStateInitializer(Boolean bool, S0.c0_2 mutableState, S0.c0_2 mutableState2, F5.d_2 continuation) {
        super(2, continuation);
        this.initialValue = bool;
        this.checkState = mutableState;
        this.resultState = mutableState2;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance per call keeps each run separate while reading the same checkState and
        // resultState.
        return ((PinStateInitializer) create((Y5.x_2) scope, (F5.d_2) continuation)).invokeSuspend(B5.C_2.a);
    }

    @Override
    public final F5.d_2 create(Object valueArg, F5.d_2 continuation) {
        return new PinStateInitializer(this.initialValue, this.checkState, this.resultState, continuation);
    }

    // Copies the initial value into the result state unless the check state is already set
    @Override
    public final Object invokeSuspend(Object result) {
        G5.a_2 coroutineSuspended = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        if (!((Boolean) this.checkState.getValue()).booleanValue()) {
            Boolean bool = this.initialValue;
            // A null initialValue leaves resultState untouched; for example, checkState false with
            // initialValue TRUE sets resultState to TRUE.
            if (bool != null) {
                this.resultState.setValue(bool);
            }
        }
        return B5.C_2.a;
    }
}
