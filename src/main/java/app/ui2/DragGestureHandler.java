/*
 * Pointer input handler that calls app.gesture.R1_2.d with the scope and three built values: two
 * I5_2 bundles (tags 1 and 2) and a P0.v_2 made from state. The first bundle carries onChange and
 * onDragCancel, the second onDragStart and onDragEnd, and each also carries the enabled flag.
 */
package app.ui2;

import O0.I5_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.jvm.functions.Function1;

public final class DragGestureHandler implements PointerInputEventHandler {
    public final boolean enabled;
    public final Function1 onChange;
    public final S0.c0_2 onDragCancel;
    public final O5.a_2 state;
    public final O5.a_2 onDragStart;
    public final O5.a_2 onDragEnd;

    public DragGestureHandler(boolean enabled, Function1 onChange, S0.c0_2 onDragCancel, O5.a_2 state,
            O5.a_2 onDragStart, O5.a_2 onDragEnd) {
        this.enabled = enabled;
        this.onChange = onChange;
        this.onDragCancel = onDragCancel;
        this.state = state;
        this.onDragStart = onDragStart;
        this.onDragEnd = onDragEnd;
    }

    @Override
    public final Object invoke(A1.E_2 scope, F5.d_2 continuation) {
        Object result = app.gesture.R1_2.d(scope, null, new I5_2(1, onChange, onDragCancel, enabled),
                new P0.v_2(state, null, 1), new I5_2(2, onDragStart, onDragEnd, enabled), continuation, 1);
        // A suspended call hands the suspension marker back so the coroutine can resume later; any
        // other result is replaced by B5.C_2.a.
        if (result == G5.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return B5.C_2.a;
    }
}
