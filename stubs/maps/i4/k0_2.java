package i4;

import remap.Real;

/**
 * Name map: an R8 outline class, mapped to remap.Outlines. Not mapped yet: e (a gradient
 * background: horizontal or vertical not known), s (the same shape as r; set and init, or set and
 * reconcile, not known), u and v (end a group, then a spacer: which side not known). b and D are
 * taken as height spacers, C and c as width spacers, from the column or row they sit in.
 */
public final class k0_2 {
    private k0_2() { }

    /** prefix + value. */
    @Real(value = "concat", owner = "remap.Outlines", desc = "(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/String;", args = "1,0")
    public static String i(Object value, Object prefix) { throw null; }

    /** A builder holding first + value + second + title + third. */
    @Real(value = "builderOf", owner = "remap.Outlines",
            desc = "(Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/StringBuilder;",
            args = "1,0,2,3,4")
    public static StringBuilder j(Object value, Object first, Object second, Object title, Object third) { throw null; }

    /** Updater.set of the node's key hash, then Updater.reconcile (Layout's node update). */
    @Real(value = "setKeyHashAndReconcile", owner = "remap.Outlines")
    public static void r(int keyHash, androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setKeyHash,
            androidx.compose.runtime.Composer composer2, kotlin.jvm.functions.Function1 block) { throw null; }

    @Real(value = "spacerHeightThenSp", owner = "remap.Outlines")
    public static long b(androidx.compose.ui.Modifier modifier, float height, androidx.compose.runtime.Composer composer, int sp) { throw null; }

    @Real(value = "spacerHeightThenSp", owner = "remap.Outlines")
    public static long D(androidx.compose.ui.Modifier modifier, float height, androidx.compose.runtime.Composer composer, int sp) { throw null; }

    @Real(value = "spacerWidthThenSp", owner = "remap.Outlines")
    public static long C(androidx.compose.ui.Modifier modifier, float width, androidx.compose.runtime.Composer composer, int sp) { throw null; }

    @Real(value = "spacerWidthThenSp", owner = "remap.Outlines")
    public static long c(androidx.compose.ui.Modifier modifier, float width, androidx.compose.runtime.Composer composer, int sp) { throw null; }

    /** ComposerImpl.end(node), startReplaceGroup(key), changedInstance(value). */
    @Real(value = "endStartChangedInstance", owner = "remap.Outlines")
    public static boolean A(androidx.compose.runtime.Composer composer, boolean node, int key, Object value) { throw null; }

    /** ComposerImpl.end(node), startReplaceGroup(key), state.getValue(). */
    @Real(value = "endStartStateValue", owner = "remap.Outlines")
    public static Object g(androidx.compose.runtime.Composer composer, boolean node, int key, androidx.compose.runtime.State state) { throw null; }
}
