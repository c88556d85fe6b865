/*
 * Composable body that, whichever branch mode selects, either calls W() on the composer or emits
 * O0.E4_2.d. The emitted call gets the 16-based shape and a PermissionCards instance built from
 * the two captured states and the launcher, wrapped through a1.RememberComposableLambda.d. Each
 * branch first checks the changed bits before emitting anything.
 */
package app.ui3;

/**
 * The two modes differ only in the int passed to PermissionCards and the key given to a1.RememberComposableLambda.d.
 * Both wrap it in a shape built from 16.
 */
public final class DialogContentLambda implements O5.d_2 {
    /**
     * Zero selects the first branch and any other value falls into default, so PermissionCards
     * receives 1 for every nonzero mode, including negative ones.
     */
    public final int mode;
    public final e.i_2 launcher;
    public final S0.c0_2 stateA;
    public final S0.c0_2 stateB;

    public DialogContentLambda(int mode, S0.c0_2 stateA, S0.c0_2 stateB, e.i_2 launcher) {
        this.mode = mode;
        this.launcher = launcher;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                S0.o_2 composer = (S0.o_2) composerArg;
                S0.t_2 composerImpl;
                // When the low two bits of changedArg equal 2 and F() on the composer returns
                // true, W() is called and nothing is emitted. For example, changed 6 has low bits
                // 2 and takes the W() path if F() agrees, while 7 has low bits 3 and always emits.
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (S0.t_2) composer).F()) {
                    composerImpl.W();
                } else {
                    x0.d_2 shape = x0.e_2.b(16);
                    S0.c0_2 stateA = this.stateA;
                    e.i_2 launcher = this.launcher;
                    S0.c0_2 stateB = this.stateB;
                    O0.E4_2.d(null, shape, null, null, null, a1.RememberComposableLambda.d(1955635987, new PermissionCards(0, stateA, stateB, launcher), composer), composer, 196608, 29);
                }
                return B5.C_2.a;
            }
            default: {
                S0.o_2 composer = (S0.o_2) composerArg;
                S0.t_2 composerImpl;
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (S0.t_2) composer).F()) {
                    composerImpl.W();
                } else {
                    x0.d_2 shape = x0.e_2.b(16);
                    S0.c0_2 stateA = this.stateA;
                    e.i_2 launcher = this.launcher;
                    S0.c0_2 stateB = this.stateB;
                    O0.E4_2.d(null, shape, null, null, null, a1.RememberComposableLambda.d(-476828301, new PermissionCards(1, stateA, stateB, launcher), composer), composer, 196608, 29);
                }
                return B5.C_2.a;
            }
        }
    }
}
