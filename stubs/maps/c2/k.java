package c2;

import remap.Real;

/**
 * Name map: androidx.compose.ui.text.style.TextAlign (the boxed value class). Its constructor is private
 * (the files' new c2.k(n) needs TextAlign.box-impl(n)), so none is declared here.
 */
@Real("androidx.compose.ui.text.style.TextAlign")
public final class k {
    private k() { throw null; }
}
