package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.filled.PushPin (the getter PushPinKt.getPushPin, whose unused receiver R8 removed: passed as null). Worked out from where app/ui/PaymentScreensKt.kt uses it (a pinned chat) and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.PushPinKt")
public final class A4_2 {
    private A4_2() { }

    @Real(value = "getPushPin", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
