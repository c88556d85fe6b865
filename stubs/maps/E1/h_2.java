package E1;

import remap.Real;

/** Name map: androidx.compose.ui.layout.ContentScale.Companion (static fields stand for its getters). */
@Real("androidx.compose.ui.layout.ContentScale$Companion")
public final class h_2 {
    @Real("getCrop") public static androidx.compose.ui.layout.ContentScale a;
    @Real("getFit") public static androidx.compose.ui.layout.ContentScale b;
}
