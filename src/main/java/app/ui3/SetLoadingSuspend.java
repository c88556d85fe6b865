/*
 * Suspend lambda of two arguments that turns loading on and launches LoadItemsTask on the held
 * scope. invoke builds a fresh copy through create and runs its invokeSuspend once. invokeSuspend
 * sets loading to TRUE, then passes items, pager, refreshing and loading to a new LoadItemsTask
 * handed to Y5.z.u.
 */
package app.ui3;

import java.util.List;

public final class SetLoadingSuspend extends H5.j_2 implements O5.d_2 {
    public final Y5.x_2 scope;
    public final S0.c0_2 loading;
    public final List items;
    public final S0.b0_2 pager;
    public final S0.c0_2 refreshing;

    public SetLoadingSuspend(Y5.x_2 scope, S0.c0_2 loading, List items, S0.b0_2 pager, S0.c0_2 refreshing, F5.d_2 completion) {
        super(2, completion);
        this.scope = scope;
        this.loading = loading;
        this.items = items;
        this.pager = pager;
        this.refreshing = refreshing;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 completion) {
        S0.b0_2 pager = this.pager;
        S0.c0_2 refreshing = this.refreshing;
        return new SetLoadingSuspend(scope, loading, items, pager, refreshing, completion);
    }

    @Override
    public final Object invoke(Object obj, Object b) {
        // Whatever invokeSuspend returns, invoke itself returns B5.C_2.a.
        SetLoadingSuspend lambda = (SetLoadingSuspend) create((Y5.x_2) obj, (F5.d_2) b);
        B5.C_2 unit = B5.C_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object param) {
        G5.a_2 suspended = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(param);
        int defaultFlag = ShopScreensKt.DEFAULT_FLAG;
        Boolean loadingValue = Boolean.TRUE;
        S0.c0_2 loading = this.loading;
        // loading is set before the task is created, so it already holds TRUE when LoadItemsTask
        // receives it.
        loading.setValue(loadingValue);
        LoadItemsTask task = new LoadItemsTask(items, this.pager, refreshing, loading, null);
        Y5.z.u(scope, null, null, task, 3);
        return B5.C_2.a;
    }
}
