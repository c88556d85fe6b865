package H1;

import remap.Real;

/** Name map: androidx.compose.ui.platform.CompositionLocalsKt (static fields and methods stand for its getters). */
@Real("androidx.compose.ui.platform.CompositionLocalsKt")
public final class s0_2 {
    @Real("getLocalFocusManager") public static S0.k1_2 i;
    @Real("getLocalSoftwareKeyboardController") public static S0.k1_2 p;
    @Real("getLocalDensity") public static S0.k1_2 c() { throw null; }
}
