/*
 * Composable wrapper whose two constructors differ only in parameter order, and that order sets
 * mode. (int, String, ...) gives mode 0, which calls TextFunctions.FriendPermissionsContent.
 * (String, int, ...) gives mode 1, which calls ProfileScreenKt.ProfileRow. Both calls receive the
 * key, the processed flags, the callback, the composer and the label.
 */
package app.ui3;

import app.ui.TextFunctions;
import app.video.ProfileScreenKt;

public final class RenderLambda implements O5.d_2 {
    public final int mode, key, flags;

    public final O5.a_2 callback;

    public final String label;

    public RenderLambda(int key, String label, O5.a_2 callback, int flags) {
        this.mode = 0;
        this.key = key;
        this.label = label;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        S0.o_2 n = (S0.o_2) composer;
        Integer num = (Integer) changed;
        switch (this.mode) {
            case 0:
                {
                    // In mode 0 the callback is cast to app.lambda.Action, so it must implement
                    // that type or the cast throws ClassCastException. Mode 1 passes the callback
                    // uncast.
                    num.getClass();
                    // flags with bit 0 set, so 4 becomes 5, go through S0.i_2.N before being
                    // passed as the second argument.
                    int i = S0.i_2.N(this.flags | 1);
                    String v = this.label;
                    O5.a_2 list = this.callback;
                    TextFunctions.FriendPermissionsContent(this.key, i, (app.lambda.Action) list, n, v);
                    return B5.C_2.a;
                }
            default:
                {
                    num.intValue();
                    int i = S0.i_2.N(this.flags | 1);
                    String v = this.label;
                    ProfileScreenKt.ProfileRow(this.key, i, this.callback, n, v);
                    return B5.C_2.a;
                }
        }
    }

    /**
     * Parameter order alone separates this mode 1 constructor from the mode 0 one, so swapping the
     * argument types at a call site changes which composable renders.
     */
    public RenderLambda(String label, int key, O5.a_2 callback, int flags) {
        this.mode = 1;
        this.label = label;
        this.key = key;
        this.callback = callback;
        this.flags = flags;
    }
}
