/*
 * These fields stay null here, while the Arrangement getters return instances, and spacedBy throws
 * instead of returning an arrangement.
 */
package layout;

import androidx.compose.foundation.layout.Arrangement;
import remap.Real;

/** Name map: androidx.compose.foundation.layout.Arrangement (fields stand for its getters; vertical is Top, spread is SpaceEvenly). */
@Real("androidx.compose.foundation.layout.Arrangement")
public final class Arrangements {
    @Real("getTop") public static Arrangement.Vertical TOP;
    @Real("getTop") public static Arrangement.Vertical top;
    @Real("getTop") public static Arrangement.Vertical vertical;
    @Real("getStart") public static Arrangement.Horizontal START;
    @Real("getStart") public static Arrangement.Horizontal start;
    @Real("getEnd") public static Arrangement.Horizontal end;
    @Real("getSpaceBetween") public static Arrangement.HorizontalOrVertical SPACE_BETWEEN;
    @Real("getSpaceBetween") public static Arrangement.HorizontalOrVertical spaceBetween;
    @Real("getSpaceEvenly") public static Arrangement.HorizontalOrVertical spread;
    @Real("spacedBy-0680j_4") public static Arrangement.HorizontalOrVertical spacedBy(float space) { throw null; }
}
