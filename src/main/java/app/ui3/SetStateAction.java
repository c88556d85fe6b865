/*
 * Parameterless callback that stores the captured string in the captured state holder and returns
 * unit; every type, including unlisted ones, performs that same write.
 */
package app.ui3;

import java.util.List;

public final class SetStateAction implements O5.a_2 {
    public final int type;
    public final String value;
    public final S0.c0_2 state;

    /**
     * type is the last constructor argument.
     */
    public SetStateAction(String value, S0.c0_2 state, int type) {
        this.type = type;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        B5.C_2 unit = B5.C_2.a;
        String value = this.value;
        S0.c0_2 state = this.state;
        switch (this.type) {
            case 0:
                state.setValue(value);
                return unit;
            case 1:
                {
                    // Type 1 first reads HotelScreens.cityNames, which initializes HotelScreens if
                    // that has not happened yet.
                    List cityNames = HotelScreens.cityNames;
                    state.setValue(value);
                    return unit;
                }
            case 2:
                state.setValue(value);
                return unit;
            case 3:
                state.setValue(value);
                return unit;
            default:
                {
                    state.setValue(value);
                    return unit;
                }
        }
    }
}
