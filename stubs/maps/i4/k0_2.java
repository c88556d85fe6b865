package i4;

import remap.Real;

/**
 * Name map: an R8 outline class, mapped to remap.Outlines. Only some of its members are mapped:
 * the Compose steps b, c, C, D (a spacer then a TextUnit), e (a gradient background), g, A, s, u
 * and v are not worked out yet.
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
}
