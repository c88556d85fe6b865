package O1;

import remap.Real;

/** Name map: androidx.compose.ui.semantics.AccessibilityAction. */
@Real("androidx.compose.ui.semantics.AccessibilityAction")
public final class a_2<T extends kotlin.Function<? extends Boolean>> {
    /**
     * Throws, unlike the real constructor.
     */
    public a_2(String label, T action) { throw null; }
}
