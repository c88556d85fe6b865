/*
 * Defers drawing a labelled button. invoke casts its first argument to the composer; getClass on a
 * null int argument throws. It then calls IdentityScreens.ActionButton or
 * AuthScreens.primaryButton with the label, two booleans, the click callback and both flag values.
 */
package app.ui3;

public final class ParamsComposable implements O5.d_2 {
    public final int classId;
    public final O5.a_2 content;
    public final boolean enabled;
    public final int flags1;
    public final int flags2;
    public final String label;
    public final boolean selected;

    public ParamsComposable(String str, boolean z, boolean z2, O5.a_2 function0, int i, int i2, int i3) {
        // 0 selects ActionButton; any other value selects primaryButton.
        this.classId = i3;
        this.label = str;
        this.enabled = z;
        this.selected = z2;
        this.content = function0;
        this.flags1 = i;
        this.flags2 = i2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.classId) {
            case 0:
                S0.o_2 composer = (S0.o_2) composerArg;
                ((Integer) changed).getClass();
                // Only flags1 gets its lowest bit set and goes through S0.i_2.N; flags2 is passed
                // unchanged. For example, flags1 2 and flags2 8 reach the callee as N(3) and 8.
                int updatedFlags = S0.i_2.N(this.flags1 | 1);
                O5.a_2 function0 = this.content;
                int i = this.flags2;
                IdentityScreens.ActionButton(this.label, this.enabled, this.selected, function0, composer, updatedFlags, i);
                return B5.C_2.a;
            default:
                S0.o_2 composer2 = (S0.o_2) composerArg;
                ((Integer) changed).getClass();
                int updatedFlags2 = S0.i_2.N(this.flags1 | 1);
                O5.a_2 function02 = this.content;
                int i2 = this.flags2;
                AuthScreens.primaryButton(this.label, this.enabled, this.selected, function02, composer2, updatedFlags2, i2);
                return B5.C_2.a;
        }
    }
}
