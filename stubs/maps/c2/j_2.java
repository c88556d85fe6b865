package c2;

import remap.Real;

/** Name map: androidx.compose.ui.text.style.ResolvedTextDirection. */
@Real("androidx.compose.ui.text.style.ResolvedTextDirection")
public final class j_2 {
    /**
     * ResolvedTextDirection is an enum; this stub declares no constants.
     */
    private j_2() { }
}
