/*
 * Pointer-input handler that runs a GestureHandlerCoroutine through app.gesture.S1_2.f. It only
 * stores its seventeen arguments. Each invoke builds a new GestureHandlerCoroutine from them in
 * constructor order, so the two booleans, the states, the animatables and the tap callback reach
 * that coroutine unchanged and shared by reference.
 */
package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class PointerHandlerLambda implements PointerInputEventHandler {
    public final boolean enabled;
    public final boolean visible;
    public final S0.j1_2 state;
    public final S0.c0_2 scope;
    public final S0.c0_2 offset;
    public final CoroutineScope scroll;
    public final S0.c0_2 layout;
    public final g0.d_2 dragState;
    public final g0.d_2 flingState;
    public final Function0 onTap;
    public final S0.j1_2 focusState;
    public final S0.c0_2 onLongPress;
    public final S0.c0_2 onDrag;
    public final S0.a0_2 onStart;
    public final S0.a0_2 onEnd;
    public final S0.c0_2 onCancel;
    public final S0.c0_2 onSettled;

    /**
     * Fields match parameter order one to one, and invoke passes them on in that same order, so
     * changing either order changes what GestureHandlerCoroutine receives.
     */
    public PointerHandlerLambda(boolean z, boolean z2, S0.j1_2 readableState, S0.c0_2 snapshotStateOfState, S0.c0_2 snapshotStateOfState2, CoroutineScope coroutineScope, S0.c0_2 snapshotStateOfState3, g0.d_2 animatable, g0.d_2 animatable2, Function0 function0, S0.j1_2 readableState2, S0.c0_2 snapshotStateOfState4, S0.c0_2 snapshotStateOfState5, S0.a0_2 derivedStateOf, S0.a0_2 derivedStateOf2, S0.c0_2 snapshotStateOfState6, S0.c0_2 snapshotStateOfState7) {
        this.enabled = z;
        this.visible = z2;
        this.state = readableState;
        this.scope = snapshotStateOfState;
        this.offset = snapshotStateOfState2;
        this.scroll = coroutineScope;
        this.layout = snapshotStateOfState3;
        this.dragState = animatable;
        this.flingState = animatable2;
        this.onTap = function0;
        this.focusState = readableState2;
        this.onLongPress = snapshotStateOfState4;
        this.onDrag = snapshotStateOfState5;
        this.onStart = derivedStateOf;
        this.onEnd = derivedStateOf2;
        this.onCancel = snapshotStateOfState6;
        this.onSettled = snapshotStateOfState7;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // A new coroutine object is built on each call, so no progress carries over between
        // pointer-input sessions; the trailing null fills its last constructor slot.
        S0.c0_2 snapshotStateOfState = this.onSettled;
        Object runScoped = app.gesture.S1_2.f(pointerInputScope, new GestureHandlerCoroutine(this.enabled, this.visible, this.state, this.scope, this.offset, this.scroll, this.layout, this.dragState, this.flingState, this.onTap, this.focusState, this.onLongPress, this.onDrag, this.onStart, this.onEnd, this.onCancel, snapshotStateOfState, null), continuation);
        // COROUTINE_SUSPENDED is passed back unchanged so the caller can suspend; any completed
        // outcome becomes Unit.
        return runScoped == CoroutineSingletons.COROUTINE_SUSPENDED ? runScoped : Unit.INSTANCE;
    }
}
