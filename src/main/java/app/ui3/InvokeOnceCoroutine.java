/*
 * Coroutine body that runs one stored action. create copies the action with a new continuation,
 * and invoke runs that copy's invokeSuspend directly and returns B5.C_2.a.
 */
package app.ui3;

public final class InvokeOnceCoroutine extends H5.j_2 implements O5.d_2 {
    public final O5.a_2 action;

    public InvokeOnceCoroutine(O5.a_2 action, F5.d_2 continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        return new InvokeOnceCoroutine(action, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        InvokeOnceCoroutine coroutine = (InvokeOnceCoroutine) create((Y5.x_2) scope, (F5.d_2) continuation);
        B5.C_2 unit = B5.C_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G5.a_2 suspended = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        // The action runs on every invoke. If it throws, the exception propagates and B5.C_2.a is
        // not returned.
        action.invoke();
        return B5.C_2.a;
    }
}
