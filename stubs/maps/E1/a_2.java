package E1;

import remap.Real;

/** Name map: androidx.compose.ui.layout.AlignmentLine. */
@Real("androidx.compose.ui.layout.AlignmentLine")
public abstract class a_2 {
    private a_2() { throw null; }
}
