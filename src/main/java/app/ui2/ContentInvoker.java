/*
 * Adapts a one-argument callback to ChatSheets.launchOnceOnShow. The constructor captures fifteen
 * values, and each invoke forwards all of them in constructor order, using the argument only for
 * its type cast. GestureInputHandler2 builds a new one on each of its invoke calls and hands it to
 * app.gesture.R1_2.d. Field names here need not match the caller's: its position and enabled
 * states arrive here as layoutState and scrollState.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ContentInvoker implements Function1 {
    public final CoroutineScope scope;

    public final S0.c0_2 state;
    public final g0.d_2 cache;
    public final g0.d_2 settings;
    public final Function0 onComplete;
    public final S0.j1_2 focusState;
    public final S0.j1_2 inputState;
    public final S0.c0_2 layoutState;
    public final S0.c0_2 scrollState;
    public final S0.c0_2 listState;
    public final S0.c0_2 dismissState;
    public final S0.a0_2 offsetX;
    public final S0.a0_2 offsetY;
    public final S0.c0_2 selection;
    public final S0.c0_2 onResult;

    /**
     * Fields keep the parameter order, which is the exact order launchOnceOnShow takes them in.
     */
    public ContentInvoker(CoroutineScope coroutineScope, S0.c0_2 snapshotStateOfState, g0.d_2 animatable, g0.d_2 animatable2, Function0 function0, S0.j1_2 readableState, S0.j1_2 readableState2, S0.c0_2 snapshotStateOfState2, S0.c0_2 snapshotStateOfState3, S0.c0_2 snapshotStateOfState4, S0.c0_2 snapshotStateOfState5, S0.a0_2 derivedStateOf, S0.a0_2 derivedStateOf2, S0.c0_2 snapshotStateOfState6, S0.c0_2 snapshotStateOfState7) {
        this.scope = coroutineScope;
        this.state = snapshotStateOfState;
        this.cache = animatable;
        this.settings = animatable2;
        this.onComplete = function0;
        this.focusState = readableState;
        this.inputState = readableState2;
        this.layoutState = snapshotStateOfState2;
        this.scrollState = snapshotStateOfState3;
        this.listState = snapshotStateOfState4;
        this.dismissState = snapshotStateOfState5;
        this.offsetX = derivedStateOf;
        this.offsetY = derivedStateOf2;
        this.selection = snapshotStateOfState6;
        this.onResult = snapshotStateOfState7;
    }

    /**
     * The argument must be an m1.b_2, or the cast throws ClassCastException before
     * launchOnceOnShow runs; that call's own result is dropped and Unit is returned.
     */
    @Override
    public final Object invoke(Object obj) {
        m1.b_2 drawScopeOffset = (m1.b_2) obj;
        ChatSheets.launchOnceOnShow(this.scope, this.state, this.cache, this.settings, this.onComplete, this.focusState, this.inputState, this.layoutState, this.scrollState, this.listState, this.dismissState, this.offsetX, this.offsetY, this.selection, this.onResult);
        return Unit.INSTANCE;
    }
}
