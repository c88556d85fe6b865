/*
 * Suspend lambda of arity 2 whose body only passes its result to a.a_2.d and returns the shared
 * result object. invoke builds a fresh instance through create, runs invokeSuspend directly with
 * that object, and returns it without checking for suspension.
 */
package app.ui3;

public final class SuspendNoOpAction extends H5.j_2 implements O5.d_2 {
    @Override
    public final F5.d_2 create(Object value, F5.d_2 completion) {
        return new SuspendNoOpAction(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SuspendNoOpAction action = (SuspendNoOpAction) create((Y5.x_2) scope, (F5.d_2) completion);
        B5.C_2 unit = B5.C_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G5.a_2 suspended = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        return B5.C_2.a;
    }

    public SuspendNoOpAction(int arity, F5.d_2 completion) {
        super(arity, completion);
    }
}
