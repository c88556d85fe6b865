/*
 * Runs one fixed change on a captured state, chosen by mode, and returns B5.C_2.a, except in mode
 * 24 and the default. Depending on mode it writes false, true or null, flips a Boolean, or reads
 * the value back.
 */
package app.video;

import java.util.List;

public final class StateSetter implements O5.a_2 {
    public final S0.c0_2 state;
    public final int mode;

    public StateSetter(int mode, S0.c0_2 state) {
        super();
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Boolean flag;
        // Modes 0, 6, 8, 10, 11, 12 and 22 write false. Modes 1 to 5, 7, 9, 13, 15 and 21 write
        // true. Modes 14, 17, 18, 19 and 23 write null.
        switch(this.mode) {
        case 0:
            this.state.setValue(Boolean.FALSE);
            return B5.C_2.a;
        case 1:
            flag = true;
            this.state.setValue(flag);
            return B5.C_2.a;
        case 2:
            flag = true;
            this.state.setValue(flag);
            return B5.C_2.a;
        case 3:
            flag = true;
            this.state.setValue(flag);
            return B5.C_2.a;
        case 4:
            flag = true;
            this.state.setValue(flag);
            return B5.C_2.a;
        case 5:
            flag = true;
            this.state.setValue(flag);
            return B5.C_2.a;
        case 6:
            this.state.setValue(Boolean.FALSE);
            return B5.C_2.a;
        case 7:
            flag = true;
            this.state.setValue(flag);
            return B5.C_2.a;
        case 8:
            this.state.setValue(Boolean.FALSE);
            return B5.C_2.a;
        case 9:
            flag = true;
            this.state.setValue(flag);
            return B5.C_2.a;
        case 10:
            this.state.setValue(Boolean.FALSE);
            return B5.C_2.a;
        case 11:
            this.state.setValue(Boolean.FALSE);
            return B5.C_2.a;
        case 12:
            this.state.setValue(Boolean.FALSE);
            return B5.C_2.a;
        case 13:
            flag = true;
            this.state.setValue(flag);
            return B5.C_2.a;
        case 14:
            this.state.setValue((Object)null);
            return B5.C_2.a;
        case 15:
            flag = true;
            this.state.setValue(flag);
            return B5.C_2.a;
        case 16:
            // Modes 16 and 20 flip the stored Boolean. A null value throws NullPointerException on
            // unboxing.
            this.state.setValue(!(Boolean) this.state.getValue());
            return B5.C_2.a;
        case 17:
            this.state.setValue((Object)null);
            return B5.C_2.a;
        case 18:
            this.state.setValue((Object)null);
            return B5.C_2.a;
        case 19:
            this.state.setValue((Object)null);
            return B5.C_2.a;
        case 20:
            this.state.setValue(!(Boolean) this.state.getValue());
            return B5.C_2.a;
        case 21:
            flag = true;
            this.state.setValue(flag);
            return B5.C_2.a;
        case 22:
            this.state.setValue(Boolean.FALSE);
            return B5.C_2.a;
        case 23:
            this.state.setValue((Object)null);
            return B5.C_2.a;
        // Returns the state's value cast to List instead of B5.C_2.a, or null when the state
        // reference itself is null.
        case 24: {
            S0.j1_2 readable = this.state;
            return readable != null ? (List) readable.getValue() : null;
        }
        // Modes above 24 return the current Boolean. A null value throws NullPointerException in
        // booleanValue.
        default:
            flag = (Boolean)this.state.getValue();
            flag.booleanValue();
            return flag;
        }
    }
}
