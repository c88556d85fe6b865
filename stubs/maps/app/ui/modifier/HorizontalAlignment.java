package app.ui.modifier;

import remap.Real;

/** Name map: androidx.compose.ui.Alignment.Horizontal. */
@Real("androidx.compose.ui.Alignment$Horizontal")
public interface HorizontalAlignment extends androidx.compose.ui.Alignment.Horizontal {
}
