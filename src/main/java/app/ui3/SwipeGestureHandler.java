/*
 * Pointer input handler that builds a SwipeDragHandler for each scope from the stored start and
 * end values, item list and onSwipe callback. It hands that handler, a start handler and two
 * separate KindOnlyLambdas(7) instances for end and cancel to app.gesture.S1_2.f.
 */
package app.ui3;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SwipeGestureHandler implements PointerInputEventHandler {
    public final float startValue;
    public final float endValue;
    public final List items;
    public final Function1 onSwipe;

    public SwipeGestureHandler(float startValue, float endValue, List items, Function1 onSwipe) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.items = items;
        this.onSwipe = onSwipe;
    }

    @Override
    public final Object invoke(A1.E_2 scope, F5.d_2 continuation) {
        List items = this.items;
        Function1 onSwipe = this.onSwipe;
        float startValue = this.startValue;
        float endValue = this.endValue;
        SwipeDragHandler dragHandler = new SwipeDragHandler(startValue, endValue, items, onSwipe);
        float defaultValue = app.gesture.M_2.a_5;
        app.ui.home.H0_2 onStart = new app.ui.home.H0_2(22);
        d1.KindOnlyLambdas onEnd = new d1.KindOnlyLambdas(7);
        d1.KindOnlyLambdas onCancel = new d1.KindOnlyLambdas(7);
        Object result = app.gesture.S1_2.f(scope, new app.gesture.I_2(onStart, dragHandler, onEnd, onCancel, null), continuation);
        G5.a_2 suspended = G5.a_2.COROUTINE_SUSPENDED;
        B5.C_2 unit = B5.C_2.a;
        // Any result other than the suspended marker becomes the shared result object; the marker
        // itself is returned unchanged so the caller suspends.
        if (result != suspended) {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }
}
