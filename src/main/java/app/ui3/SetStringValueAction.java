/*
 * Writes a fixed string into a state holder when invoked, with kind picking one of twenty-three
 * branches. Every branch except kind 10 ends by calling setValue with value. Kinds 13 and 14 first
 * call PhaseBScreens.getWarmGradient. Kind 10 instead passes the state and value to
 * TagUtilsKt.removeTag.
 */
package app.ui3;

import java.util.List;


public final class SetStringValueAction implements O5.a_2 {
    public final int kind;
    public final S0.c0_2 state;
    public final String value;

    /**
     * Parameter order is value, state, kind, which differs from the order the fields are declared
     * in.
     */
    public SetStringValueAction(String str, S0.c0_2 mutableState, int i) {
        this.kind = i;
        this.value = str;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        B5.C_2 unit = B5.C_2.a;
        String str = this.value;
        S0.c0_2 mutableState = this.state;
        // Any kind outside 0 to 21, including negative ones, takes the default branch and stores
        // value.
        switch (this.kind) {
            case 0:
                mutableState.setValue(str);
                return unit;
            case 1:
                mutableState.setValue(str);
                return unit;
            case 2:
                mutableState.setValue(str);
                return unit;
            case 3:
                mutableState.setValue(str);
                return unit;
            case 4:
                mutableState.setValue(str);
                return unit;
            case 5:
                mutableState.setValue(str);
                return unit;
            case 6:
                mutableState.setValue(str);
                return unit;
            case 7:
                mutableState.setValue(str);
                return unit;
            case 8:
                mutableState.setValue(str);
                return unit;
            case 9:
                mutableState.setValue(str);
                return unit;
            case 10:
                // The only branch that does not overwrite the state with value; what happens to
                // the state depends on removeTag.
                TagUtilsKt.removeTag(mutableState, str);
                return unit;
            case 11:
                // Reads ShopScreensKt.DEFAULT_FLAG into a local before storing. The stored value
                // does not depend on it.
                int i = ShopScreensKt.DEFAULT_FLAG;
                mutableState.setValue(str);
                return unit;
            case 12:
                int i2 = ShopScreensKt.DEFAULT_FLAG;
                mutableState.setValue(str);
                return unit;
            case 13:
                // getWarmGradient runs and its result is cast before setValue, so a failure there
                // leaves the state unchanged.
                graphicslayer.G_2 brush = (graphicslayer.G_2) PhaseBScreens.getWarmGradient();
                mutableState.setValue(str);
                return unit;
            case 14:
                graphicslayer.G_2 brush2 = (graphicslayer.G_2) PhaseBScreens.getWarmGradient();
                mutableState.setValue(str);
                return unit;
            case 15:
                mutableState.setValue(str);
                return unit;
            case 16:
                mutableState.setValue(str);
                return unit;
            case 17:
                mutableState.setValue(str);
                return unit;
            case 18:
                mutableState.setValue(str);
                return unit;
            case 19:
                mutableState.setValue(str);
                return unit;
            case 20:
                mutableState.setValue(str);
                return unit;
            case 21:
                mutableState.setValue(str);
                return unit;
            default:
                mutableState.setValue(str);
                return unit;
        }
    }
}
