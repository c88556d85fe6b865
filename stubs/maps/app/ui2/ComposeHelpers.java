package app.ui2;

import remap.Real;

/** Name map: an R8 outline of the me tab: Spacer(Modifier.height(height)), then the state's value (see remap.Outlines). */
public final class ComposeHelpers {
    private ComposeHelpers() { }

    @Real(value = "spacerHeightThenValue", owner = "remap.Outlines")
    public static Object spaceAndGet(androidx.compose.ui.Modifier modifier, float height, androidx.compose.runtime.Composer composer, androidx.compose.runtime.State state) { throw null; }
}
