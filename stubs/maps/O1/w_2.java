package O1;

import remap.Real;

/** Name map: androidx.compose.ui.semantics.SemanticsProperties (an object); the fields stand for its keys' getters. */
@Real("androidx.compose.ui.semantics.SemanticsProperties")
public final class w_2 {
    @Real("getSelectableGroup") public static androidx.compose.ui.semantics.SemanticsPropertyKey e;
}
