package O1;

import remap.Real;

/** Name map: androidx.compose.ui.semantics.SemanticsPropertyReceiver. */
@Real("androidx.compose.ui.semantics.SemanticsPropertyReceiver")
public interface A_2 extends androidx.compose.ui.semantics.SemanticsPropertyReceiver {
    @Real("set") void d(androidx.compose.ui.semantics.SemanticsPropertyKey key, Object value);
}
