package androidx.media3.extractor;

import androidx.compose.runtime.Composer;
import remap.Real;

/** Name map: R8's outlines of remembered Compose state (the name is R8's, no media3 class). */
public final class b_2 {
    /** mutableStateOf(value), stored as the remembered value. */
    @Real(value = "rememberNewBooleanState", owner = "remap.Outlines")
    public static app.snapshot.MutableState g(boolean value, Composer composer) { throw null; }

    /** End a group (ComposerImpl.end), start a replace group, and read its remembered value. */
    @Real(value = "endStartRememberedValue", owner = "remap.Outlines")
    public static Object j(Composer composer, boolean node, int key) { throw null; }

    /** MutableInteractionSource(), stored as the remembered value. */
    @Real(value = "rememberNewInteractionSource", owner = "remap.Outlines")
    public static m0.k r(Composer composer) { throw null; }
}
