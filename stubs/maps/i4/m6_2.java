package i4;

import remap.Real;

/**
 * Name map: Icons.filled.ErrorOutline (the getter ErrorOutlineKt.getErrorOutline, whose unused receiver R8 removed:
 * passed as null). i4 and app.ui are one R8 package (see app/ui/a6_2), so this is app.ui.m6_2's class: app.ui's use
 * (app/ui/WalletScreens.kt) is the red icon before a quote error, i4's (app/ui3/ButtonLambdas.kt) the amber icon
 * before the hint to agree to the user terms first; by R8's alphabetical order it lies between EmojiEmotions (j6_2)
 * and FavoriteBorder (r6_2). Error and ErrorOutline both fit there; the two maps name the same one.
 */
@Real("androidx.compose.material.icons.filled.ErrorOutlineKt")
public final class m6_2 {
    private m6_2() { }

    @Real(value = "getErrorOutline", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
