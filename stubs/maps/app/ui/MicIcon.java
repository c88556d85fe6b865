package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.Mic (the getter MicKt.getMic, its unused receiver passed as null), under the name that
 * app/ui3/ChatActionHandler.java gives it: the voice input's icon (cases 24 and 28). Not certain.
 */
@Real("androidx.compose.material.icons.filled.MicKt")
public final class MicIcon {
    private MicIcon() { }

    @Real(value = "getMic", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector get() { throw null; }
}
