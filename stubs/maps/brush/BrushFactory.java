package brush;

import remap.Real;

/** Name map: R8's outline of Brush.verticalGradient(colors) with its defaults (see remap.Outlines). */
public final class BrushFactory {
    private BrushFactory() { }

    @Real(value = "verticalGradient", owner = "remap.Outlines")
    public static androidx.compose.ui.graphics.Brush gradient(java.util.List colors) { throw null; }
}
