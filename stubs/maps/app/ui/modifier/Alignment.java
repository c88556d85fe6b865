package app.ui.modifier;

import remap.Real;

/** Name map: androidx.compose.ui.Alignment.Companion; the fields stand for its getters. */
@Real("androidx.compose.ui.Alignment$Companion")
public final class Alignment {
    /**
     * These fields stay null here, while the real Companion getters return fixed alignment
     * objects.
     */
    @Real(value = "getCenter", owner = "androidx.compose.ui.Alignment$Companion") public static BoxAlignment CENTER;
    @Real(value = "getTopStart", owner = "androidx.compose.ui.Alignment$Companion") public static BoxAlignment TOP_START;
    @Real(value = "getCenterHorizontally", owner = "androidx.compose.ui.Alignment$Companion") public static HorizontalAlignment CENTER_HORIZONTALLY;
    @Real(value = "getCenterVertically", owner = "androidx.compose.ui.Alignment$Companion") public static VerticalAlignment CENTER_VERTICALLY;
    @Real(value = "getTop", owner = "androidx.compose.ui.Alignment$Companion") public static VerticalAlignment TOP;
}
