package lazygrid;

import remap.Real;

/** Name map: androidx.compose.foundation.lazy.grid.LazyGridItemScope. */
@Real("androidx.compose.foundation.lazy.grid.LazyGridItemScope")
public interface LazyGridItemScope extends androidx.compose.foundation.lazy.grid.LazyGridItemScope {
}
