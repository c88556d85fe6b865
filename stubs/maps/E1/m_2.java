package E1;

import remap.Real;

/** Name map: androidx.compose.ui.layout.HorizontalAlignmentLine. */
@Real("androidx.compose.ui.layout.HorizontalAlignmentLine")
public final class m_2 {
    private m_2() { throw null; }
}
