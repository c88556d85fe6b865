package helpers;

import remap.Real;

/** Name map: R8's outline that ends three groups in order (remap.Outlines). */
public final class GroupEnds {
    @Real(value = "endThree", owner = "remap.Outlines")
    public static void endGroups(androidx.compose.runtime.Composer composer, boolean first, boolean second, boolean third) { throw null; }
}
