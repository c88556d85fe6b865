package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.Add (the getter AddKt.getAdd, its unused receiver passed as null), under the name that
 * app/ui3/ChatActionHandler.java gives it: the icon described as 添加任务. Not certain.
 */
@Real("androidx.compose.material.icons.filled.AddKt")
public final class TaskIcon {
    private TaskIcon() { }

    @Real(value = "getAdd", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector get() { throw null; }
}
