package R1;

import remap.Real;

/** Name map: androidx.compose.ui.text.TextLayoutResult. */
@Real("androidx.compose.ui.text.TextLayoutResult")
public final class M_2 {
}
