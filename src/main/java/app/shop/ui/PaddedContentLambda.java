/*
 * Draws the inner surface for VideoControls. When not skipped, it hands O0.c6_2.a a modifier built
 * from R0.q_2 sizes, the stored shape and elevation, the long from overlayState.a, and a
 * remembered O0.a1_2 that combines the content, body and footer slots.
 */
package app.shop.ui;

public final class PaddedContentLambda implements O5.d_2 {
    public final graphicslayer.T_2 icon;
    public final O0.V0_2 overlayState;
    public final float elevation;
    public final a1.e_2 content;
    public final O5.d_2 body;
    public final a1.e_2 footer;

    /**
     * Argument order differs from field order: the fourth parameter becomes content and the last
     * becomes footer, so VideoControls' composableLambda2 ends up in content and its
     * composableLambda in footer.
     */
    public PaddedContentLambda(graphicslayer.T_2 shape, O0.V0_2 overlayState, float f, a1.e_2 composableLambda, O5.d_2 function2, a1.e_2 composableLambda2) {
        this.icon = shape;
        this.overlayState = overlayState;
        this.elevation = f;
        this.content = composableLambda;
        this.body = function2;
        this.footer = composableLambda2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o_2 composer = (S0.o_2) obj;
        int flags = ((Number) obj2).intValue();
        S0.t_2 t = (S0.t_2) composer;
        // The gate receives bit 0 and whether (flags & 3) differs from 2; with flags 2, both
        // inputs are false.
        if (collections.T(flags & 1, (flags & 3) != 2)) {
            g1.r_2 paddedModifier = o0.K0.i(o0.K0.n(R0.q_2.d), 0.0f, R0.q_2.b, 1);
            long color = this.overlayState.a;
            a1.e_2 composableLambda = this.footer;
            a1.e_2 composableLambda2 = this.content;
            O5.d_2 function2 = this.body;
            a1.e_2 wrappedContent = a1.RememberComposableLambda.d(1782015378, new O0.a1_2(composableLambda2, function2, composableLambda, 0), t);
            O0.c6_2.a(paddedModifier, this.icon, color, 0L, this.elevation, 0.0f, null, wrappedContent, t, 12582918, 104);
        } else {
            collections.W();
        }
        return B5.C_2.a;
    }
}
