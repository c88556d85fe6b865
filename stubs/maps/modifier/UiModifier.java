package modifier;

import remap.Real;

/** Name map: androidx.compose.ui.Modifier (at the foot of the made-up Modifier names, see app.modifier.Modifier). */
@Real("androidx.compose.ui.Modifier")
public interface UiModifier extends ui.UiModifier {
}
