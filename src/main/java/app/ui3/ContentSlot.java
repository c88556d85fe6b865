/*
 * Two-argument callback that calls one of two composables with a stored modifier and ints, and the
 * classId set by the constructor chooses which. The first argument must be a composer. The second
 * is only checked for null.
 */
package app.ui3;

public final class ContentSlot implements O5.d_2 {
    public final int classId;
    public final int firstValue;
    public final g1.r_2 modifier;
    public final int secondValue;

    public ContentSlot(int firstValue, g1.r_2 modifier, int secondValue) {
        classId = 0;
        this.firstValue = firstValue;
        this.modifier = modifier;
        this.secondValue = secondValue;
    }

    public ContentSlot(g1.r_2 modifier, int firstValue, int secondValue) {
        classId = 1;
        this.modifier = modifier;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int classId = this.classId;
        S0.o_2 composer = (S0.o_2) composerArg;
        ((Integer) flagsArg).getClass();
        switch (classId) {
            case 0:
                {
                    // In this case secondValue carries the flags: 6 becomes 6 | 1 = 7 before
                    // S0.i_2.N. In the other case firstValue plays this role.
                    int changedFlags = S0.i_2.N(secondValue | 1);
                    app.ui.L_2.e(this.firstValue, changedFlags, composer, this.modifier);
                    return B5.C_2.a;
                }
            default:
                {
                    int changedFlags = S0.i_2.N(this.firstValue | 1);
                    g1.r_2 modifier = this.modifier;
                    y0.b_2.b(changedFlags, secondValue, composer, modifier);
                    return B5.C_2.a;
                }
        }
    }
}
