package k4;

import remap.Real;

/**
 * Name map: the FontWeight.Companion getters, made static by R8 and named in alphabetical order of
 * the ones the app keeps (Black, Bold, Medium, Normal).
 */
@Real("androidx.compose.ui.text.font.FontWeight$Companion")
public final class c3_2 {
    private c3_2() { }

    @Real("getBlack") public static androidx.compose.ui.text.font.FontWeight a() { throw null; }

    @Real("getBold") public static androidx.compose.ui.text.font.FontWeight b() { throw null; }

    @Real("getMedium") public static androidx.compose.ui.text.font.FontWeight c() { throw null; }

    @Real("getNormal") public static androidx.compose.ui.text.font.FontWeight d() { throw null; }
}
