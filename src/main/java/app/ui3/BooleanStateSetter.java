/*
 * Coroutine-style task that copies a captured Boolean into a state holder. invoke builds a fresh
 * copy through create with the given continuation, runs invokeSuspend on that copy once, and
 * returns B5.C_2.a without waiting on any result.
 */
package app.ui3;

public final class BooleanStateSetter extends H5.j_2 implements O5.d_2 {
    public final S0.c0_2 state;
    public final Boolean value;

    public BooleanStateSetter(Boolean value, S0.c0_2 state, F5.d_2 continuation) {
        super(2, continuation);
        this.value = value;
        this.state = state;
    }

    @Override
    public final F5.d_2 create(Object scope, F5.d_2 continuation) {
        return new BooleanStateSetter(this.value, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        BooleanStateSetter task = (BooleanStateSetter) create(scope, (F5.d_2) continuation);
        B5.C_2 unit = B5.C_2.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a.a_2.d(result);
        Boolean value = this.value;
        // A null value leaves the state untouched, so only a non-null Boolean is ever passed to
        // setValue.
        if (value != null) {
            value.booleanValue();
            this.state.setValue(value);
        }
        return B5.C_2.a;
    }
}
