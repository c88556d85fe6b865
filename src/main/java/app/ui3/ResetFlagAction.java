/*
 * Function0 that resets or toggles state according to kind, which is fixed at construction. Most
 * kinds write null, false or true directly. Kinds 0 and 2 write false through
 * PaymentScreensKt.setFlag, 3 and 4 write true and false through MiniappHostKt.setBooleanState,
 * and 20 and 21 flip the current flag. Branches 24 to 28 first read CoverPreviewKt.backgroundBrush
 * into a local, which triggers that class's static initialization if needed. They then write null
 * or, for kind 27, true.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ui.MiniappHostKt;
import app.ui.PaymentScreensKt;

public final class ResetFlagAction implements Function0 {
    public final int kind;
    public final S0.c0_2 state;

    public ResetFlagAction(int kind, S0.c0_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        S0.c0_2 state = this.state;
        switch (this.kind) {
            case 0:
                PaymentScreensKt.setFlag(state, false);
                return result;
            case 1:
                state.setValue(Boolean.FALSE);
                return result;
            case 2:
                PaymentScreensKt.setFlag(state, false);
                return result;
            case 3:
                MiniappHostKt.setBooleanState(state, true);
                return result;
            case 4:
                MiniappHostKt.setBooleanState(state, false);
                return result;
            case 5:
                // null empties the state. So readers of holders used with kinds 5 to 7, 9, 11 to
                // 13, 15 to 17, 23 to 26, 28 and the default must accept null.
                state.setValue(null);
                return result;
            case 6:
                state.setValue(null);
                return result;
            case 7:
                state.setValue(null);
                return result;
            case 8:
                state.setValue(Boolean.FALSE);
                return result;
            case 9:
                state.setValue(null);
                return result;
            case 10:
                state.setValue(Boolean.FALSE);
                return result;
            case 11:
                state.setValue(null);
                return result;
            case 12:
                state.setValue(null);
                return result;
            case 13:
                state.setValue(null);
                return result;
            case 14:
                state.setValue(Boolean.TRUE);
                return result;
            case 15:
                state.setValue(null);
                return result;
            case 16:
                state.setValue(null);
                return result;
            case 17:
                state.setValue(null);
                return result;
            case 18:
                state.setValue(Boolean.TRUE);
                return result;
            case 19:
                state.setValue(Boolean.FALSE);
                return result;
            case 20:
                // Flips through CoverPreviewKt.isMuted rather than getValue: if isMuted reports
                // true, false is written. The result is boxed as a Boolean.
                state.setValue(!CoverPreviewKt.isMuted(state));
                return result;
            case 21:
                // Requires a non-null Boolean; null fails unboxing with NullPointerException. True
                // becomes false and false becomes true.
                state.setValue(!(Boolean) state.getValue());
                return result;
            case 22:
                state.setValue(Boolean.FALSE);
                return result;
            case 23:
                state.setValue(null);
                return result;
            case 24:
                {
                    graphicslayer.G_2 brush = CoverPreviewKt.backgroundBrush;
                    state.setValue(null);
                    return result;
                }
            case 25:
                {
                    graphicslayer.G_2 brush = CoverPreviewKt.backgroundBrush;
                    state.setValue(null);
                    return result;
                }
            case 26:
                {
                    graphicslayer.G_2 brush = CoverPreviewKt.backgroundBrush;
                    state.setValue(null);
                    return result;
                }
            case 27:
                {
                    graphicslayer.G_2 brush = CoverPreviewKt.backgroundBrush;
                    state.setValue(Boolean.TRUE);
                    return result;
                }
            case 28:
                {
                    graphicslayer.G_2 brush = CoverPreviewKt.backgroundBrush;
                    state.setValue(null);
                    return result;
                }
            // Every kind above 28 or below 0 clears the state to null.
            default:
                state.setValue(null);
                return result;
        }
    }
}
