package util;

import remap.Real;

/** Name map: R8's outline that ends three groups (a node for true, a replace group for false; see remap.Outlines). */
public final class GroupHelpers {
    private GroupHelpers() { }

    @Real(value = "endThree", owner = "remap.Outlines")
    public static void endGroups(androidx.compose.runtime.Composer composer, boolean first, boolean second, boolean third) { throw null; }
}
