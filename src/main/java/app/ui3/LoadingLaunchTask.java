/*
 * Starts the publish step once per loading cycle: when autoStart is set and loadingState is not
 * already true, it marks loading, clears the previous result and hands PublishMoment2, with every
 * captured state, to Y5.z.u. If either condition fails, invoke returns without touching any state.
 */
package app.ui3;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadingLaunchTask implements Function0 {
    public final boolean autoStart;
    public final CoroutineScope scope;
    public final S0.c0_2 loadingState;
    public final S0.c0_2 resultState;
    public final Context context;
    public final Function1 onResult;
    public final S0.c0_2 progressState;
    public final S0.c0_2 errorState;
    public final S0.c0_2 retryState;

    public LoadingLaunchTask(boolean autoStart, CoroutineScope coroutineScope, S0.c0_2 loadingState, S0.c0_2 resultState, Context context, Function1 onResult, S0.c0_2 progressState, S0.c0_2 errorState, S0.c0_2 retryState) {
        this.autoStart = autoStart;
        this.scope = coroutineScope;
        this.loadingState = loadingState;
        this.resultState = resultState;
        this.context = context;
        this.onResult = onResult;
        this.progressState = progressState;
        this.errorState = errorState;
        this.retryState = retryState;
    }

    @Override
    public final Object invoke() {
        // loadingState must hold a non-null Boolean or the unboxing throws; setting it to true
        // before the hand-off means a second invoke while it stays true does nothing.
        if (this.autoStart && !((Boolean) this.loadingState.getValue()).booleanValue()) {
            this.loadingState.setValue(Boolean.TRUE);
            // Both the loading flag and the cleared result are written before the hand-off, so
            // PublishMoment2 receives them already in that state.
            this.resultState.setValue(null);
            Y5.z.u(this.scope, null, null, (Function2) (s, c) -> PublishMoment2Kt.PublishMoment2(this.context, this.onResult, this.progressState, this.resultState, this.loadingState, this.errorState, this.retryState, (F5.Continuation) c), 3);
        }
        return Unit.INSTANCE;
    }
}
