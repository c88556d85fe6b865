package ui;

import remap.Real;

/** Name map: androidx.compose.ui.Alignment.Vertical. */
@Real("androidx.compose.ui.Alignment$Vertical")
public interface Alignment3 extends androidx.compose.ui.Alignment.Vertical {
}
