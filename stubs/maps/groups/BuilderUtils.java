package groups;

import remap.Real;

/** Name map: R8's outline of three ComposerImpl.end calls (no library class: endNode for true, endReplaceGroup for false). */
public final class BuilderUtils {
    @Real(value = "endThree", owner = "remap.Outlines")
    public static void endGroups(androidx.compose.runtime.Composer composer, boolean first, boolean second, boolean third) { throw null; }
}
