/*
 * Draws a single text label with O0.N6.c, using the stored text and colour, size k4.b4_2.b(11),
 * weight V1.k.f and the modifier from o0.b_2.D(g1.o_2.a, 8, 3). Whatever kind holds, the same call
 * runs with the same arguments.
 */
package app.ui3;

public final class LabelTextInvoker implements O5.d_2 {

    public final long color;
    public final int kind;
    public final String text;

    /**
     * The constructor takes text, colour and kind, which differs from the order the fields are
     * declared in.
     */
    public LabelTextInvoker(String text, long color, int kind) {
        this.kind = kind;
        this.text = text;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                S0.o_2 composer = (S0.o_2) composerArg;
                // The label is skipped only when the low two bits of changed equal 2 and
                // composer.F() returns true. In that case W() runs instead. For changed 0 or 1, or
                // when F() is false, the text is drawn.
                if ((((Number) changed).intValue() & 3) != 2 || !((S0.t_2) composer).F()) {
                    long fontSize = k4.b4_2.b(11);
                    V1.k fontWeight = V1.k.f;
                    g1.r_2 modifier = o0.b_2.D(g1.o_2.a, 8, 3);
                    O0.N6.c(this.text, modifier, this.color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597488, 0, 262056);
                } else {
                    ((S0.t_2) composer).W();
                }
                return B5.C_2.a;
            default:
                S0.o_2 composer2 = (S0.o_2) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !((S0.t_2) composer2).F()) {
                    long fontSize2 = k4.b4_2.b(11);
                    V1.k fontWeight2 = V1.k.f;
                    g1.r_2 modifier2 = o0.b_2.D(g1.o_2.a, 8, 3);
                    O0.N6.c(this.text, modifier2, this.color, fontSize2, null, fontWeight2, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 1597488, 0, 262056);
                } else {
                    ((S0.t_2) composer2).W();
                }
                return B5.C_2.a;
        }
    }
}
