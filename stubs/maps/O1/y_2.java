/*
 * Both throw here; the real setters write the receiver's property.
 */
package O1;

import remap.Real;

/** Name map: androidx.compose.ui.semantics.SemanticsPropertiesKt. */
@Real("androidx.compose.ui.semantics.SemanticsPropertiesKt")
public final class y_2 {
    /** contentDescription = value, the value first (R8). */
    @Real(value = "setContentDescription", args = "1,0", desc = "(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;Ljava/lang/String;)V") public static void c(String value, androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver) { throw null; }
    @Real("setRole-kuIjeqM") public static void g(androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver, int role) { throw null; }
}
