/*
 * Composable text label showing a count over a total, coloured with AppColors.focusColor. It calls
 * impl.W instead when the low two bits of the change mask equal 2 and impl.F() returns true.
 */
package app.ui3;

import app.ui.theme.AppColors;

public final class PageCounterLabel implements O5.d_2 {
    public final String counter;
    public final int total;

    public PageCounterLabel(String counter, int total) {
        this.counter = counter;
        this.total = total;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        S0.o_2 composer = (S0.o_2) o1;
        S0.t_2 impl;
        if ((((Number) o2).intValue() & 3) == 2 && (impl = (S0.t_2) composer).F()) {
            impl.W();
        } else {
            // The left side is the length of counter: "abc" with total 10 gives "3/10".
            String label = counter.length() + "/" + this.total;
            long size = k4.b4_2.b(12);
            long color = AppColors.focusColor(composer);
            O0.N6.c(label, o0.K0.e(g1.o_2.a, 1.0F), color, size, null, null, null, 0L, null, new c2.k(6), 0L, 0, false, 0, 0,
                    null, null, composer, 25008, 0, 261096);
        }
        return B5.C_2.a;
    }
}
