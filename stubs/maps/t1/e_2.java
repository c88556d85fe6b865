package t1;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.vector.ImageVector.Builder. */
@Real("androidx.compose.ui.graphics.vector.ImageVector$Builder")
public final class e_2 {
    private e_2() { throw null; }

    @Real("build") public final f_2 b() { throw null; }
}
