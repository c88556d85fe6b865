/*
 * Composable dispatcher that calls one of four composables taking a single boolean, chosen by
 * mode. Mode 0 calls LoginScreens.Underline, 1 calls CoverPreviewKt.showUploadStatus, 2 calls
 * StarPathComposables.drawGrowthHeader, and any other value calls VoiceCallScreen.CallToggle. Each
 * branch unboxes the changed argument without using it and passes the stored flags with bit 0 set
 * through S0.i_2.N.
 */
package app.ui3;

import app.ui.VoiceCallScreen;

public final class DispatchLambda implements O5.d_2 {
    /**
     * mode is only read in invoke. Any value other than 0, 1 or 2, negatives included, falls to
     * the CallToggle branch.
     */
    public final int flags,mode;

    /**
     * Passed unchanged as the first argument of whichever composable mode selects.
     */
    public final boolean enabled;

    public DispatchLambda(boolean enabled, int flags, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o_2 composer;
        switch (this.mode) {
            case 0:
                {
                    composer = (S0.o_2) obj;
                    ((Integer) obj2).intValue();
                    // flags with bit 0 set, so 0 becomes 1 and 2 becomes 3, goes through S0.i_2.N
                    // and is passed last.
                    int l = S0.i_2.N(this.flags | 1);
                    boolean v = this.enabled;
                    LoginScreens.Underline(v, composer, l);
                    return B5.C_2.a;
                }
            case 1:
                {
                    composer = (S0.o_2) obj;
                    ((Integer) obj2).intValue();
                    int l = S0.i_2.N(this.flags | 1);
                    boolean v = this.enabled;
                    CoverPreviewKt.showUploadStatus(v, composer, l);
                    return B5.C_2.a;
                }
            case 2 :
                {
                    composer = (S0.o_2) obj;
                    ((Integer) obj2).intValue();
                    int i = S0.i_2.N(this.flags | 1);
                    boolean enabled = this.enabled;
                    StarPathComposables.drawGrowthHeader(enabled, composer, i);
                    return B5.C_2.a;
                }
            default:
                {
                    composer = (S0.o_2) obj;
                    ((Integer) obj2).intValue();
                    // The local names differ from the other branches, but the values are the same:
                    // flags with bit 0 set through N, and enabled as the boolean.
                    int imeAction = S0.i_2.N(this.flags | 1);
                    boolean muted = this.enabled;
                    VoiceCallScreen.CallToggle(muted, composer, imeAction);
                    return B5.C_2.a;
                }
        }
    }
}
