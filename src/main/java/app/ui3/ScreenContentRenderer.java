/*
 * Draws one card for content and state, choosing one of four variants by kind. Each variant either
 * skips, or calls O0.E4_2.d with x0.e_2.b(16) and a remembered lambda wrapping ScreenCardContent.
 * Kinds 0 and 2 pass no third argument, while kind 1 and the default also pass a value derived
 * from the composer.
 */
package app.ui3;

public final class ScreenContentRenderer implements O5.d_2 {
    public final int kind;
    public final e.i_2 content;
    /**
     * Shared with every ScreenCardContent this class builds.
     */
    public final S0.c0_2 state;

    public ScreenContentRenderer(e.i_2 function2, S0.c0_2 mutableState, int i) {
        this.kind = i;
        this.content = function2;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                S0.o_2 composer2 = (S0.o_2) obj;
                S0.t_2 composerImpl;
                // Skip the card when nothing changed and the composer allows skipping
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (S0.t_2) composer2).F()) {
                    composerImpl.W();
                } else {
                    // The inner kind is not the outer one: kind 0 builds ScreenCardContent kind 0,
                    // kind 1 uses 2, kind 2 uses 4 and the default uses 7.
                    O0.E4_2.d(null, x0.e_2.b(16), null, null, null, a1.RememberComposableLambda.d(-441281079, new ScreenCardContent(this.content, this.state, 0), composer2), composer2, 196608, 29);
                }
                return B5.C_2.a;
            }
            case 1: {
                S0.o_2 composer3 = (S0.o_2) obj;
                S0.t_2 composerImpl2;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl2 = (S0.t_2) composer3).F()) {
                    composerImpl2.W();
                } else {
                    // The third argument is O0.E4_2.t applied to field p of the value the composer
                    // returns for O0.z0_2.a, read on each draw.
                    O0.E4_2.d(null, x0.e_2.b(16), O0.E4_2.t(((O0.y0_2) ((S0.t_2) composer3).k(O0.z0_2.a)).p, composer3, 0), null, null, a1.RememberComposableLambda.d(487699875, new ScreenCardContent(this.content, this.state, 2), composer3), composer3, 196608, 25);
                }
                return B5.C_2.a;
            }
            case 2: {
                S0.o_2 composer4 = (S0.o_2) obj;
                S0.t_2 composerImpl3;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl3 = (S0.t_2) composer4).F()) {
                    composerImpl3.W();
                } else {
                    O0.E4_2.d(null, x0.e_2.b(16), null, null, null, a1.RememberComposableLambda.d(806060320, new ScreenCardContent(this.content, this.state, 4), composer4), composer4, 196608, 29);
                }
                return B5.C_2.a;
            }
            default: {
                S0.o_2 composer5 = (S0.o_2) obj;
                S0.t_2 composerImpl4;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl4 = (S0.t_2) composer5).F()) {
                    composerImpl4.W();
                } else {
                    O0.E4_2.d(null, x0.e_2.b(16), O0.E4_2.t(((O0.y0_2) ((S0.t_2) composer5).k(O0.z0_2.a)).p, composer5, 0), null, null, a1.RememberComposableLambda.d(-829633367, new ScreenCardContent(this.content, this.state, 7), composer5), composer5, 196608, 25);
                }
                return B5.C_2.a;
            }
        }
    }
}
