package util;

import remap.Real;

/** Name map: an R8 outline of the hotel booking's price card: Spacer(Modifier.height(height)), then next.fillMaxWidth(fraction) (see remap.Outlines). */
public final class LayoutHelpers {
    private LayoutHelpers() { }

    @Real(value = "spacerHeightThenFillWidth", owner = "remap.Outlines")
    public static androidx.compose.ui.Modifier spacerThenFillWidth(androidx.compose.ui.Modifier modifier, float height, androidx.compose.runtime.Composer composer,
            androidx.compose.ui.Modifier next, float fraction) { throw null; }
}
