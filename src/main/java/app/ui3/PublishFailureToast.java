/*
 * Suspend lambda that shows a long Android toast with a fixed message in the captured context.
 * invoke creates a fresh instance through create and runs invokeSuspend at once, returning the
 * unit value.
 */
package app.ui3;

import android.content.Context;
import android.widget.Toast;

public final class PublishFailureToast extends H5.j_2 implements O5.d_2 {

    public final Context context;

    public PublishFailureToast(Context context, F5.d_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        return new PublishFailureToast(this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PublishFailureToast publishFailureToast = (PublishFailureToast) create((Y5.x_2) scope, (F5.d_2) continuation);
        B5.C_2 unit = B5.C_2.a;
        publishFailureToast.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G5.a_2 suspended = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        // Duration 1 is Toast.LENGTH_LONG. Toast.makeText needs a Looper on the calling thread, so
        // the dispatcher that runs this lambda must provide one, as the main thread does.
        Toast.makeText(this.context, "发布失败，请检查网络后重试", 1).show();
        return B5.C_2.a;
    }
}
