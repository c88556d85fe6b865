package ui;

import remap.Real;

/** Name map: androidx.compose.ui.Modifier.Companion, the empty modifier (Modifier.Companion on the interface). */
@Real("androidx.compose.ui.Modifier$Companion")
public abstract class ModifierCompanion extends app.ui.modifier.ModifierCompanion {
    @Real(value = "Companion", owner = "androidx.compose.ui.Modifier") public static ModifierCompanion INSTANCE;
    @Real(value = "Companion", owner = "androidx.compose.ui.Modifier") public static ModifierCompanion empty;
}
