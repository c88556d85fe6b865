/*
 * Pointer-input handler for a pager. On each invocation it packs the stored scope, event callback,
 * drag animatable, threshold, pager state and page list into a new PagerPointerHandler2 and hands
 * it to CoroutineOps.detectGestures along with the pointer scope.
 */
package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import app.base.Unit;
import app.concurrent.CoroutineScope;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.snapshot.StateHolder;
import app.gesture.CoroutineOps;
import app.ui.home.Animatable;

public final class PagerPointerHandler implements PointerInputEventHandler {
    public final CoroutineScope scope;
    public final Function1 onEvent;
    public final Animatable dragState;
    public final float threshold;
    public final StateHolder pagerState;
    public final List pages;

    public PagerPointerHandler(CoroutineScope coroutineScope, Function1 function1, Animatable animatable, float threshold, StateHolder stateHolder, List list) {
        this.scope = coroutineScope;
        this.onEvent = function1;
        this.dragState = animatable;
        this.threshold = threshold;
        this.pagerState = stateHolder;
        this.pages = list;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // The gesture handler is built fresh on every call from the final fields; its last
        // constructor argument is passed as null.
        Object result = CoroutineOps.detectGestures(pointerInputScope, new PagerPointerHandler2(this.scope, this.onEvent, this.dragState, this.threshold, this.pagerState, this.pages, null), continuation);
        // If detection suspended, the COROUTINE_SUSPENDED marker goes back to the caller so the
        // coroutine can resume later. Any other result completes the call with Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
