package O1;

import remap.Real;

/** Name map: androidx.compose.ui.semantics.SemanticsPropertiesKt. */
@Real("androidx.compose.ui.semantics.SemanticsPropertiesKt")
public final class y_2 {
    @Real("setRole-kuIjeqM") public static void g(androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver, int role) { throw null; }
}
