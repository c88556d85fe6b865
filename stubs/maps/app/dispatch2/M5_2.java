package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.filled.Translate (the getter TranslateKt.getTranslate, whose unused receiver R8 removed: passed as null). Worked out from its one use, the hold-to-talk button's "release to text" state; not certain.
 */
@Real("androidx.compose.material.icons.filled.TranslateKt")
public final class M5_2 {
    private M5_2() { }

    @Real(value = "getTranslate", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
