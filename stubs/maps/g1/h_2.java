package g1;

import remap.Real;

/** Name map: androidx.compose.ui.Alignment.Horizontal. */
@Real("androidx.compose.ui.Alignment$Horizontal")
public interface h_2 extends androidx.compose.ui.Alignment.Horizontal, app.modifier.HorizontalAlignment, ui.HorizontalAlignment {
}
