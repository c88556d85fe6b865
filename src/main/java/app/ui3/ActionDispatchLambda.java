/*
 * Wraps one of four screen functions as a two-argument callback: invoked with a Composer and an
 * Integer, it calls the screen chosen by mode with the three callbacks and the flags captured at
 * construction. The incoming Integer is unboxed and then ignored, so the flag word passed on
 * always comes from the stored flags with their lowest bit set.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import app.ui.GroupSearchPanel;
import app.ui.JobScreens;
import app.car.ui.CarScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionDispatchLambda implements Function2 {
    public final int mode;
    public final Function0 action;
    public final Function1 onChange;
    public final Function0 onDone;
    public final int flags;

    public ActionDispatchLambda(Function0 action, Function1 onChange, Function0 onDone, int flags, int mode) {
        this.mode = mode;
        this.action = action;
        this.onChange = onChange;
        this.onDone = onDone;
        this.flags = flags;
    }

    public final Object invoke(Object composerArg, Object changed) {
        // Mode 0 renders the car list, 1 the group search and 2 the hotel search; any other value,
        // negative ones included, falls through to the job search screen.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                int updateChangedFlags = S0.i_2.N(this.flags | 1);
                CarScreens.CarListScreen(this.action, this.onChange, this.onDone, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changed).intValue();
                int updateChangedFlags2 = S0.i_2.N(this.flags | 1);
                GroupSearchPanel.GroupSearchScreen(this.action, this.onChange, this.onDone, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changed).intValue();
                int updateChangedFlags3 = S0.i_2.N(this.flags | 1);
                HotelScreens.renderHotelSearch(this.action, this.onChange, this.onDone, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changed).intValue();
                int updateChangedFlags4 = S0.i_2.N(this.flags | 1);
                JobScreens.JobSearchScreen(this.action, this.onChange, this.onDone, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
