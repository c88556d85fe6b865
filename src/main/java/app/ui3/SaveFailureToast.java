/*
 * Coroutine-style task that shows a short Android toast with fixed text in the captured Context.
 * invoke makes a copy through create with the new continuation and runs invokeSuspend on it once.
 */
package app.ui3;

import android.content.Context;
import android.widget.Toast;

public final class SaveFailureToast extends H5.j_2 implements O5.d_2 {
    public final Context context;

    public SaveFailureToast(Context context, F5.d_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final F5.d_2 create(Object scope, F5.d_2 continuation) {
        return new SaveFailureToast(this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SaveFailureToast task = (SaveFailureToast) create(scope, (F5.d_2) continuation);
        B5.C_2 unit = B5.C_2.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a.a_2.d(result);
        // Duration 0 is Toast.LENGTH_SHORT. show() needs a thread with a Looper, so this task must
        // be resumed on such a thread.
        Toast.makeText(this.context, "\u4fdd\u5b58\u5931\u8d25", 0).show();
        return B5.C_2.a;
    }
}
