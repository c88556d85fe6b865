package o0;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.Arrangement$Horizontal, as layout/measure/LazyLayoutPlacer passes it (the grid's horizontal arrangement). */
@Real("androidx.compose.foundation.layout.Arrangement$Horizontal")
public interface i_2 extends androidx.compose.foundation.layout.Arrangement.Horizontal {
}
