package t0;

import remap.Real;

/** Name map: androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells (layout/measure/LazyLayoutPlacer's columns). */
@Real("androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells")
public interface x_2 extends androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells {
}
