package E1;

import remap.Real;

/** Name map: androidx.compose.ui.layout.MeasurePolicy. */
@Real("androidx.compose.ui.layout.MeasurePolicy")
public interface V_2 extends androidx.compose.ui.layout.MeasurePolicy, app.layout.ColumnMeasurePolicy, app.layout.RowMeasurePolicy, app.measure.MeasurePolicy, app.ui.layout.ColumnMeasurePolicy, app.ui.layout.ColumnPolicy, app.ui.layout.RowMeasurePolicy, app.ui.measure.MeasurePolicy {
}
