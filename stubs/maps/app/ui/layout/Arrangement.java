package app.ui.layout;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.Arrangement (fields stand for its getters). */
@Real("androidx.compose.foundation.layout.Arrangement")
public final class Arrangement {
    @Real("getTop") public static VerticalArrangement TOP;
    @Real("getTop") public static VerticalArrangement Top;
    @Real("getTop") public static VerticalArrangement top;
    @Real("getStart") public static androidx.compose.foundation.layout.Arrangement.Horizontal START;
    @Real("getStart") public static androidx.compose.foundation.layout.Arrangement.Horizontal Start;
    @Real("getStart") public static androidx.compose.foundation.layout.Arrangement.Horizontal start;
}
