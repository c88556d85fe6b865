package d2;

import remap.Real;

/** Name map: androidx.compose.ui.unit.Constraints. */
@Real("androidx.compose.ui.unit.Constraints")
public final class a_2 {
    /**
     * Declares none of Constraints' members.
     */
    private a_2() { throw null; }
}
