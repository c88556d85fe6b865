package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.Outlined.Lock (the getter LockKt.getLock, whose unused receiver R8 removed: passed as null).
 * Worked out from its three uses (the new-password header, the secret chat's hint, a secret label) and from
 * R8 naming the icon classes in order (after filled.VerifiedUser, V5_2, so not filled.Lock); not certain.
 */
@Real("androidx.compose.material.icons.outlined.LockKt")
public final class U6 {
    private U6() { }

    @Real(value = "getLock", desc = "(Landroidx/compose/material/icons/Icons$Outlined;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
