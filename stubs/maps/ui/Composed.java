package ui;

import remap.Real;

/** Name map: androidx.compose.ui.ComposedModifierKt (Layout's materializeModifier, under the files' names). */
@Real("androidx.compose.ui.ComposedModifierKt")
public final class Composed {
    @Real("materializeModifier") public static modifier.UiModifier materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) { throw null; }
}
