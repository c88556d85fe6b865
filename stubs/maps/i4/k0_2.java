package i4;

import remap.Real;

/**
 * Name map: an R8 outline class, mapped to remap.Outlines. Pairs with the same form (r and s, u and
 * v, b and D, C and c) are taken to differ only in how R8 typed the composer (Composer or
 * ComposerImpl). b and D are height spacers, C and c width spacers, and u and v end a group before
 * a height spacer, from the column or row they sit in. e is taken to be a horizontal gradient, the
 * kind the app uses most. Worked out from the callers; not certain.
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

    @Real(value = "setKeyHashAndReconcile", owner = "remap.Outlines")
    public static void s(int keyHash, androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setKeyHash,
            androidx.compose.runtime.Composer composer2, kotlin.jvm.functions.Function1 block) { throw null; }

    @Real(value = "endThenSpacerHeight", owner = "remap.Outlines")
    public static void u(androidx.compose.runtime.Composer composerImpl, boolean node, androidx.compose.ui.Modifier modifier, float height,
            androidx.compose.runtime.Composer composer) { throw null; }

    @Real(value = "endThenSpacerHeight", owner = "remap.Outlines")
    public static void v(androidx.compose.runtime.Composer composerImpl, boolean node, androidx.compose.ui.Modifier modifier, float height,
            androidx.compose.runtime.Composer composer) { throw null; }

    @Real(value = "horizontalGradientBackground", owner = "remap.Outlines")
    public static g1.r_2 e(Object[] colors, androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape, int mask) { throw null; }
}
