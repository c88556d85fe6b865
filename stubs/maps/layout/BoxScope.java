package layout;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.BoxScope. */
@Real("androidx.compose.foundation.layout.BoxScope")
public interface BoxScope extends androidx.compose.foundation.layout.BoxScope {
}
