package icons;

import remap.Real;

/**
 * Name map: Icons.AutoMirrored.Filled.KeyboardArrowRight (the getter KeyboardArrowRightKt.getKeyboardArrowRight,
 * whose unused receiver R8 removed: passed as null). Worked out from app/ui2/ComposeContentLambda.kt's
 * card row, whose trailing 14 dp icon in the icon colour is the wallet rows' arrow; not certain.
 */
@Real("androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt")
public final class CardIcons {
    private CardIcons() { }

    @Real(value = "getKeyboardArrowRight", desc = "(Landroidx/compose/material/icons/Icons$AutoMirrored$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector trailingIcon() { throw null; }
}
