package J0;

import remap.Real;

/** Name map: androidx.compose.foundation.text.selection.SelectionHandleAnchor (an enum). */
@Real("androidx.compose.foundation.text.selection.SelectionHandleAnchor")
public final class L_2 {
    public static L_2 Middle;
}
