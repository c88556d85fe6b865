package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.AccountBalanceWallet (the getter AccountBalanceWalletKt.getAccountBalanceWallet, whose unused receiver R8 removed: passed as null). Worked out from where app/ui/WalletScreens.kt uses it and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.AccountBalanceWalletKt")
public final class E4_2 {
    private E4_2() { }

    @Real(value = "getAccountBalanceWallet", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector n() { throw null; }
}
