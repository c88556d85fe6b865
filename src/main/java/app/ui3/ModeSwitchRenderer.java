/*
 * Repeats a call that takes one float. Kind 0 goes to ComposableWidgets.SpacerDivider and any
 * other kind goes to CallMessageUtils.uploadProgress. Each gets the stored value and the stored
 * changed mask ORed with 1 through S0.i_2.N.
 */
package app.ui3;

import app.address.ComposableWidgets;
import app.ui3.CallMessageUtils;

public final class ModeSwitchRenderer implements O5.d_2 {

    public final float value;

    public final int changed;

    public final int kind;

    /**
     * Here the caller chooses kind directly, unlike ModeSwitchInvoker. For example, kind 2 also
     * reaches uploadProgress.
     */
    public ModeSwitchRenderer(float value, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                S0.o_2 composer = (S0.o_2) composerArg;
                ((Integer) changedArg).intValue();
                ComposableWidgets.SpacerDivider(this.value, composer, S0.i_2.N(this.changed | 1));
                return B5.C_2.a;
            default:
                S0.o_2 composer2 = (S0.o_2) composerArg;
                ((Integer) changedArg).intValue();
                CallMessageUtils.uploadProgress(this.value, composer2, S0.i_2.N(this.changed | 1));
                return B5.C_2.a;
        }
    }
}
