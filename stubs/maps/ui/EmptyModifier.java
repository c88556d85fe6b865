package ui;

import remap.Real;

/** Name map: androidx.compose.ui.Modifier.Companion, the empty modifier (Modifier.Companion on the interface). */
@Real("androidx.compose.ui.Modifier$Companion")
public abstract class EmptyModifier implements modifier.UiModifier {
    @Real(value = "Companion", owner = "androidx.compose.ui.Modifier") public static EmptyModifier INSTANCE;
    @Real(value = "Companion", owner = "androidx.compose.ui.Modifier") public static EmptyModifier instance;
}
