package H1;

import remap.Real;

/** Name map: androidx.compose.ui.platform.CompositionLocalsKt (static fields and methods stand for its getters). */
@Real("androidx.compose.ui.platform.CompositionLocalsKt")
public final class s0_2 {
    @Real("getLocalFocusManager") public static androidx.compose.runtime.ProvidableCompositionLocal i;
    @Real("getLocalSoftwareKeyboardController") public static androidx.compose.runtime.ProvidableCompositionLocal p;
    @Real("getLocalDensity") public static androidx.compose.runtime.ProvidableCompositionLocal c() { throw null; }
}
