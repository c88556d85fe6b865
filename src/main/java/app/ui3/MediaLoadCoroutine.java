/*
 * Starts a "video" call on the CallViewModel for mediaIndex the first time it runs with muted
 * false and the visible state true, using the loaded state as a one-shot latch. invoke builds a
 * fresh instance through create and runs its body straight away.
 */
package app.ui3;

import app.chat2.CallViewModel;

public final class MediaLoadCoroutine extends H5.j_2 implements O5.d_2 {
    public final boolean muted;
    public final CallViewModel player;
    public final int mediaIndex;
    public final S0.c0_2 visibleState;
    public final S0.c0_2 loadedState;

    public MediaLoadCoroutine(boolean muted, CallViewModel player, int mediaIndex, S0.c0_2 visibleState, S0.c0_2 loadedState, F5.d_2 continuation) {
        super(2, continuation);
        this.muted = muted;
        this.player = player;
        this.mediaIndex = mediaIndex;
        this.visibleState = visibleState;
        this.loadedState = loadedState;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        S0.c0_2 visibleState = this.visibleState;
        S0.c0_2 loadedState = this.loadedState;
        return new MediaLoadCoroutine(this.muted, this.player, this.mediaIndex, visibleState, loadedState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MediaLoadCoroutine) create((Y5.x_2) scope, (F5.d_2) continuation)).invokeSuspend(B5.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a.a_2.d(result);
        // Start only once, the first time the item becomes visible
        if (!this.muted && ((Boolean) this.visibleState.getValue()).booleanValue()) {
            S0.c0_2 loadedState = this.loadedState;
            if (!((Boolean) loadedState.getValue()).booleanValue()) {
                // The latch is set before startCall runs, so a later run finds it true and skips,
                // even if startCall throws; while muted is true or the visible state is false, the
                // latch stays unset and a later run can still start the call.
                loadedState.setValue(Boolean.TRUE);
                this.player.startCall(this.mediaIndex, "video");
            }
        }
        return B5.C_2.a;
    }
}
