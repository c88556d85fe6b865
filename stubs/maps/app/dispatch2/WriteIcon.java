package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.filled.Edit (the getter EditKt.getEdit, its unused receiver passed as null), under the name that
 * app/ui3/ChatActionHandler.java gives it: a white icon beside the chat's 写下你想说的话... prompt. Not certain.
 */
@Real("androidx.compose.material.icons.filled.EditKt")
public final class WriteIcon {
    private WriteIcon() { }

    @Real(value = "getEdit", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector get() { throw null; }
}
