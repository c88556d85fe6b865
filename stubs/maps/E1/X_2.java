package E1;

import remap.Real;

/** Name map: androidx.compose.ui.layout.MeasureScope. */
@Real("androidx.compose.ui.layout.MeasureScope")
public interface X_2 extends androidx.compose.ui.layout.MeasureScope, d2.c_2 {
    @Real("layout") androidx.compose.ui.layout.MeasureResult o(int width, int height, java.util.Map alignmentLines,
            kotlin.jvm.functions.Function1 placementBlock);
    @Real("isLookingAhead") boolean V();
}
