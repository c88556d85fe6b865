package app.layout;

import androidx.compose.foundation.layout.Arrangement;
import remap.Real;

/** Name map: androidx.compose.foundation.layout.Arrangement (fields stand for its getters; defaultArrangement is the object itself). */
@Real("androidx.compose.foundation.layout.Arrangement")
public final class Arrangements {
    /**
     * All stay null here, while Compose's getters and INSTANCE return objects.
     */
    @Real("getTop") public static Arrangement.Vertical top;
    @Real("getStart") public static Arrangement.Horizontal start;
    @Real("getCenter") public static Arrangement.HorizontalOrVertical center;
    @Real("spacedBy-0680j_4") public static Arrangement.HorizontalOrVertical spacedBy(float space) { throw null; }
    @Real("INSTANCE") public static app.layout.Arrangement defaultArrangement;
}
