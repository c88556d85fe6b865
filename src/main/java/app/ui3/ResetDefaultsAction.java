/*
 * Function0 that writes one fixed value into state, with kind choosing the value at construction.
 * The value is false, true, one of the strings "link", "cover", "lucky" or "normal", the Integer
 * 30, or the negation of the current Boolean. Kinds 7 to 13 write false through
 * DialogStates.setFlagFirst or setFlagSecond instead of setValue. Branches 6, 21, 22 and the
 * default first read a static field of another class into a local. That read triggers the class's
 * static initialization if it has not yet run.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ui.DialogStates;

import java.util.List;

public final class ResetDefaultsAction implements Function0 {
    public final int kind;
    public final S0.c0_2 state;

    public ResetDefaultsAction(int kind, S0.c0_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        S0.c0_2 state = this.state;
        // kind never changes after construction, so a given instance performs the same write on
        // every call.
        switch (this.kind) {
            case 0:
                state.setValue(Boolean.FALSE);
                return result;
            case 1:
                state.setValue("link");
                return result;
            case 2:
                state.setValue("cover");
                return result;
            case 3:
                state.setValue(Boolean.FALSE);
                return result;
            case 4:
                state.setValue(Boolean.TRUE);
                return result;
            case 5:
                state.setValue(Boolean.FALSE);
                return result;
            case 6:
                {
                    graphicslayer.G_2 brush = ColorDefaults.defaultBrush;
                    state.setValue(Boolean.FALSE);
                    return result;
                }
            // Kinds 7, 10 and 12 go to setFlagFirst, and 8, 9, 11 and 13 go to setFlagSecond; all
            // of them pass false.
            case 7:
                DialogStates.setFlagFirst(state, false);
                return result;
            case 8:
                DialogStates.setFlagSecond(state, false);
                return result;
            case 9:
                DialogStates.setFlagSecond(state, false);
                return result;
            case 10:
                DialogStates.setFlagFirst(state, false);
                return result;
            case 11:
                DialogStates.setFlagSecond(state, false);
                return result;
            case 12:
                DialogStates.setFlagFirst(state, false);
                return result;
            case 13:
                DialogStates.setFlagSecond(state, false);
                return result;
            case 14:
                state.setValue(Boolean.TRUE);
                return result;
            case 15:
                state.setValue(Boolean.FALSE);
                return result;
            case 16:
                state.setValue(Boolean.TRUE);
                return result;
            case 17:
                state.setValue(Boolean.FALSE);
                return result;
            case 18:
                state.setValue(Boolean.FALSE);
                return result;
            case 19:
                state.setValue("lucky");
                return result;
            case 20:
                state.setValue("normal");
                return result;
            case 21:
                {
                    graphicslayer.G_2 grabBrush = RedPacketGrabHelper.grabBrush;
                    state.setValue(Boolean.FALSE);
                    return result;
                }
            case 22:
                {
                    graphicslayer.G_2 grabBrush = RedPacketGrabHelper.grabBrush;
                    state.setValue(Boolean.FALSE);
                    return result;
                }
            case 23:
                state.setValue(Boolean.FALSE);
                return result;
            case 24:
                state.setValue(Boolean.FALSE);
                return result;
            case 25:
                state.setValue(Boolean.FALSE);
                return result;
            case 26:
                // 30 is boxed as an Integer, so readers of this state get an Integer, not a
                // Boolean.
                state.setValue(30);
                return result;
            case 27:
                // The current value must be a non-null Boolean: null fails unboxing with
                // NullPointerException, and other types fail the cast. True becomes false and
                // false becomes true.
                state.setValue(!(Boolean) state.getValue());
                return result;
            case 28:
                state.setValue(!(Boolean) state.getValue());
                return result;
            // Any kind above 28 or below 0 sets true.
            default:
                {
                    List codes = AuthScreens.countryCodes;
                    state.setValue(Boolean.TRUE);
                    return result;
                }
        }
    }
}
