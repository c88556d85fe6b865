package J0;

import remap.Real;

/** Name map: androidx.compose.foundation.text.selection.SelectionHandlesKt. */
@Real("androidx.compose.foundation.text.selection.SelectionHandlesKt")
public final class N_2 {
    /** SelectionHandleInfoKey. */
    @Real("getSelectionHandleInfoKey") public static androidx.compose.ui.semantics.SemanticsPropertyKey c;
}
