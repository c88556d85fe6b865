package i4;

import remap.Real;

/**
 * Name map: an R8 outline class read for a theme colour. V is taken as the card colour of the app's theme
 * (app.ui.theme.AppColorsKt.getSecondaryColor, "the card" of w3.a_2): its callers fill a dialog's card
 * (YouthModeContent) and a Card's container (ScreenContent4) with it. Not certain.
 */
public final class g4_2 {
    private g4_2() { }
    @Real(value = "getSecondaryColor", owner = "app.ui.theme.AppColorsKt", desc = "(Landroidx/compose/runtime/Composer;I)J")
    public static long V(androidx.compose.runtime.Composer composer) { throw null; }
}
