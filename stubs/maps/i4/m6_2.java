package i4;

import remap.Real;

/**
 * Name map: Icons.filled.EmojiEvents (the getter EmojiEventsKt.getEmojiEvents, whose unused receiver R8 removed: passed as null). Worked out from where it is used and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.EmojiEventsKt")
public final class m6_2 {
    private m6_2() { }

    @Real(value = "getEmojiEvents", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
