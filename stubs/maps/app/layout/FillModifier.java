package app.layout;

import remap.Real;

/** Name map: androidx.compose.ui.Modifier, as fillMaxSize gives it (the FillElement itself is not public). */
@Real("androidx.compose.ui.Modifier")
public interface FillModifier extends app.ui.modifier.Modifier {
}
