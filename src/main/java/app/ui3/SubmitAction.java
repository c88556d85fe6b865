/*
 * Two no-argument submit actions picked by type. Type 0 checks the text in mainState with V5.q_2.E
 * and either writes a fixed message into messageState or hands SubmitHotelOrderCoroutine to
 * Y5.z.u. Type 1 sets mainState to true and then hands off SubmitRefundCoroutine with the two
 * lists, context and onDone. The three holder fields and callback are untyped, and each branch
 * casts them back to what its constructor stored, so a constructor must be paired with its own
 * type. Both coroutines receive the same message, status, result and visible state holders.
 */
package app.ui3;

import android.content.Context;

import java.util.List;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubmitAction implements O5.a_2 {
    public final int type;
    public final Y5.x_2 scope;
    public final S0.c0_2 mainState;
    public final int id;
    public final Object firstHolder;
    public final Object secondHolder;
    public final Object thirdHolder;
    public final B5.e_2 callback;
    public final S0.c0_2 messageState;
    public final S0.c0_2 statusState;
    public final S0.c0_2 resultState;
    public final S0.c0_2 visibleState;

    /**
     * Always builds type 1: onDone is stored in callback and cast back to O5.a_2 in invoke, and
     * the context goes in thirdHolder.
     */
    public SubmitAction(Y5.x_2 scope, S0.c0_2 mainState, int id, e1.r_2 firstList, e1.r_2 secondList, Context context, kotlin.jvm.functions.Function0 onDone,
            S0.c0_2 messageState, S0.c0_2 statusState, S0.c0_2 resultState, S0.c0_2 visibleState) {
        type = 1;
        this.scope = scope;
        this.mainState = mainState;
        this.id = id;
        this.firstHolder = firstList;
        this.secondHolder = secondList;
        this.thirdHolder = context;
        this.callback = (B5.e_2) onDone;
        this.messageState = messageState;
        this.statusState = statusState;
        this.resultState = resultState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        B5.C_2 unit = B5.C_2.a;
        Y5.x_2 scope = this.scope;
        B5.e_2 callback = this.callback;
        Object third = this.thirdHolder;
        Object second = this.secondHolder;
        Object first = this.firstHolder;
        switch (this.type) {
            case 0:
                {
                    S0.c0_2 mainState = this.mainState;
                    // mainState must hold a String for type 0, while for type 1 the same field is
                    // set to a Boolean.
                    boolean blank = V5.q_2.E((String) mainState.getValue());
                    S0.c0_2 messageState = this.messageState;
                    if (blank) {
                        // On this path only messageState changes, and no coroutine is handed off.
                        messageState.setValue("\u8bf7\u586b\u5199\u5165\u4f4f\u4eba\u59d3\u540d");
                    } else {
                        S0.c0_2 resultState = this.resultState;
                        S0.c0_2 visibleState = this.visibleState;
                        S0.c0_2 secondState = (S0.c0_2) second;
                        S0.c0_2 thirdState = (S0.c0_2) third;
                        int id = this.id;
                        Function1 onSubmit = (Function1) callback;
                        S0.c0_2 statusState = this.statusState;
                        S0.c0_2 firstState = (S0.c0_2) first;
                        // SubmitHotelOrderCoroutine receives the id, the one-argument callback and
                        // all seven state holders; for type 0, firstHolder, secondHolder and
                        // thirdHolder must be state holders.
                        Y5.z.u(scope, null, null, (Function2<Object, Continuation<? super Unit>, Object>) (s, c) -> SubmitHotelOrderCoroutineKt.SubmitHotelOrderCoroutine(id, onSubmit, statusState, messageState, resultState, visibleState, firstState, mainState, secondState, thirdState, c), 3);
                    }
                    return unit;
                }
            default:
                {
                    S0.c0_2 mainState = this.mainState;
                    // mainState is set before the lambda reaches Y5.z.u, so anything reading it
                    // afterwards already sees true.
                    mainState.setValue(Boolean.TRUE);
                    S0.c0_2 resultState = this.resultState;
                    S0.c0_2 visibleState = this.visibleState;
                    int id = this.id;
                    e1.r_2 firstList = (e1.r_2) first;
                    e1.r_2 secondList = (e1.r_2) second;
                    Context context = (Context) third;
                    O5.a_2 onDone = (O5.a_2) callback;
                    S0.c0_2 messageState = this.messageState;
                    S0.c0_2 statusState = this.statusState;
                    // The call passes the two lists, context and onDone ahead of the shared state
                    // holders, with mainState last before the continuation.
                    Y5.z.u(scope, null, null, (Function2<Object, Continuation<? super Unit>, Object>) (s, c) -> SubmitRefundCoroutineKt.SubmitRefundCoroutine(id, (SnapshotStateList) first, (SnapshotStateList) second, context, onDone, messageState, statusState, resultState, visibleState, mainState, c), 3);
                    return unit;
                }
        }
    }

    /**
     * Always builds type 0: onSubmit is kept in callback as a Function1, and firstState,
     * secondState and thirdState fill the three holder fields.
     */
    public SubmitAction(Y5.x_2 scope, S0.c0_2 mainState, S0.c0_2 messageState, int id, Function1 onSubmit, S0.c0_2 statusState, S0.c0_2 resultState,
            S0.c0_2 visibleState, S0.c0_2 firstState, S0.c0_2 secondState, S0.c0_2 thirdState) {
        type = 0;
        this.scope = scope;
        this.mainState = mainState;
        this.messageState = messageState;
        this.id = id;
        this.callback = (B5.e_2) onSubmit;
        this.statusState = statusState;
        this.resultState = resultState;
        this.visibleState = visibleState;
        this.firstHolder = firstState;
        this.secondHolder = secondState;
        this.thirdHolder = thirdState;
    }
}
