package n1;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.Brush (sealed: the declaration can't extend it). */
@Real("androidx.compose.ui.graphics.Brush")
public abstract class p_2 {
    private p_2() { throw null; }
}
