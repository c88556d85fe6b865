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

    /** Ends four groups (ComposerImpl.end): a node for true, a replace group for false. */
    @Real(value = "endFour", owner = "remap.Outlines")
    public static void t(Composer composer, boolean first, boolean second, boolean third, boolean fourth) { throw null; }

    /** A data class's hashCode step: (hash + Long.hashCode(value)) * factor. */
    @Real(value = "hashLong", owner = "remap.Outlines")
    public static int e(int hash, long value, int factor) { throw null; }

    /** A data class's hashCode step: (hash + Boolean.hashCode(value)) * factor. */
    @Real(value = "hashBoolean", owner = "remap.Outlines")
    public static int d(int hash, int factor, boolean value) { throw null; }

    /** A data class's hashCode step: (hash + Float.hashCode(value)) * factor. */
    @Real(value = "hashFloat", owner = "remap.Outlines")
    public static int a(float value, int hash, int factor) { throw null; }

    /** A data class's hashCode step: (hash + Integer.hashCode(value)) * factor. */
    @Real(value = "hashInt", owner = "remap.Outlines")
    public static int B(int value, int hash, int factor) { throw null; }

    /** The field descriptors' property maps (R8's outlines, written in app.ui.ComposeUtils): a field's tag under the annotation's class. */
    @Real(value = "createClassMap", owner = "app.ui.ComposeUtils")
    public static java.util.HashMap p(Class key, Object annotation) { throw null; }

    /** That map closed, then the next field's tag annotation. */
    @Real(value = "newMapStore", owner = "app.ui.ComposeUtils")
    public static Object i(java.util.HashMap properties, int tag) { throw null; }

    /** A field descriptor's properties: an unmodifiable copy. */
    @Real(value = "copyUnmodifiable", owner = "app.ui.ComposeUtils")
    public static java.util.Map q(java.util.HashMap properties) { throw null; }
}
