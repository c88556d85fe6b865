/*
 * Pointer-input handler that runs Compose's detectTransformGestures on the given scope with
 * panZoomLock false. It routes every gesture step to an ImageOffsetUpdater built from its own
 * states and sizes. Because the updater receives the same S0.a0_2 objects, its writes reach
 * whatever reads this handler's scale and offsets.
 */
package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PanZoomGestureHandler implements PointerInputEventHandler {
    public final S0.a0_2 scale;

    public final S0.a0_2 offsetX;

    public final S0.a0_2 offsetY;

    public final float baseScale;

    public final float contentWidth;

    public final float contentHeight;

    public final float viewWidth;

    public final float viewHeight;

    public PanZoomGestureHandler(S0.a0_2 scale, S0.a0_2 offsetX, S0.a0_2 offsetY, float baseScale, float contentWidth, float contentHeight, float viewWidth, float viewHeight) {
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.baseScale = baseScale;
        this.contentWidth = contentWidth;
        this.contentHeight = contentHeight;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    @Override
    public final Object invoke(PointerInputScope draw, Continuation c) {
        float width = this.viewWidth;
        float height = this.viewHeight;
        S0.a0_2 scaleState = this.scale;
        S0.a0_2 offsetXState = this.offsetX;
        S0.a0_2 offsetYState = this.offsetY;
        float base = this.baseScale;
        float contentW = this.contentWidth;
        float contentH = this.contentHeight;
        // A new updater is created on each invoke and captures the field values at that moment.
        ImageOffsetUpdater updater = new ImageOffsetUpdater(scaleState, offsetXState, offsetYState, base, contentW, contentH, width, height);
        Object result = androidx.compose.foundation.gestures.TransformGestureDetectorKt.detectTransformGestures(draw, false, updater, c);
        // The suspension marker is passed up so the coroutine can resume later; any other result
        // becomes Unit.INSTANCE.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
