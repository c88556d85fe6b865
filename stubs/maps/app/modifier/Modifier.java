package app.modifier;

import remap.Real;

/** Name map: androidx.compose.ui.Modifier (the made-up Modifier names extend each other, so that one value fits them all). */
@Real("androidx.compose.ui.Modifier")
public interface Modifier extends androidx.compose.ui.Modifier {
    @Real("then") app.ui.modifier.Modifier then(androidx.compose.ui.Modifier other);
}
