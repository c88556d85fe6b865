package g1;

import remap.Real;

/** Name map: androidx.compose.ui.Alignment. */
@Real("androidx.compose.ui.Alignment")
public interface j_2 extends androidx.compose.ui.Alignment, app.modifier.Alignment, ui.BoxAlignment {
}
