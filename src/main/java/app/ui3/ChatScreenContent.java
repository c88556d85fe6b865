/*
 * Composable body that draws a card with rounded corners of size 20 and places a GroupCardRenderer
 * inside it. The captured enabled flag, scope, index and four state holders are passed down to
 * that renderer. Before drawing, it checks the int argument and the composer and may return early.
 */
package app.ui3;

public final class ChatScreenContent implements O5.d_2 {
    public final boolean enabled;
    public final Y5.x_2 scope;
    public final int index;
    public final S0.c0_2 firstState;
    public final S0.c0_2 secondState;
    public final S0.c0_2 thirdState;
    public final S0.c0_2 fourthState;

    public ChatScreenContent(boolean z, Y5.x_2 coroutineScope, int i, S0.c0_2 mutableState, S0.c0_2 mutableState2, S0.c0_2 mutableState3, S0.c0_2 mutableState4) {
        this.enabled = z;
        this.scope = coroutineScope;
        this.index = i;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        S0.o_2 composer = (S0.o_2) composerArg;
        // The early return happens only when the low two bits equal 2 and F() returns true. For 6
        // (binary 110) the low bits are 2, so F() is consulted; for 7 they are 3, so drawing
        // always proceeds.
        if ((((Number) changed).intValue() & 3) == 2) {
            S0.t_2 composerImpl = (S0.t_2) composer;
            if (composerImpl.F()) {
                composerImpl.W();
                return B5.C_2.a;
            }
        }
        x0.d_2 shapeOfSize = x0.e_2.b(20);
        O0.S_2 style = O0.E4_2.t(n1.t_2.f, composer, 6);
        S0.c0_2 mutableState = this.fourthState;
        Y5.x_2 coroutineScope = this.scope;
        int i = this.index;
        // GroupCardRenderer gets its arguments in constructor order: enabled, scope, index, then
        // states one to four.
        O0.E4_2.d(null, shapeOfSize, style, null, null, a1.RememberComposableLambda.d(1019681199, new GroupCardRenderer(this.enabled, coroutineScope, i, this.firstState, this.secondState, this.thirdState, mutableState), composer), composer, 196608, 25);
        return B5.C_2.a;
    }
}
