package app.ui;

import remap.Real;

/**
 * Name map: Icons.Filled.Add (the getter AddKt.getAdd, whose unused receiver R8 removed: passed as null). Worked out
 * from its uses: beside "增加一条", "发布我的车辆" and the booking form's add row (shown while fewer than 5).
 */
@Real("androidx.compose.material.icons.filled.AddKt")
public final class I4_2 {
    private I4_2() { }

    @Real(value = "getAdd", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector c() { throw null; }
}
