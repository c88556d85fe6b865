/*
 * Stores the held Moment into the state holder when invoked; every kind does the same write, so
 * kind does not change the result.
 */
package app.ui3;

import com.belleno.app.data.model.Moment;

public final class MomentSetter implements O5.a_2 {

    public final int kind;

    public final Moment moment;
    public final S0.c0_2 state;

    /**
     * Kind is the last parameter; the moment and state are kept as given, and a null moment is
     * simply stored.
     */
    public MomentSetter(Moment moment, S0.c0_2 mutableState, int i) {
        this.kind = i;
        this.moment = moment;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        B5.C_2 unit = B5.C_2.a;
        Moment moment = this.moment;
        S0.c0_2 mutableState = this.state;
        switch (this.kind) {
            case 0:
                graphicslayer.G_2 brush = CoverPreviewKt.backgroundBrush;
                mutableState.setValue(moment);
                return unit;
            case 1:
                mutableState.setValue(moment);
                return unit;
            case 2:
                mutableState.setValue(moment);
                return unit;
            default:
                mutableState.setValue(moment);
                return unit;
        }
    }
}
