/*
 * Replays one of four calls that each take a target object, an enabled flag, the composer and a
 * flag word. kind picks the call and the type target is cast to. 0 calls CallHistoryScreen with an
 * O5.a_2, 1 calls StarPathComposables.drawSelfCard with a StarPathEntry, and 2 calls
 * AppTheme.ThemedContent with an a1.e_2. Any other kind calls y0.s_2.i with a J0.o0_2.
 */
package app.ui3;

import com.belleno.app.data.model.StarPathEntry;
import app.ui.theme.AppTheme;
import app.ui.CallHistoryScreenKt;

public final class ParamComposable implements O5.d_2 {
    public final int kind;
    public final Object target;
    public final boolean enabled;
    public final int changedFlags;

    public ParamComposable(Object target, boolean enabled, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    /**
     * This overload fixes kind at 2 and types target as a1.e_2, so the cast in the case 2 branch
     * holds.
     */
    public ParamComposable(boolean enabled, a1.e_2 target, int changedFlags) {
        this.kind = 2;
        this.enabled = enabled;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        S0.o_2 v0 = (S0.o_2) composer;
        // This cast runs before the switch, so a changed argument that is not an Integer throws in
        // every branch.
        Integer iv4 = (Integer) changed;
        switch (this.kind) {
            case 3:
            default: {
                iv4.intValue();
                int $changed = this.changedFlags | 0x00000001;
                int bn = S0.i_2.N($changed);

                y0.s_2.i((J0.o0_2) this.target, this.enabled, v0, bn);

                return B5.C_2.a;
            }
            case 2: {
                iv4.getClass();
                int abc = S0.i_2.N(this.changedFlags | 1);

                AppTheme.ThemedContent(this.enabled, (a1.e_2) this.target, v0, abc);

                return B5.C_2.a;
            }
            case 1: {
                iv4.intValue();
                int v4 = S0.i_2.N(this.changedFlags | 0x00000001);
                StarPathComposables.drawSelfCard((StarPathEntry) this.target, this.enabled, v0, v4);
                return B5.C_2.a;
            }
            case 0: {
                iv4.getClass();
                int v1 = this.changedFlags | 0x00000001;
                int v3 = S0.i_2.N(v1);
                CallHistoryScreenKt.CallHistoryScreen((O5.a_2) this.target, this.enabled, v0, v3);
                return B5.C_2.a;
            }
        }
    }
}
