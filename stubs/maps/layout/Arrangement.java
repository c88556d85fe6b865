package layout;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.Arrangement (fields stand for its getters; column is Top, row is Start;
 * a, c, e and i are R8's names, given in declaration order: Start, End, Top, Bottom, Center, ...). */
@Real("androidx.compose.foundation.layout.Arrangement")
public final class Arrangement {
    @Real("getTop") public static androidx.compose.foundation.layout.Arrangement.Vertical TOP;
    @Real("getTop") public static androidx.compose.foundation.layout.Arrangement.Vertical Top;
    @Real("getTop") public static androidx.compose.foundation.layout.Arrangement.Vertical column;
    @Real("getStart") public static androidx.compose.foundation.layout.Arrangement.Horizontal START;
    @Real("getStart") public static androidx.compose.foundation.layout.Arrangement.Horizontal Start;
    @Real("getStart") public static androidx.compose.foundation.layout.Arrangement.Horizontal start;
    @Real("getStart") public static androidx.compose.foundation.layout.Arrangement.Horizontal row;
    @Real("getStart") public static ArrangementHorizontal a;
    @Real("getTop") public static ArrangementVertical c;
    @Real("getCenter") public static ArrangementSpec e;
    @Real("spacedBy-0680j_4") public static ArrangementSpec spacedBy(float space) { throw null; }
    @Real("spacedBy-0680j_4") public static ArrangementSpec i(float space) { throw null; }
}
