/*
 * Each run shows the message held in messageState as a short Toast and then clears the state, so a
 * given message is shown once; create rebuilds the coroutine with the same state and context.
 */
package app.ui3;

import android.content.Context;
import android.widget.Toast;

public final class ToastCoroutine extends H5.j_2 implements O5.d_2 {
    public final S0.c0_2 messageState;
    public final Context context;

    public ToastCoroutine(F5.d_2 continuation, S0.c0_2 messageState, Context context) {
        super(2, continuation);
        this.messageState = messageState;
        this.context = context;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        return new ToastCoroutine(continuation, this.messageState, this.context);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ToastCoroutine) create((Y5.x_2) scope, (F5.d_2) continuation)).invokeSuspend(B5.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a.a_2.d(result);
        S0.c0_2 messageState = this.messageState;
        String message = (String) messageState.getValue();
        // Show a pending message once, then clear it
        if (message != null) {
            // The state is set back to null after the toast, so later runs show nothing until a
            // new message is stored; because only null is checked, storing the same text again
            // shows it again.
            Toast.makeText(this.context, message, 0).show();
            messageState.setValue(null);
        }
        return B5.C_2.a;
    }
}
