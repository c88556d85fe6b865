package g1;

import remap.Real;

/** Name map: androidx.compose.ui.Alignment.Vertical. */
@Real("androidx.compose.ui.Alignment$Vertical")
public interface i_2 extends androidx.compose.ui.Alignment.Vertical, app.modifier.VerticalAlignment, ui.VerticalAlignment {
}
