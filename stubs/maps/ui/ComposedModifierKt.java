/*
 * Each method throws a NullPointerException here, while the library's materializeModifier returns
 * a modifier.
 */
package ui;

import remap.Real;

/** Name map: androidx.compose.ui.ComposedModifierKt (Layout's materializeModifier, under the files' names; d is R8's). */
@Real("androidx.compose.ui.ComposedModifierKt")
public final class ComposedModifierKt {
    @Real("materializeModifier") public static modifier.UiModifier materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) { throw null; }
    @Real("materializeModifier") public static modifier.UiModifier materializeModifier(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) { throw null; }
    @Real("materializeModifier") public static modifier.UiModifier d(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) { throw null; }
}
