package measure;

import remap.Real;

/** Name map: androidx.compose.ui.layout.MeasurePolicy (see measure.MeasurePolicy). */
@Real("androidx.compose.ui.layout.MeasurePolicy")
public interface LayoutPolicy extends layout.Painter {
}
