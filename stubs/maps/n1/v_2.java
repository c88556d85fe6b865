package n1;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.ColorProducer. */
@Real("androidx.compose.ui.graphics.ColorProducer")
public interface v_2 {
    @Real("invoke-0d7_KjU") long a();
}
