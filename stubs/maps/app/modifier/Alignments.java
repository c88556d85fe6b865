/*
 * Every field starts null, whereas each Alignment.Companion getter it names returns a non-null
 * alignment such as Center or TopStart.
 */
package app.modifier;

import remap.Real;

/** Name map: androidx.compose.ui.Alignment.Companion; the fields stand for its getters. */
@Real("androidx.compose.ui.Alignment$Companion")
public final class Alignments {
    @Real(value = "getCenter", owner = "androidx.compose.ui.Alignment$Companion") public static Alignment center;
    @Real(value = "getStart", owner = "androidx.compose.ui.Alignment$Companion") public static HorizontalAlignment start;
    @Real(value = "getTop", owner = "androidx.compose.ui.Alignment$Companion") public static VerticalAlignment top;
    @Real(value = "getCenterVertically", owner = "androidx.compose.ui.Alignment$Companion") public static VerticalAlignment centerVertically;
    @Real(value = "getTopStart", owner = "androidx.compose.ui.Alignment$Companion") public static Alignment topStart;
    @Real(value = "getCenterHorizontally", owner = "androidx.compose.ui.Alignment$Companion") public static HorizontalAlignment centerHorizontally;
    @Real(value = "getTopStart", owner = "androidx.compose.ui.Alignment$Companion") public static Alignment TOP_START;
    @Real(value = "getCenterVertically", owner = "androidx.compose.ui.Alignment$Companion") public static VerticalAlignment CENTER_VERTICALLY;
    @Real(value = "getStart", owner = "androidx.compose.ui.Alignment$Companion") public static HorizontalAlignment START;
    @Real(value = "getEnd", owner = "androidx.compose.ui.Alignment$Companion") public static HorizontalAlignment end;
}
