/*
 * Wraps one call and its accept and decline callbacks as a two-argument callback. When invoked, it
 * passes them, the composer argument and a flag value built from changed to one of two call UI
 * functions, chosen by type. The second argument is cast to Integer and unboxed, but its value is
 * not used.
 */
package app.ui3;

import app.chat2.IncomingCall;

import common.CallScreenKt;
import app.ui.CallUiKt;

public final class ActionBarContent implements O5.d_2 {
    public final int type;
    public final IncomingCall call;
    public final O5.a_2 onAccept;
    public final O5.a_2 onDecline;
    public final int changed;

    public ActionBarContent(IncomingCall call, O5.a_2 onAccept, O5.a_2 onDecline, int changed, int type) {
        this.type = type;
        this.call = call;
        this.onAccept = onAccept;
        this.onDecline = onDecline;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int type = this.type;
        S0.o_2 composer = (S0.o_2) composerObject;
        ((Integer) changedObject).intValue();
        // Type 0 renders CallTypeCard; every other type value falls through to CallActions, so an
        // unknown type still reaches a renderer.
        switch (type) {
            case 0:
                {
                    int flags = S0.i_2.N(changed | 1);
                    CallUiKt.CallTypeCard(call, onAccept, onDecline, composer, flags);
                    return B5.C_2.a;
                }
            default:
                {
                    int flags = S0.i_2.N(changed | 1);
                    CallScreenKt.CallActions(call, onAccept, onDecline, composer, flags);
                    return B5.C_2.a;
                }
        }
    }
}
