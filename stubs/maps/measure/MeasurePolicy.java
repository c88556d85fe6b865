package measure;

import remap.Real;

/** Name map: androidx.compose.ui.layout.MeasurePolicy (the layout universe's measure-policy names extend each other, so that one value fits them all). */
@Real("androidx.compose.ui.layout.MeasurePolicy")
public interface MeasurePolicy extends androidx.compose.ui.layout.MeasurePolicy {
}
