/*
 * A no-argument action whose effect on one captured state holder is chosen by kind, with listed
 * cases 0 to 28 and any other value treated as a toggle. Most kinds write a fixed Boolean, flip
 * the current Boolean, or go through ReportScreenKt helpers. A few write strings, null or
 * OperationStatus.SUCCESS, and kind 24 only reads the state. Every kind except 24 returns the unit
 * value.
 */
package app.ui3;

public final class StateToggleAction implements O5.a_2 {

    public final S0.c0_2 state;

    public final int kind;

    /**
     * kind and the type of value in the state must agree: toggle kinds cast the value to Boolean
     * and kind 24 casts it to Number, so a mismatch throws ClassCastException.
     */
    public StateToggleAction(int kind, S0.c0_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        B5.C_2 unit = B5.C_2.a;
        S0.c0_2 mutableState = this.state;
        switch (this.kind) {
            case 0:
                // Kinds 0, 2, 9, 19, 20, 21, 26 and 27 all store false, and kinds 4, 6, 18 and 25
                // store true.
                mutableState.setValue(Boolean.FALSE);
                break;
            case 1:
                // Kinds 1 and 5 go through ReportScreenKt.setDialogOpen with false and true, and
                // kinds 3 and 7 go through setDetailChecked with false and true.
                ReportScreenKt.setDialogOpen(mutableState, false);
                break;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 3:
                ReportScreenKt.setDetailChecked(mutableState, false);
                break;
            case 4:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 5:
                ReportScreenKt.setDialogOpen(mutableState, true);
                break;
            case 6:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 7:
                ReportScreenKt.setDetailChecked(mutableState, true);
                break;
            case 8:
                // Kinds 8, 10, 11, 14, 15, 16, 17, 22 and any unlisted value read the Boolean and
                // store its negation. A state holding true becomes false, and a second call makes
                // it true again. A null value throws NullPointerException on unboxing.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 10:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            case 11:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            case 12:
                // Kinds 12 and 13 store fixed strings, so this state must accept String values.
                mutableState.setValue("settings");
                break;
            case 13:
                mutableState.setValue("backupList");
                break;
            case 14:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            case 15:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            case 16:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            case 17:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            case 18:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 19:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 20: {
                // Reading the static DeviceLoginScreenKt.defaultFlag initializes that class if it
                // has not been initialized already, and the state is then set to false.
                int flag = DeviceLoginScreenKt.defaultFlag;
                mutableState.setValue(Boolean.FALSE);
                break;
            }
            case 21:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 22:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            case 23:
                // Readers of this state must accept null after kind 23.
                mutableState.setValue(null);
                break;
            case 24:
                // The current value is returned as a Float without changing the state. For
                // example, an Integer 3 gives 3.0f.
                return Float.valueOf(((Number) mutableState.getValue()).floatValue());
            case 25:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 26:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 27:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 28:
                mutableState.setValue(OperationStatus.SUCCESS);
                break;
            default:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
        }
        return unit;
    }
}
