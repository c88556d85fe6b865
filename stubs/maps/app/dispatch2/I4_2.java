package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.Filled.Refresh (the getter RefreshKt.getRefresh, whose unused receiver R8 removed: passed as
 * null). Worked out from its uses: the address list's reload button ("重新加载") and ButtonLambdas kind 20.
 */
@Real("androidx.compose.material.icons.filled.RefreshKt")
public final class I4_2 {
    private I4_2() { }

    @Real(value = "getRefresh", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
