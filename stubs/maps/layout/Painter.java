package layout;

import remap.Real;

/** Name map: androidx.compose.ui.layout.MeasurePolicy (see measure.MeasurePolicy; ChatItemContent keeps a column's policy under this name). */
@Real("androidx.compose.ui.layout.MeasurePolicy")
public interface Painter extends layout.ColumnPolicy {
}
