package app.ui.modifier;

import remap.Real;

/** Name map: androidx.compose.ui.Modifier (the made-up Modifier names extend each other, so that one value fits them all). */
@Real("androidx.compose.ui.Modifier")
public interface Modifier extends app.ui.Modifier {
}
