package graphicslayer;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.AndroidPath_androidKt (a new empty Path). */
@Real("androidx.compose.ui.graphics.AndroidPath_androidKt")
public final class PathFactory {
    /**
     * Throws here; Compose returns an empty Path.
     */
    @Real("Path") public static androidx.compose.ui.graphics.Path create() { throw null; }
    @Real("Path") public static androidx.compose.ui.graphics.Path createPath() { throw null; }
}
