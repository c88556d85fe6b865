/*
 * Applies one transform-gesture step to shared scale and offset state. The scale is multiplied by
 * the pinch change and passed through k4.U2_2.f with bounds 1 and 5, and the pan is added to both
 * offsets. Each offset is then passed through the same call with bounds of plus and minus half the
 * amount by which the scaled content exceeds the view on that axis.
 */
package app.ui2;

import kotlin.Unit;

public final class ImageOffsetUpdater implements O5.e_2 {
    public final S0.a0_2 scale;

    public final S0.a0_2 offsetX;

    public final S0.a0_2 offsetY;

    public final float baseScale;

    public final float contentWidth;

    public final float contentHeight;

    public final float viewWidth;

    public final float viewHeight;

    public ImageOffsetUpdater(S0.a0_2 scale, S0.a0_2 offsetX, S0.a0_2 offsetY, float baseScale, float contentWidth, float contentHeight, float viewWidth, float viewHeight) {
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
    public final Object a(Object obj, Object obj2, Object obj3, Object obj4) {
        // The first argument is not read, and the fourth is discarded. The second carries the pan
        // in its field a, with x in the high 32 bits and y in the low 32 bits.
        m1.b_2 dragPan = (m1.b_2) obj;
        m1.b_2 scaleAmount = (m1.b_2) obj2;
        float pinchChange = ((Number) obj3).floatValue();
        ((Number) obj4).floatValue();
        S0.j0_2 scaleState = (S0.j0_2) scale;
        // The scale is written before the offset bounds are computed, so the bounds use the new
        // scale.
        scaleState.f(k4.U2_2.f(scaleState.e() * pinchChange, 1.0f, 5.0f));
        S0.j0_2 offsetXState = (S0.j0_2) offsetX;
        offsetXState.f(offsetXState.e() + Float.intBitsToFloat((int) (scaleAmount.a >> 32)));
        S0.j0_2 offsetYState = (S0.j0_2) offsetY;
        offsetYState.f(offsetYState.e() + Float.intBitsToFloat((int) (scaleAmount.a & 4294967295L)));
        float currentScale = scaleState.e();
        float base = baseScale;
        float width = contentWidth;
        float height = contentHeight;
        float maxWidth = viewWidth;
        float maxHeight = viewHeight;
        float totalScale = currentScale * base;
        float scaledWidth = width * totalScale;
        float scaledHeight = height * totalScale;
        // Example: content 1000 wide with base 0.5 and scale 2 gives a scaled width of 1000, so in
        // a view 800 wide maxOffsetX is 100. Content narrower than the view gives 0.
        float maxOffsetX = Math.max(0.0f, (scaledWidth - maxWidth) / 2.0f);
        float maxOffsetY = Math.max(0.0f, (scaledHeight - maxHeight) / 2.0f);
        // keep the scaled content from being dragged past the view edges
        offsetXState.f(k4.U2_2.f(offsetXState.e(), -maxOffsetX, maxOffsetX));
        offsetYState.f(k4.U2_2.f(offsetYState.e(), -maxOffsetY, maxOffsetY));
        return Unit.INSTANCE;
    }
}
