/*
 * Captures the seven arguments of a row-drawing call and replays them on each invoke. invoke casts
 * its two arguments and builds a fresh flag from the stored changed value. It then calls
 * VideoScreens.settingRow or VideoScreens.optionCard depending on mode and returns B5.C_2.a.
 */
package app.video;

public final class ActionBinder implements O5.d_2 {
    public final boolean enabled;
    public final O5.a_2 onAction;
    public final String subtitle;
    public final String message;
    public final String title;
    public final int changed;
    public final int mode;

    public ActionBinder(String title, String subtitle, String message, boolean enabled, O5.a_2 onAction, int changed, int mode) {
        super();
        this.mode = mode;
        this.title = title;
        this.subtitle = subtitle;
        this.message = message;
        this.enabled = enabled;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int flags;
        S0.o_2 composer;
        // Mode 0 replays settingRow, and any other mode replays optionCard with identical
        // arguments.
        switch(this.mode) {
        case 0:
            composer = (S0.o_2)composerArg;
            flags = (Integer)changedArg;
            // The incoming flag is overwritten. The stored changed value with its lowest bit set
            // goes through S0.i_2.N, so changed 6 becomes 7 before that call, while 7 stays 7.
            flags = S0.i_2.N(this.changed | 1);
            VideoScreens.settingRow(this.title, this.subtitle, this.message, this.enabled, this.onAction, composer, flags);
            return B5.C_2.a;
        default:
            composer = (S0.o_2)composerArg;
            flags = (Integer)changedArg;
            flags = S0.i_2.N(this.changed | 1);
            VideoScreens.optionCard(this.title, this.subtitle, this.message, this.enabled, this.onAction, composer, flags);
            return B5.C_2.a;
        }
    }
}
