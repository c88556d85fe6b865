package app.graphics;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.vector.PathNode$RelativeVerticalTo. */
@Real("androidx.compose.ui.graphics.vector.PathNode$RelativeVerticalTo")
public final class RelativeVerticalTo {
    /**
     * Ignores dy, which Compose stores.
     */
    @Real("<init>") public RelativeVerticalTo(float dy) { }
}
