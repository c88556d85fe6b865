package app.ui.builder;

import remap.Real;

/** Name map: R8's outline of three ComposerImpl.end calls (as groups.BuilderUtils: endNode for true, endReplaceGroup for false). */
public final class BuilderUtils {
    @Real(value = "endThree", owner = "remap.Outlines")
    public static void setFlags(androidx.compose.runtime.Composer composer, boolean first, boolean second, boolean third) { throw null; }
}
