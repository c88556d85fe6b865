package p1;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import remap.Real;

/**
 * Name map: androidx.compose.ui.graphics.drawscope.DrawScope under another R8 name. Its static
 * members are the $default forms of the draw calls, from which R8 dropped the defaulted trailing
 * colorFilter and blendMode (passed as null/0 before the mask, which defaults them).
 */
@Real("androidx.compose.ui.graphics.drawscope.DrawScope")
public interface e_2 extends DrawScope {
    @Real("getSize-NH-jbRc") long c();

    @Real("toPx-0680j_4") float Z(float dp);

    /** drawPath(path, color, alpha, style). */
    @Real(value = "drawPath-LG529CI$default", desc = "(Landroidx/compose/ui/graphics/drawscope/DrawScope;Landroidx/compose/ui/graphics/Path;JFLandroidx/compose/ui/graphics/drawscope/DrawStyle;Landroidx/compose/ui/graphics/ColorFilter;IILjava/lang/Object;)V",
            args = "0,1,2,3,4,-1,-1,5,-1")
    static void p(DrawScope scope, Path path, long color, float alpha, DrawStyle style, int mask) { throw null; }

    /** drawRoundRect(color, topLeft, size, cornerRadius, style). */
    @Real(value = "drawRoundRect-u-Aw5IA$default", desc = "(Landroidx/compose/ui/graphics/drawscope/DrawScope;JJJJLandroidx/compose/ui/graphics/drawscope/DrawStyle;FLandroidx/compose/ui/graphics/ColorFilter;IILjava/lang/Object;)V",
            args = "0,1,2,3,4,5,-1,-1,-1,6,-1")
    static void x(DrawScope scope, long color, long topLeft, long size, long cornerRadius, DrawStyle style, int mask) { throw null; }

    /** drawLine(color, start, end, strokeWidth, cap). */
    @Real(value = "drawLine-NGM6Ib0$default", desc = "(Landroidx/compose/ui/graphics/drawscope/DrawScope;JJJFILandroidx/compose/ui/graphics/PathEffect;FLandroidx/compose/ui/graphics/ColorFilter;IILjava/lang/Object;)V",
            args = "0,1,2,3,4,5,-1,-1,-1,-1,6,-1")
    static void s0(DrawScope scope, long color, long start, long end, float strokeWidth, int cap, int mask) { throw null; }

    /** drawCircle(color, radius, center, style). */
    @Real(value = "drawCircle-VaOC9Bg$default", desc = "(Landroidx/compose/ui/graphics/drawscope/DrawScope;JFJFLandroidx/compose/ui/graphics/drawscope/DrawStyle;Landroidx/compose/ui/graphics/ColorFilter;IILjava/lang/Object;)V",
            args = "0,1,2,3,-1,4,-1,-1,5,-1")
    static void N(DrawScope scope, long color, float radius, long center, DrawStyle style, int mask) { throw null; }

    /** drawCircle(brush, radius, center, style). */
    @Real(value = "drawCircle-V9BoPsw$default", desc = "(Landroidx/compose/ui/graphics/drawscope/DrawScope;Landroidx/compose/ui/graphics/Brush;FJFLandroidx/compose/ui/graphics/drawscope/DrawStyle;Landroidx/compose/ui/graphics/ColorFilter;IILjava/lang/Object;)V",
            args = "0,1,2,3,-1,4,-1,-1,5,-1")
    static void E(DrawScope scope, Brush brush, float radius, long center, DrawStyle style, int mask) { throw null; }

    /** drawRect(brush, topLeft, size, alpha, style). */
    @Real(value = "drawRect-AsUm42w$default", desc = "(Landroidx/compose/ui/graphics/drawscope/DrawScope;Landroidx/compose/ui/graphics/Brush;JJFLandroidx/compose/ui/graphics/drawscope/DrawStyle;Landroidx/compose/ui/graphics/ColorFilter;IILjava/lang/Object;)V",
            args = "0,1,2,3,4,5,-1,-1,6,-1")
    static void Q(DrawScope scope, n1.p_2 brush, long topLeft, long size, float alpha, DrawStyle style, int mask) { throw null; }
}
