package app.ui2;

/** An R8 outline of the me tab's compiled code (app.ui3.ProfileUiKt.ProfileScreen). */
public final class ComposeHelpers {
    private ComposeHelpers() { }

    /** A spacer of the given height, then the state's value. */
    public static Object spaceAndGet(g1.r_2 modifier, float height, S0.o_2 composer, S0.c0_2 state) {
        o0.b_2.h(composer, o0.K0.g(modifier, height));
        return state.getValue();
    }
}
