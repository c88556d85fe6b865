/*
 * Acts as a no-argument callback that writes into one state holder according to kind. Most kinds
 * store a fixed Boolean, true or false; kinds 6 and 7 step an integer value down or up within
 * bounds; kind 26 hands the state to PaymentScreensKt.setFlag; any other kind flips the current
 * Boolean. Every branch returns B5.C_2.a.
 */
package app.ui3;

import app.ui.PaymentScreensKt;

import java.util.List;

public final class FlagSetter implements O5.a_2 {
    public final int kind;
    public final S0.c0_2 state;

    /**
     * The state must hold a Boolean for the fixed and flipping kinds and an integer for kinds 6
     * and 7; kind decides which use the holder gets.
     */
    public FlagSetter(int kind, S0.c0_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        B5.C_2 unit = B5.C_2.a;
        S0.c0_2 state = this.state;
        switch (kind) {
            case 0:
                state.setValue(Boolean.FALSE);
                return unit;
            case 1:
                state.setValue(Boolean.FALSE);
                return unit;
            case 2:
                state.setValue(Boolean.FALSE);
                return unit;
            case 3:
                List list = HotelScreens.cityNames;
                state.setValue(Boolean.FALSE);
                return unit;
            case 4:
                List list2 = HotelScreens.cityNames;
                state.setValue(Boolean.TRUE);
                return unit;
            case 5:
                List list3 = HotelScreens.cityNames;
                state.setValue(Boolean.TRUE);
                return unit;
            case 6:
                // Decrements only while the value is above 1, so 2 becomes 1 and a further call at
                // 1 leaves it unchanged; the value is read twice, once for the test and once for
                // the update.
                if (HotelScreens.getIntValue(state) > 1) {
                    state.setValue(HotelScreens.getIntValue(state) - 1);
                }
                return unit;
            case 7:
                // Increments only while the value is below 5, so 4 becomes 5 and a call at 5 does
                // nothing; together with kind 6 this keeps a value that starts between 1 and 5
                // inside that range.
                if (HotelScreens.getIntValue(state) < 5) {
                    state.setValue(HotelScreens.getIntValue(state) + 1);
                }
                return unit;
            case 8:
                List list4 = HotelScreens.cityNames;
                state.setValue(Boolean.FALSE);
                return unit;
            case 9:
                List list5 = HotelScreens.cityNames;
                state.setValue(Boolean.FALSE);
                return unit;
            case 10:
                List list6 = HotelScreens.cityNames;
                state.setValue(Boolean.TRUE);
                return unit;
            case 11:
                state.setValue(Boolean.FALSE);
                return unit;
            case 12:
                state.setValue(Boolean.TRUE);
                return unit;
            case 13:
                state.setValue(Boolean.FALSE);
                return unit;
            case 14:
                state.setValue(Boolean.FALSE);
                return unit;
            case 15:
                state.setValue(Boolean.TRUE);
                return unit;
            case 16:
                state.setValue(Boolean.FALSE);
                return unit;
            case 17:
                state.setValue(Boolean.FALSE);
                return unit;
            case 18:
                state.setValue(Boolean.FALSE);
                return unit;
            case 19:
                state.setValue(Boolean.FALSE);
                return unit;
            case 20:
                state.setValue(Boolean.FALSE);
                return unit;
            case 21:
                state.setValue(Boolean.TRUE);
                return unit;
            case 22:
                state.setValue(Boolean.TRUE);
                return unit;
            case 23:
                state.setValue(Boolean.TRUE);
                return unit;
            case 24:
                state.setValue(Boolean.TRUE);
                return unit;
            case 25:
                state.setValue(Boolean.TRUE);
                return unit;
            case 26:
                PaymentScreensKt.setFlag(state, true);
                return unit;
            case 27:
                state.setValue(Boolean.FALSE);
                return unit;
            case 28:
                state.setValue(Boolean.FALSE);
                return unit;
            default:
                // Kinds 29 and up, and negatives, flip the stored Boolean: true becomes false and
                // false becomes true. A null or non-Boolean value throws here, from unboxing or
                // from the cast.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
        }
    }
}
