/*
 * Starts a feed load as a no-argument callback, but only while neither the refreshing flag nor the
 * loading flag holds true, so a call made during a load does nothing. The mode set at construction
 * picks the block: 0 builds a RefreshFeed, and any other value builds a ReloadFeed. Both blocks
 * get the same list, page and flag holders, and the block is then handed to Y5.z.u with the scope.
 */
package app.video;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ConditionalLauncher implements Function0 {
    /**
     * Fixed at construction; 0 selects RefreshFeed and every other value selects ReloadFeed.
     */
    public final int switchField;
    public final CoroutineScope scope;
    public final S0.c0_2 refreshingState;
    public final S0.c0_2 loadingState;
    public final e1.r_2 items;
    public final S0.b0_2 pageState;
    public final S0.c0_2 feedState;
    public final S0.c0_2 errorState;
    public final S0.c0_2 endState;

    public ConditionalLauncher(CoroutineScope coroutineScope, S0.c0_2 refreshingState, S0.c0_2 loadingState,
            e1.r_2 items, S0.b0_2 pageState, S0.c0_2 feedState, S0.c0_2 errorState, S0.c0_2 endState, int $i) {
        this.switchField = $i;
        this.scope = coroutineScope;
        this.refreshingState = refreshingState;
        this.loadingState = loadingState;
        this.items = items;
        this.pageState = pageState;
        this.feedState = feedState;
        this.errorState = errorState;
        this.endState = endState;
    }

    @Override
    public final Object invoke() {
        int switchField = this.switchField;
        switch (switchField) {
            case 0:
                // Both flags are read at call time; if either is true the call returns Unit
                // without building a block.
                if (!(Boolean) this.refreshingState.getValue() && !(Boolean) this.loadingState.getValue()) {
                    // The list holder is cast to SnapshotStateList through Object, so a holder of
                    // any other type throws ClassCastException here.
                    RefreshFeed block = new RefreshFeed((androidx.compose.runtime.snapshots.SnapshotStateList) (Object) this.items, this.pageState, this.loadingState, this.feedState,
                            this.refreshingState, this.errorState, this.endState);
                    // The lambda ignores its first argument and forwards only the continuation to
                    // the block.
                    Y5.z.u(this.scope, null, null, (Function2) (s, c) -> block.invoke((F5.Continuation) c), 3);
                }
                return Unit.INSTANCE;
            default:
                if (!(Boolean) this.refreshingState.getValue() && !(Boolean) this.loadingState.getValue()) {
                    ReloadFeed block2 = new ReloadFeed((androidx.compose.runtime.snapshots.SnapshotStateList) (Object) this.items, this.pageState, this.loadingState, this.feedState,
                            this.refreshingState, this.errorState, this.endState);
                    Y5.z.u(this.scope, null, null, (Function2) (s, c) -> block2.invoke((F5.Continuation) c), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
