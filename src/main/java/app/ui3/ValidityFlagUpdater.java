/*
 * Coroutine-style task whose invoke makes a copy through create with the given continuation and
 * runs invokeSuspend on it once. That run reads the user state through QrScanScreen.isFlashOn and
 * may write flagState.
 */
package app.ui3;

/**
 * Sets flagState to TRUE when QrScanScreen.isFlashOn(userState) is false. This task never sets it
 * back to false.
 */
public final class ValidityFlagUpdater extends H5.j_2 implements O5.d_2 {
    public final S0.c0_2 userState;
    public final S0.c0_2 flagState;

    public ValidityFlagUpdater(S0.c0_2 userState, S0.c0_2 flagState, F5.d_2 continuation) {
        super(2, continuation);
        this.userState = userState;
        this.flagState = flagState;
    }

    @Override
    public final F5.d_2 create(Object scope, F5.d_2 continuation) {
        return new ValidityFlagUpdater(this.userState, this.flagState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ValidityFlagUpdater task = (ValidityFlagUpdater) create(scope, (F5.d_2) continuation);
        B5.C_2 unit = B5.C_2.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a.a_2.d(result);
        // A run where isFlashOn returns true makes no write, so the flag keeps its previous value,
        // whatever that was.
        if (!QrScanScreen.isFlashOn(this.userState)) {
            this.flagState.setValue(Boolean.TRUE);
        }
        return B5.C_2.a;
    }
}
