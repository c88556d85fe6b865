/*
 * Keeps the view model, sixteen callbacks and two change-flag words of one
 * ProfileUiKt.ProfileScreen call. invoke composes that screen again with the composer it receives.
 */
package app.ui3;

import app.chat2.AuthViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart lambda of ProfileUiKt.ProfileScreen: composes the me tab again with its 16 callbacks. */
public final class ProfileScreenUpdater implements Function2 {
    private final AuthViewModel viewModel;
    private final O5.a_2[] actions;
    private final int changed;
    private final int changed1;

    public ProfileScreenUpdater(AuthViewModel viewModel, O5.a_2 a0, O5.a_2 a2, O5.a_2 a3, O5.a_2 a4, O5.a_2 a5, O5.a_2 a6,
            O5.a_2 a7, O5.a_2 a8, O5.a_2 a9, O5.a_2 a10, O5.a_2 a11, O5.a_2 a12, O5.a_2 a13, O5.a_2 a14, O5.a_2 a15,
            O5.a_2 a16, int changed, int changed1) {
        this.viewModel = viewModel;
        // The callbacks keep their argument order, so a[0] is a0 and a[1] through a[15] are a2
        // through a16; there is no a1 parameter.
        this.actions = new O5.a_2[] {a0, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16};
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        O5.a_2[] a = actions;
        ProfileUiKt.ProfileScreen(viewModel, a[0], a[1], a[2], a[3], a[4], a[5], a[6], a[7], a[8], a[9], a[10], a[11],
                a[12], a[13], a[14], a[15], (S0.o_2) composer, S0.i_2.N(changed | 1), S0.i_2.N(changed1));
        return Unit.INSTANCE;
    }
}
