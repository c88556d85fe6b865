package g1;

import remap.Real;

/** Name map: androidx.compose.ui.Modifier. */
@Real("androidx.compose.ui.Modifier")
public interface r_2 extends androidx.compose.ui.Modifier, app.layout.FillModifier, app.modifier.Modifier, app.ui.Modifier, app.ui.layout.FillModifier, app.ui.modifier.Modifier, ui.Modifier {
}
