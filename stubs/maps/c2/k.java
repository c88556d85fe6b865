package c2;

import remap.Real;

/**
 * Name map: androidx.compose.ui.text.style.TextAlign (the boxed value class): the files' new c2.k(n) is
 * TextAlign.box-impl(n).
 */
@Real("androidx.compose.ui.text.style.TextAlign")
public final class k extends androidx.compose.ui.text.style.TextAlign {
    @Real("box-impl") public k(int value) { throw null; }
}
