package w3;

import remap.Real;

/**
 * Name map: the app's own app.ui.theme.AppThemeKt (AppTheme.kt) under R8's name. R8 named its
 * functions in their order in the file: a ThemedContent, b scaledElevation.
 */
@Real("app.ui.theme.AppThemeKt")
public final class c_2 {
    /** scaledElevation(size): the rounded square of avatars and icons. */
    @Real("scaledElevation-0680j_4")
    public static x0.d_2 b(float size) { throw null; }
}
