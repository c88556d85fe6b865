package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.ChatBubbleOutline (the getter ChatBubbleOutlineKt.getChatBubbleOutline, whose unused receiver R8
 * removed: passed as null). From its uses (app/ui3/MusicPostContent.kt's comment count, app/ui3/BookingFormContent.kt's
 * special requests) and R8's icon order (after A5_2, Chat); not certain.
 */
@Real("androidx.compose.material.icons.filled.ChatBubbleOutlineKt")
public final class C5_2 {
    private C5_2() { }

    @Real(value = "getChatBubbleOutline", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
