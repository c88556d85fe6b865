package app.widgets;

import app.video.StatusUi;

/**
 * Restart of a composable whose only parameter is its changed flags (in no file; written from StatusUi's
 * call): kind 27 is StatusUi.drawUploadState, the one kind that a file creates.
 */
public final class IntRestartLambda implements O5.d_2 {
    public final int changed;
    public final int kind;

    public IntRestartLambda(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        StatusUi.drawUploadState(S0.i_2.N(changed | 1), (S0.o_2) composerArg);
        return B5.C_2.a;
    }
}
