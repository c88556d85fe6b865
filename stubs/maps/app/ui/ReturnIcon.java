package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.ArrowBack (the getter ArrowBackKt.getArrowBack, its unused receiver passed as null), under the name that
 * app/ui3/ChatActionHandler.java gives it: the icon described as 返回. Not certain.
 */
@Real("androidx.compose.material.icons.filled.ArrowBackKt")
public final class ReturnIcon {
    private ReturnIcon() { }

    @Real(value = "getArrowBack", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector get() { throw null; }
}
