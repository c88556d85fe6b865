package app.ui.modifier;

import remap.Real;

/** Name map: androidx.compose.ui.Alignment. */
@Real("androidx.compose.ui.Alignment")
public interface BoxAlignment extends androidx.compose.ui.Alignment {
}
