package d2;

import remap.Real;

/** Name map: androidx.compose.ui.unit.Velocity. */
@Real("androidx.compose.ui.unit.Velocity")
public final class q_2 {
    private q_2() { throw null; }
}
