/*
 * Recomposes one of three composables that take only change flags, chosen by kind: 0, 2 or 17.
 * invoke ignores its second argument, passes the stored flags with bit 0 set through S0.i_2.N, and
 * returns Unit; any other kind throws IllegalStateException.
 */
package p3;

import app.account.ui.UpdateDialogKt;

/**
 * Recompose blocks of composables that take only their change flags, merged by R8; kind picks
 * the composable. Kind 0: AboutContentKt.OfficialAccountSection; kind 2: UpdateDialogKt.UpdateChecker;
 * kind 17: app.ui.ProfileUiKt.showRequestSent.
 */
@SuppressWarnings("rawtypes")
public final class FlagsOnlyRecompose implements kotlin.jvm.functions.Function2 {
    private final int changed;
    private final int kind;

    public FlagsOnlyRecompose(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        switch (kind) {
            case 0:
                app.account.ui.AboutContentKt.OfficialAccountSection(S0.i_2.N(changed | 1), (S0.o_2) composer);
                return kotlin.Unit.INSTANCE;
            case 2:
                // Kind 2 casts the composer to the Compose runtime's Composer, while kinds 0 and
                // 17 cast it to S0.o_2; a composer of the wrong type fails with
                // ClassCastException.
                UpdateDialogKt.UpdateChecker(S0.i_2.N(changed | 1), (androidx.compose.runtime.Composer) composer);
                return kotlin.Unit.INSTANCE;
            case 17:
                app.ui.ProfileUiKt.showRequestSent(S0.i_2.N(changed | 1), (S0.o_2) composer);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("p3.FlagsOnlyRecompose kind " + kind);
        }
    }
}
