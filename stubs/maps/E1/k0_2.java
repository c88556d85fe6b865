package E1;

import remap.Real;

/**
 * Name map: androidx.compose.ui.layout.Placeable.PlacementScope. The static methods are its $default
 * forms with the trailing (zIndex, mask, marker) left out: the remap passes 0, which is the default zIndex.
 */
@Real("androidx.compose.ui.layout.Placeable$PlacementScope")
public abstract class k0_2 extends androidx.compose.ui.layout.Placeable.PlacementScope {
    @Real("place") public final void g(androidx.compose.ui.layout.Placeable placeable, int x, int y, float zIndex) { throw null; }

    /**
     * This throws NullPointerException, where Compose's place draws the placeable at x, y.
     */
    @Real(value = "place$default", desc = "(Landroidx/compose/ui/layout/Placeable$PlacementScope;Landroidx/compose/ui/layout/Placeable;IIFILjava/lang/Object;)V")
    public static void m(androidx.compose.ui.layout.Placeable.PlacementScope scope, androidx.compose.ui.layout.Placeable placeable, int x, int y) { throw null; }

    @Real(value = "placeRelative$default", desc = "(Landroidx/compose/ui/layout/Placeable$PlacementScope;Landroidx/compose/ui/layout/Placeable;IIFILjava/lang/Object;)V")
    public static void w(androidx.compose.ui.layout.Placeable.PlacementScope scope, androidx.compose.ui.layout.Placeable placeable, int x, int y) { throw null; }

    @Real(value = "place-70tqf50$default", desc = "(Landroidx/compose/ui/layout/Placeable$PlacementScope;Landroidx/compose/ui/layout/Placeable;JFILjava/lang/Object;)V")
    public static void z(androidx.compose.ui.layout.Placeable.PlacementScope scope, androidx.compose.ui.layout.Placeable placeable, long position) { throw null; }
}
