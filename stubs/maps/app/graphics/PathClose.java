package app.graphics;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.vector.PathNode$Close. */
@Real("androidx.compose.ui.graphics.vector.PathNode$Close")
public final class PathClose {
    /**
     * Null here, unlike Compose's object instance.
     */
    @Real("INSTANCE") public static PathClose INSTANCE;
}
