package W1;

import remap.Real;

/** Name map: androidx.compose.ui.text.input.OffsetMapping. */
@Real("androidx.compose.ui.text.input.OffsetMapping")
public interface r_2 extends androidx.compose.ui.text.input.OffsetMapping {
}
