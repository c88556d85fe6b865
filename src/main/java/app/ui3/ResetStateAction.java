/*
 * Parameterless callback that writes a value picked by type into one captured state holder and
 * returns unit. Depending on type it stores true, false, an empty string, null, a period key, a
 * list key, the negation of the current Boolean, or calls SettingsScreens.setToggle with false.
 */
package app.ui3;

import app.ui.SettingsScreens;
import java.util.List;

public final class ResetStateAction implements O5.a_2 {
    public final int type;
    public final S0.c0_2 state;

    /**
     * Type comes first in this constructor, before the state holder.
     */
    public ResetStateAction(int type, S0.c0_2 state) {
        this.type = type;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        B5.C_2 unit = B5.C_2.a;
        S0.c0_2 state = this.state;
        // Cases 0 through 28 are each listed; any other type, including negative values, falls to
        // default and stores approval_list.
        switch (this.type) {
            case 0:
                {
                    state.setValue(Boolean.TRUE);
                    return unit;
                }
            case 1:
                {
                    state.setValue(Boolean.TRUE);
                    return unit;
                }
            case 2:
                {
                    // Cases 2 and 10 store the empty string.
                    state.setValue("");
                    return unit;
                }
            case 3:
                {
                    state.setValue(Boolean.TRUE);
                    return unit;
                }
            case 4:
                state.setValue(Boolean.TRUE);
                return unit;
            case 5:
                state.setValue(Boolean.FALSE);
                return unit;
            case 6:
                {
                    state.setValue(Boolean.FALSE);
                    return unit;
                }
            case 7:
                state.setValue(Boolean.FALSE);
                return unit;
            case 8:
                // Cases 8 and 9 store null rather than a Boolean or string.
                state.setValue(null);
                return unit;
            case 9:
                {
                    state.setValue(null);
                    return unit;
                }
            case 10:
                state.setValue("");
                return unit;
            case 11:
                state.setValue(Boolean.FALSE);
                return unit;
            case 12:
                // Cases 12 and 19 go through SettingsScreens.setToggle with false instead of
                // setting the value directly.
                SettingsScreens.setToggle(state, false);
                return unit;
            case 13:
                // Cases 13, 14 and 15 store the keys month, quarter and year respectively.
                state.setValue("month");
                return unit;
            case 14:
                state.setValue("quarter");
                return unit;
            case 15:
                state.setValue("year");
                return unit;
            case 16:
                // Cases 16 to 18 flip the current value, e.g. true becomes false; a null value
                // throws NullPointerException on unboxing and a non-Boolean throws
                // ClassCastException.
                state.setValue(!(Boolean) state.getValue());
                return unit;
            case 17:
                state.setValue(!(Boolean) state.getValue());
                return unit;
            case 18:
                state.setValue(!(Boolean) state.getValue());
                return unit;
            case 19:
                SettingsScreens.setToggle(state, false);
                return unit;
            case 20:
                state.setValue(Boolean.TRUE);
                return unit;
            case 21:
                state.setValue(Boolean.FALSE);
                return unit;
            case 22:
                {
                    state.setValue(Boolean.FALSE);
                    return unit;
                }
            case 23:
                state.setValue(Boolean.TRUE);
                return unit;
            case 24:
                state.setValue(Boolean.FALSE);
                return unit;
            case 25:
                state.setValue(Boolean.FALSE);
                return unit;
            case 26:
                {
                    state.setValue(Boolean.TRUE);
                    return unit;
                }
            case 27:
                {
                    state.setValue(Boolean.FALSE);
                    return unit;
                }
            case 28:
                // Case 28 stores groupbuy_list, the counterpart of the approval_list written by
                // default.
                state.setValue("groupbuy_list");
                return unit;
            default:
                state.setValue("approval_list");
                return unit;
        }
    }
}
