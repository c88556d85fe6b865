/*
 * Shows a pending message as a short toast once. invokeSuspend reads the shared message state,
 * shows a non-null value and then clears the state, so a later run with nothing new does nothing.
 * create and invoke copy the two captured values into a new instance and run it at once.
 */
package app.ui3;

import android.content.Context;
import android.widget.Toast;

public final class ShowToastLambda extends H5.j_2 implements O5.d_2 {
    public final Context $context;
    public final S0.c0_2 $toastMessage;

    public ShowToastLambda(F5.d_2 continuation, S0.c0_2 mutableState, Context context) {
        super(2, continuation);
        this.$toastMessage = mutableState;
        this.$context = context;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        return new ShowToastLambda(continuation, this.$toastMessage, this.$context);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowToastLambda) create((Y5.x_2) p1, (F5.d_2) p2)).invokeSuspend(B5.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G5.a_2 coroutineSuspended = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        String value = (String) this.$toastMessage.getValue();
        // Clearing after showing keeps the same message from being toasted twice. A null state
        // shows nothing and leaves the state unchanged.
        if (value != null) {
            Toast.makeText(this.$context, value, 0).show();
            this.$toastMessage.setValue(null);
        }
        return B5.C_2.a;
    }
}
