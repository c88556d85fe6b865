package app.layout;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.Arrangement (fields stand for its getters). */
@Real("androidx.compose.foundation.layout.Arrangement")
public final class Arrangement {
    /**
     * These stay null here; Compose's getters return arrangement objects.
     */
    @Real("getTop") public static VerticalArrangement TOP;
    @Real("getTop") public static VerticalArrangement top;
    @Real("getStart") public static HorizontalArrangement START;
    @Real("getStart") public static HorizontalArrangement start;
    @Real("getSpaceEvenly") public static androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spaceEvenly;
    @Real("spacedBy-0680j_4") public static SpacedArrangement spacedBy(float space) { throw null; }
}
