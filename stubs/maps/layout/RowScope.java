package layout;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.RowScope. */
@Real("androidx.compose.foundation.layout.RowScope")
public interface RowScope extends androidx.compose.foundation.layout.RowScope {
}
