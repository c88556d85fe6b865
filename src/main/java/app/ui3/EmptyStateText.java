/*
 * Draws a 16-unit icon as composable content, with a tint that depends on whether `messages` is
 * empty. `variant` 0 uses the icon from `i4.v4_2.c()`; any other value uses `i4.a6_2.a()` and a
 * different fixed color. When the low two bits of the changed argument equal 2 and `composer.F()`
 * returns true, only `composer.W()` runs and nothing is drawn.
 */
package app.ui3;

import app.ui.theme.AppColors;

public final class EmptyStateText implements O5.d_2 {
    public final int variant;
    /**
     * Only its emptiness is read, and that read happens during composition.
     */
    public final e1.r_2 messages;

    public EmptyStateText(e1.r_2 messageList, int i) {
        this.variant = i;
        this.messages = messageList;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.variant) {
            case 0: {
                S0.o_2 composerHandle = (S0.o_2) composerArg;
                S0.t_2 composer;
                // The `&&` short-circuits, so the cast and `F()` run only when the low bits equal
                // 2.
                if ((((Number) changed).intValue() & 3) == 2 && (composer = (S0.t_2) composerHandle).F()) {
                    composer.W();
                } else {
                    t1.f_2 icon = i4.v4_2.c();
                    S0.t_2 composer2 = (S0.t_2) composerHandle;
                    // The `c0` call with a branch-specific key and the `t()` call below bracket
                    // the tint computation; each branch uses its own key.
                    composer2.c0(1949403514);
                    // Hint color while the list is empty
                    long tint = messages.isEmpty() ? AppColors.getHintColor(composer2) : graphicslayer.C_2.d(4279600241L);
                    composer2.t();
                    // Passes no content description, a modifier sized 16 from `g1.o_2.a`, and the
                    // constant flags 432 and 0.
                    O0.I2_2.a(icon, null, o0.K0.o(g1.o_2.a, 16), tint, composer2, 432, 0);
                }
                return B5.C_2.a;
            }
            default: {
                S0.o_2 composerHandle2 = (S0.o_2) composerArg;
                S0.t_2 composer3;
                if ((((Number) changed).intValue() & 3) == 2 && (composer3 = (S0.t_2) composerHandle2).F()) {
                    composer3.W();
                } else {
                    t1.f_2 icon2 = i4.a6_2.a();
                    S0.t_2 composer4 = (S0.t_2) composerHandle2;
                    composer4.c0(1949423898);
                    long tint2 = messages.isEmpty() ? AppColors.getHintColor(composer4) : graphicslayer.C_2.d(4293870660L);
                    composer4.t();
                    O0.I2_2.a(icon2, null, o0.K0.o(g1.o_2.a, 16), tint2, composer4, 432, 0);
                }
                return B5.C_2.a;
            }
        }
    }
}
