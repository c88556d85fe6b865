package E1;

import remap.Real;

/** Name map: R8-merged statics of androidx.compose.ui.layout (LayoutModifierKt, OnGloballyPositionedModifierKt, LayoutCoordinatesKt). */
public final class A_2 {
    /**
     * These bodies throw NullPointerException, where Compose returns a modifier or coordinates.
     */
    @Real(value = "layout", owner = "androidx.compose.ui.layout.LayoutModifierKt")
    public static g1.r_2 l(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function3 measure) { throw null; }

    @Real(value = "onGloballyPositioned", owner = "androidx.compose.ui.layout.OnGloballyPositionedModifierKt")
    public static g1.r_2 n(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onGloballyPositioned) { throw null; }

    @Real(value = "findRootCoordinates", owner = "androidx.compose.ui.layout.LayoutCoordinatesKt")
    public static x_2 i(androidx.compose.ui.layout.LayoutCoordinates coordinates) { throw null; }
}
