package k4;

import remap.Real;

/**
 * Name map: the FontWeight.Companion getters, made static by R8 and named in alphabetical order of
 * the ones the app keeps (Black, Bold, Medium, Normal).
 */
@Real("androidx.compose.ui.text.font.FontWeight$Companion")
public final class c3_2 {
    private c3_2() { }

    @Real("getBlack") public static V1.k a() { throw null; }

    @Real("getBold") public static V1.k b() { throw null; }

    @Real("getMedium") public static V1.k c() { throw null; }

    @Real("getNormal") public static V1.k d() { throw null; }
}
