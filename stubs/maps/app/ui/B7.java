package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.Login (the getter LoginKt.getLogin, whose unused receiver R8 removed: passed as null). Worked out from where app/ui3/CheckInScreen.kt uses it (the check-in button) and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.LoginKt")
public final class B7 {
    private B7() { }

    @Real(value = "getLogin", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
