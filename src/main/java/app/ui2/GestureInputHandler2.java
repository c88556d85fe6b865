/*
 * Installs a pointer-input handler that hands the whole gesture loop to app.gesture.R1_2.d. On
 * each invoke it builds three helpers from the captured states: a SwitchLambda over input, enabled
 * and position, an ErrorInfo over scroll and click state, and a ContentInvoker carrying the rest
 * toward ChatSheets.launchOnceOnShow. The helpers hold the same snapshot state objects by
 * reference, so all of them observe the same values.
 */
package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.chat.SwitchLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class GestureInputHandler2 implements PointerInputEventHandler {
    public final S0.j1_2 inputState;

    public final S0.c0_2 enabled;
    public final S0.c0_2 position;
    public final S0.c0_2 scrollState;
    public final S0.c0_2 clickState;
    public final CoroutineScope scope;
    public final S0.c0_2 layoutState;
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

    public GestureInputHandler2(S0.j1_2 readableState, S0.c0_2 snapshotStateOfState, S0.c0_2 snapshotStateOfState2, S0.c0_2 snapshotStateOfState3, S0.c0_2 snapshotStateOfState4, CoroutineScope coroutineScope, S0.c0_2 snapshotStateOfState5, g0.d_2 animatable, g0.d_2 animatable2, Function0 function0, S0.j1_2 readableState2, S0.c0_2 snapshotStateOfState6, S0.c0_2 snapshotStateOfState7, S0.a0_2 derivedStateOf, S0.a0_2 derivedStateOf2, S0.c0_2 snapshotStateOfState8, S0.c0_2 snapshotStateOfState9) {
        this.inputState = readableState;
        this.enabled = snapshotStateOfState;
        this.position = snapshotStateOfState2;
        this.scrollState = snapshotStateOfState3;
        this.clickState = snapshotStateOfState4;
        this.scope = coroutineScope;
        this.layoutState = snapshotStateOfState5;
        this.dragState = animatable;
        this.flingState = animatable2;
        this.onTap = function0;
        this.focusState = readableState2;
        this.onLongPress = snapshotStateOfState6;
        this.onDrag = snapshotStateOfState7;
        this.onStart = derivedStateOf;
        this.onEnd = derivedStateOf2;
        this.onCancel = snapshotStateOfState8;
        this.onSettled = snapshotStateOfState9;
    }

    /**
     * Helpers are rebuilt on every call, so nothing from an earlier pointer-input session is
     * reused. The fixed ints 14, 0 and 4 and the null slot are passed as given. ContentInvoker
     * receives position and enabled in its layout and scroll slots.
     */
    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        Object collect = app.gesture.R1_2.d(pointerInputScope, new SwitchLambda(this.inputState, this.enabled, this.position, 14), new ErrorInfo(this.scrollState, this.clickState, 0), null, new ContentInvoker(this.scope, this.layoutState, this.dragState, this.flingState, this.onTap, this.focusState, this.inputState, this.position, this.enabled, this.onLongPress, this.onDrag, this.onStart, this.onEnd, this.onCancel, this.onSettled), continuation, 4);
        // Returning the COROUTINE_SUSPENDED marker unchanged lets the caller's coroutine resume
        // this one later; any other outcome becomes Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
