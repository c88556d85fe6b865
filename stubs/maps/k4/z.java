package k4;

import remap.Real;

/** Name map: androidx.compose.ui.res.PainterResources_androidKt (R8 dropped the unused $changed argument: passed as 0). */
@Real("androidx.compose.ui.res.PainterResources_androidKt")
public final class z {
    private z() { }

    @Real(value = "painterResource", desc = "(ILandroidx/compose/runtime/Composer;I)Landroidx/compose/ui/graphics/painter/Painter;")
    public static androidx.compose.ui.graphics.painter.Painter a(int id, androidx.compose.runtime.Composer composer) { throw null; }
}
