package app.modifier;

import remap.Real;

/** Name map: androidx.compose.ui.Alignment. */
@Real("androidx.compose.ui.Alignment")
public interface Alignment extends androidx.compose.ui.Alignment {
}
