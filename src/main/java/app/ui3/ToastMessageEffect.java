/*
 * Suspend lambda of arity 2 that reads messageState and, if it holds a message, shows it as a
 * Toast on the stored context and then sets the state to null. invoke creates a fresh copy through
 * create, with the same state and context, and runs its body at once.
 */
package app.ui3;

import android.content.Context;
import android.widget.Toast;

public final class ToastMessageEffect extends H5.j_2 implements O5.d_2 {
    public final S0.c0_2 messageState;
    public final Context context;

    public ToastMessageEffect(F5.d_2 completion, S0.c0_2 messageState, Context context) {
        super(2, completion);
        this.messageState = messageState;
        this.context = context;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 completion) {
        return new ToastMessageEffect(completion, messageState, context);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ToastMessageEffect effect = (ToastMessageEffect) create((Y5.x_2) scope, (F5.d_2) completion);
        B5.C_2 unit = B5.C_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G5.a_2 suspended = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        S0.c0_2 messageState = this.messageState;
        String message = (String) messageState.getValue();
        // Show a pending message once, then clear it.
        if (message != null) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, message, 0).show();
            messageState.setValue(null);
        }
        return B5.C_2.a;
    }
}
