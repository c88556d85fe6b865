/*
 * Renders video controls by handing the first callback, a modifier, a scroll config and a
 * remembered PaddedContentLambda to O0.k.d. It fills in default modifier, shape, elevation value,
 * overlay state and scroll config. Before that, it merges the caller's changed-flags with its own
 * checks so the body can be skipped. Afterwards it registers an O0.Z0_2 with the recompose scope,
 * holding the values actually used, so the scope can run again with them.
 */
package app.shop.ui;

public abstract class ControlsDefaults {
    public static final o0.B0_2 defaultStyle = o0.b_2.g(0.0f, 0.0f, 6, 8, 3);
    public static final float smallPadding = 8;
    public static final float largePadding = 12;

    public static final void VideoControls(O5.a_2 function0, a1.e_2 composableLambda, g1.r_2 modifier, O5.d_2 function2, graphicslayer.T_2 shape, float f, O0.V0_2 overlayState, h2.t_2 scrollConfig, a1.e_2 composableLambda2, S0.o_2 composer, int i) {
        g1.r_2 modifier2;
        graphicslayer.T_2 shape2;
        O0.V0_2 overlayState2;
        h2.t_2 scrollConfig2;
        S0.t_2 t2 = (S0.t_2) composer;
        t2.e0(219718641);
        // Mark which parameters changed so the body can be skipped when nothing did.
        int dirty;
        if ((i & 6) == 0) {
            dirty = (t2.i(function0) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        // Each parameter owns three bits starting at 3·index+1; 0x180 marks the modifier's slot
        // without checking it, and 0x2000 does the same for the shape.
        int dirty2 = ((i & 0x30) == 0 ? dirty | (t2.i(composableLambda) ? 32 : 16) : dirty) | 0x180;
        if ((i & 0xC00) == 0) {
            dirty2 |= t2.i(function2) ? 0x800 : 0x400;
        }
        if ((i & 0x6000) == 0) {
            dirty2 |= 0x2000;
        }
        int v = 0xC00000 | ((i & 0x180000) == 0 ? 0xB0000 | dirty2 : 0x30000 | dirty2);
        if ((i & 0x6000000) == 0) {
            v |= t2.i(composableLambda2) ? 0x4000000 : 0x2000000;
        }
        // The body runs only when the gate call returns true for bit 0 and for whether any
        // parameter's bits differ from the pattern 0x2492492; otherwise the caller's values are
        // kept.
        if (textparams.T(v & 1, (v & 0x2492493) != 0x2492492)) {
            textparams.Y();
            int v2;
            if ((i & 1) != 0 && !textparams.C()) {
                textparams.W();
                shape2 = shape;
                overlayState2 = overlayState;
                scrollConfig2 = scrollConfig;
                // Clearing bits 13 to 15 and 19 to 21 drops the shape's and the overlay state's
                // change bits before they are passed on.
                v2 = v & -0x38E001;
                modifier2 = modifier;
            } else {
                modifier2 = g1.o_2.a;
                O0.Y0_2 defaults = O0.Y0_2.a;
                shape2 = O0.X4_2.b(R0.q_2.c, t2);
                f = O0.Y0_2.c;
                O0.Y0_2 defaults2 = O0.Y0_2.a;
                overlayState2 = O0.Y0_2.b(t2);
                v2 = v & -0x38E001;
                scrollConfig2 = new h2.t_2(false, 3);
            }
            t2.r();
            // In the flags for O0.k.d, the first callback's bits stay at 1 to 3, and the scroll
            // config's bits at 22 to 24 move down to 7 to 9 through the shift by 15.
            O0.k.d(function0, o0.K0.u(modifier2), scrollConfig2, a1.RememberComposableLambda.d(1108953335, new PaddedContentLambda(shape2, overlayState2, f, composableLambda2, function2, composableLambda), t2), t2, v2 & 0xE | 0xC00 | v2 >> 15 & 0x380);
        } else {
            textparams.W();
            modifier2 = modifier;
            shape2 = shape;
            overlayState2 = overlayState;
            scrollConfig2 = scrollConfig;
        }
        S0.x0_2 recomposeScope = t2.u();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new O0.Z0_2(function0, composableLambda, modifier2, function2, shape2, f, overlayState2, scrollConfig2, composableLambda2, i));
        }
    }
}
