package t1;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.vector.ImageVector.Builder. */
@Real("androidx.compose.ui.graphics.vector.ImageVector$Builder")
public final class e_2 {
    /** Builder(name, sizes, viewport, tintColor, tintBlendMode, autoMirror) with its default mask (R8 dropped the marker). */
    @Real(value = "<init>", desc = "(Ljava/lang/String;FFFFJIZILkotlin/jvm/internal/DefaultConstructorMarker;)V")
    public e_2(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor,
            int tintBlendMode, boolean autoMirror, int mask) { throw null; }

    @Real("build") public final f_2 b() { throw null; }

    /** addPath(pathData, fillType, fill = fill) with the other defaults: R8's outline (remap.UiOutlines.addPath). */
    @Real(value = "addPath", owner = "remap.UiOutlines") public static void a(e_2 builder, java.util.List pathData, int pathFillType, Object fill) { throw null; }

    /** For remap.UiOutlines: ImageVector.Builder.addPath-oIyEayM$default. */
    @Real("addPath-oIyEayM$default")
    public static e_2 addPath$default(e_2 builder, java.util.List pathData, int pathFillType, String name,
            androidx.compose.ui.graphics.Brush fill, float fillAlpha, androidx.compose.ui.graphics.Brush stroke, float strokeAlpha,
            float strokeLineWidth, int strokeLineCap, int strokeLineJoin, float strokeLineMiter, float trimPathStart,
            float trimPathEnd, float trimPathOffset, int mask, Object marker) { throw null; }
}
