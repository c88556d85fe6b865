/*
 * Pointer input handler that, when enabled, passes a CaptureLambda built from a gesture callback
 * and eight states to app.gesture.R1_2.d. When disabled, it returns at once and passes nothing on.
 */
package app.ui3;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.shop.ui.CaptureLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class PointerHandler2 implements PointerInputEventHandler {
    public final boolean enabled;
    public final Function2 onGesture;
    public final S0.c0_2 firstState;
    public final S0.c0_2 secondState;
    public final S0.c0_2 thirdState;
    public final S0.c0_2 fourthState;
    public final S0.c0_2 fifthState;
    public final S0.c0_2 sixthState;
    public final S0.c0_2 seventhState;
    public final S0.c0_2 eighthState;

    public PointerHandler2(boolean enabled, Function2 onGesture, S0.c0_2 firstState, S0.c0_2 secondState, S0.c0_2 thirdState, S0.c0_2 fourthState, S0.c0_2 fifthState, S0.c0_2 sixthState, S0.c0_2 seventhState, S0.c0_2 eighthState) {
        this.enabled = enabled;
        this.onGesture = onGesture;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.eighthState = eighthState;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // A disabled handler finishes immediately with Unit, so no gesture code runs for this
        // input block.
        if (!this.enabled) {
            return Unit.INSTANCE;
        }
        // The CaptureLambda is built with variant 2, and the states go in the same first-to-eighth
        // order as the fields. The three nulls and the 7 are passed to d as they stand.
        Object result = app.gesture.R1_2.d(pointerInputScope, null, null, null, new CaptureLambda(this.onGesture, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, 2), continuation, 7);
        // COROUTINE_SUSPENDED is returned unchanged so the caller knows the work has suspended and
        // will resume later; any other result is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
