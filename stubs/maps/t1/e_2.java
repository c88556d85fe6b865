package t1;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.vector.ImageVector.Builder. */
@Real("androidx.compose.ui.graphics.vector.ImageVector$Builder")
public final class e_2 {
    /** The defaults constructor; mask = which arguments take their default. */
    @Real(value = "<init>", desc = "(Ljava/lang/String;FFFFJIZILkotlin/jvm/internal/DefaultConstructorMarker;)V")
    public e_2(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
            long tintColor, int tintBlendMode, boolean autoMirror, int mask) { throw null; }
}
