/*
 * Builds a drag shadow by running a caller-supplied draw callback against the platform's drag
 * canvas, using the stored density and a packed size. onDrawShadow temporarily points a draw
 * scope's context at that canvas. onProvideShadowMetrics turns the same size into the shadow's
 * pixel bounds, with the touch point at its centre.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import d2.d_2;
import d2.m_2;

import kotlin.jvm.functions.Function1;

import graphicslayer.r_2;

public final class DrawDragShadowBuilder extends View.DragShadowBuilder {

    public final d_2 density;

    public final long size;

    public final Function1 drawShadow;

    public DrawDragShadowBuilder(d_2 density, long size, Function1 drawShadow) {
        this.density = density;
        this.size = size;
        this.drawShadow = drawShadow;
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onDrawShadow(Canvas canvas) {
        p1.b_2 canvasDrawScope = new p1.b_2();
        m_2 layoutDirection2 = m_2.Ltr;
        Canvas canvas2 = n1.c_2.a;
        n1.b_2 canvasAdapter = new n1.b_2();
        // The adapter wraps the canvas the platform hands in, so drawing done by the callback
        // lands on the shadow.
        canvasAdapter.a = canvas;
        // 临时把绘制参数指向阴影画布，绘制完后恢复原值
        p1.a_2 drawContext = canvasDrawScope.a;
        d2.c_2 density = drawContext.a;
        m_2 layoutDirection3 = drawContext.b;
        r_2 drawCanvas = drawContext.c;
        long previousSize = drawContext.d;
        drawContext.a = this.density;
        // Layout direction is fixed to left-to-right for the shadow.
        drawContext.b = layoutDirection2;
        drawContext.c = canvasAdapter;
        drawContext.d = this.size;
        // The adapter's d() and p() calls bracket the callback invocation.
        canvasAdapter.d();
        this.drawShadow.invoke(canvasDrawScope);
        canvasAdapter.p();
        drawContext.a = density;
        drawContext.b = layoutDirection3;
        drawContext.c = drawCanvas;
        drawContext.d = previousSize;
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onProvideShadowMetrics(Point point, Point point2) {
        // size 的高 32 位是宽、低 32 位是高（float 位模式）
        long size = this.size;
        // Each float dimension is divided by density.a() before density.l0 turns it into the int
        // that sizes the shadow.
        int width = this.density.l0(Float.intBitsToFloat((int) (size >> 32)) / this.density.a());
        point.set(width, this.density.l0(Float.intBitsToFloat((int) (size & 4294967295L)) / this.density.a()));
        // The touch point is the shadow's centre with integer halving: a 101 x 50 shadow gives 50,
        // 25.
        point2.set(point.x / 2, point.y / 2);
    }
}
