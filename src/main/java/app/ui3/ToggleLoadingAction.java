/*
 * Zero-argument action that sets the loading holder and hands a task to Y5.z.u with the stored
 * scope: classId 0 sets it to true and builds a StartLoadingTask, any other value sets it to false
 * and builds a StopLoadingTask. Both tasks get the index, context, onFinished callback and result
 * holder, and only the start task also gets the loading holder.
 */
package app.ui3;

import android.content.Context;

public final class ToggleLoadingAction implements O5.a_2 {
    public final int classId;
    public final Y5.x_2 scope;
    public final S0.c0_2 loading;
    public final int index;
    public final Context context;
    public final O5.a_2 onFinished;
    public final S0.c0_2 result;

    public ToggleLoadingAction(int index, int classId, O5.a_2 onFinished, S0.c0_2 loading, S0.c0_2 result, Y5.x_2 scope, Context context) {
        this.classId = classId;
        this.scope = scope;
        this.loading = loading;
        this.index = index;
        this.context = context;
        this.onFinished = onFinished;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                {
                    Boolean value = Boolean.TRUE;
                    S0.c0_2 loading = this.loading;
                    // Written before the task is built and handed off, so true is already stored
                    // when Y5.z.u is called.
                    loading.setValue(value);
                    S0.c0_2 result = this.result;
                    int index = this.index;
                    Context context = this.context;
                    O5.a_2 onFinished = this.onFinished;
                    StartLoadingTask task = new StartLoadingTask(index, context, onFinished, result, loading, null);
                    Y5.z.u(this.scope, null, null, task, 3);
                    return B5.C_2.a;
                }
            default:
                {
                    // The stop task is not given the loading holder, so this line is the branch's
                    // only write to it.
                    this.loading.setValue(Boolean.FALSE);
                    S0.c0_2 result = this.result;
                    int index = this.index;
                    Context context = this.context;
                    O5.a_2 onFinished = this.onFinished;
                    StopLoadingTask task = new StopLoadingTask(index, context, onFinished, result, null);
                    Y5.z.u(this.scope, null, null, task, 3);
                    return B5.C_2.a;
                }
        }
    }
}
