package app.layout;

import remap.Real;

/** Name map: an R8 outline of the pay-password sheet (app/ui3/FriendPanelContent.kt): Spacer(Modifier.height(height)), then next.fillMaxWidth(fraction) (see remap.Outlines). */
public final class LayoutOutlines {
    private LayoutOutlines() { }

    @Real(value = "spacerHeightThenFillWidth", owner = "remap.Outlines")
    public static androidx.compose.ui.Modifier spacedFillWidth(androidx.compose.ui.Modifier modifier, float height, androidx.compose.runtime.Composer composer,
            androidx.compose.ui.Modifier next, float fraction) { throw null; }
}
