package app.ui2;

import remap.Real;

/** Name map: R8's outlines of remembered state and spacers (the name is R8's; see remap.Outlines). */
public final class F1_2 {
    private F1_2() { }

    /** mutableStateOf(value), stored as the remembered value of the current slot. */
    @Real(value = "rememberNewIntState", owner = "remap.Outlines")
    public static S0.c0_2 d(int value, androidx.compose.runtime.Composer composer) { throw null; }

    /** Spacer(Modifier.height(height)), then next.fillMaxWidth(fraction). */
    @Real(value = "spacerHeightThenFillWidth", owner = "remap.Outlines")
    public static g1.r_2 j(androidx.compose.ui.Modifier modifier, float height, androidx.compose.runtime.Composer composer,
            androidx.compose.ui.Modifier next, float fraction) { throw null; }

    /** End a group (ComposerImpl.end), then Spacer(Modifier.width(width)): the next item of a row. */
    @Real(value = "endThenSpacerWidth", owner = "remap.Outlines")
    public static void u(androidx.compose.runtime.Composer composerImpl, boolean node, androidx.compose.ui.Modifier modifier, float width,
            androidx.compose.runtime.Composer composer) { throw null; }

    @Real(value = "spacerHeightThenFillWidth", owner = "remap.Outlines")
    public static g1.r_2 h(androidx.compose.ui.Modifier modifier, float height, androidx.compose.runtime.Composer composer,
            androidx.compose.ui.Modifier next, float fraction) { throw null; }
}
