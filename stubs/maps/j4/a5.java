package j4;

import remap.Real;

/**
 * Name map: Icons.filled.Send (the getter SendKt.getSend, whose unused receiver R8 removed: passed as null): the icon of
 * app/ui3/FriendActionCard.kt's 邀请 button. R8's alphabetical order puts it between t4_2 (PlayArrow) and g5_2 (Share);
 * which icon of that range is a judgement.
 */
@Real("androidx.compose.material.icons.filled.SendKt")
public final class a5 {
    private a5() { }

    @Real(value = "getSend", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
