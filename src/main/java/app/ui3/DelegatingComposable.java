/*
 * Defers drawing a labelled switch row. invoke casts its first argument to the composer and
 * ignores the int. It then calls FriendProfileScreens.SwitchItem or SettingsScreens.SettingsSwitch
 * with the stored label, enabled flag and change callback.
 */
package app.ui3;

import app.ui.FriendProfileScreens;
import app.ui.SettingsScreens;
import kotlin.jvm.functions.Function1;

public final class DelegatingComposable implements O5.d_2 {
    public final int classId;
    public final Function1 content;
    public final boolean enabled;
    public final int flags;
    public final String label;

    public DelegatingComposable(String str, boolean z, Function1 function1, int i, int i2) {
        // 0 selects SwitchItem; every other value selects SettingsSwitch.
        this.classId = i2;
        this.label = str;
        this.enabled = z;
        this.content = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int i = this.classId;
        S0.o_2 composer = (S0.o_2) composerArg;
        ((Integer) changed).intValue();
        switch (i) {
            case 0:
                // The lowest bit of the stored flags is set before they pass through S0.i_2.N. For
                // example, flags 4 becomes 5.
                int updatedFlags = S0.i_2.N(this.flags | 1);
                FriendProfileScreens.SwitchItem(this.label, this.enabled, this.content, composer, updatedFlags);
                return B5.C_2.a;
            default:
                int updatedFlags2 = S0.i_2.N(this.flags | 1);
                SettingsScreens.SettingsSwitch(this.label, this.enabled, this.content, composer, updatedFlags2);
                return B5.C_2.a;
        }
    }
}
