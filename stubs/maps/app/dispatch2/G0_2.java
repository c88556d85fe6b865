package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.Filled.MyLocation (the getter MyLocationKt.getMyLocation, whose unused receiver R8 removed: passed as null). Worked out from app/ui3/ButtonLambdas2.kt (the hotel list's 重新定位 button) and from R8 naming the icon classes in alphabetical order (the next after F0_2, MusicNote).
 */
@Real("androidx.compose.material.icons.filled.MyLocationKt")
public final class G0_2 {
    private G0_2() { }

    @Real(value = "getMyLocation", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
