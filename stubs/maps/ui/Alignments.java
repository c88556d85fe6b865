/*
 * Maps each static field onto an Alignment.Companion getter through @Real, with several field
 * names sharing one getter. No field is assigned here, so reading one in this stub gives null,
 * unlike the library getters, which return alignment objects.
 */
package ui;

import remap.Real;

/** Name map: androidx.compose.ui.Alignment.Companion; the fields stand for its getters. */
@Real("androidx.compose.ui.Alignment$Companion")
public final class Alignments {
    @Real(value = "getCenter", owner = "androidx.compose.ui.Alignment$Companion") public static BoxAlignment CENTER;
    @Real(value = "getCenterVertically", owner = "androidx.compose.ui.Alignment$Companion") public static VerticalAlignment CENTER_VERTICALLY;
    @Real(value = "getStart", owner = "androidx.compose.ui.Alignment$Companion") public static HorizontalAlignment start;
    @Real(value = "getCenterVertically", owner = "androidx.compose.ui.Alignment$Companion") public static VerticalAlignment centerVertically;
    @Real(value = "getCenter", owner = "androidx.compose.ui.Alignment$Companion") public static BoxAlignment center;
    @Real(value = "getStart", owner = "androidx.compose.ui.Alignment$Companion") public static HorizontalAlignment START;
    @Real(value = "getTopStart", owner = "androidx.compose.ui.Alignment$Companion") public static BoxAlignment TOP_START;
    @Real(value = "getTop", owner = "androidx.compose.ui.Alignment$Companion") public static VerticalAlignment TOP;
    @Real(value = "getCenter", owner = "androidx.compose.ui.Alignment$Companion") public static BoxAlignment Center;
    @Real(value = "getCenter", owner = "androidx.compose.ui.Alignment$Companion") public static BoxAlignment boxCenter;
    @Real(value = "getStart", owner = "androidx.compose.ui.Alignment$Companion") public static HorizontalAlignment columnStart;
    @Real(value = "getCenterVertically", owner = "androidx.compose.ui.Alignment$Companion") public static VerticalAlignment rowCenter;
    @Real(value = "getTopStart", owner = "androidx.compose.ui.Alignment$Companion") public static BoxAlignment boxDefault;
    @Real(value = "getTop", owner = "androidx.compose.ui.Alignment$Companion") public static VerticalAlignment rowDefault;
    @Real(value = "getEnd", owner = "androidx.compose.ui.Alignment$Companion") public static HorizontalAlignment END;
    @Real(value = "getBottomCenter", owner = "androidx.compose.ui.Alignment$Companion") public static BoxAlignment BOTTOM_CENTER;
    @Real(value = "getCenterHorizontally", owner = "androidx.compose.ui.Alignment$Companion") public static HorizontalAlignment CENTER_HORIZONTALLY;
    @Real(value = "getCenterHorizontally", owner = "androidx.compose.ui.Alignment$Companion") public static HorizontalAlignment centerHorizontally;
    @Real(value = "getTop", owner = "androidx.compose.ui.Alignment$Companion") public static VerticalAlignment top;
    @Real(value = "getTopStart", owner = "androidx.compose.ui.Alignment$Companion") public static BoxAlignment topStart;
    @Real(value = "getCenterHorizontally", owner = "androidx.compose.ui.Alignment$Companion") public static HorizontalAlignment CenterHorizontally;
    @Real(value = "getTop", owner = "androidx.compose.ui.Alignment$Companion") public static VerticalAlignment Top;
    @Real(value = "getTopStart", owner = "androidx.compose.ui.Alignment$Companion") public static BoxAlignment TopStart;
    @Real(value = "getTopEnd", owner = "androidx.compose.ui.Alignment$Companion") public static BoxAlignment TopEnd;
}
