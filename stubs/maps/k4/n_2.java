package k4;

import remap.Real;

/**
 * Name map: Icons.Outlined.Receipt (the getter ReceiptKt.getReceipt, whose unused receiver R8 removed: passed as null). Worked out from app/ui3/ButtonLambdas2.kt (查看我的订单) and from k4's single-letter names being outlined icons in alphabetical order (k4.StarsIconCache, R8's k4.s_2, holds Outlined.Stars); not certain.
 */
@Real("androidx.compose.material.icons.outlined.ReceiptKt")
public final class n_2 {
    private n_2() { }

    @Real(value = "getReceipt", desc = "(Landroidx/compose/material/icons/Icons$Outlined;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
