package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.filled.EmojiEmotions (the getter EmojiEmotionsKt.getEmojiEmotions, its unused receiver passed as null), under the name that
 * app/ui3/ChatActionHandler.java gives it: the 18dp mark of the sticker studio's 新建表情包 card. Not certain.
 */
@Real("androidx.compose.material.icons.filled.EmojiEmotionsKt")
public final class EmojiPackIcon {
    private EmojiPackIcon() { }

    @Real(value = "getEmojiEmotions", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector get() { throw null; }
}
