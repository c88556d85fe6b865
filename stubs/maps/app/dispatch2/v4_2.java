package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.filled.PlaylistPlay (the getter, whose unused receiver R8 removed: passed as null). The video overlay's collection chip (合集); R8's order puts it between filled.PhoneAndroid (V0_2) and filled.PushPin (A4_2); not certain.
 */
@Real("androidx.compose.material.icons.filled.PlaylistPlayKt")
public final class v4_2 {
    private v4_2() { }

    @Real(value = "getPlaylistPlay", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static t1.f_2 a() { throw null; }
}
